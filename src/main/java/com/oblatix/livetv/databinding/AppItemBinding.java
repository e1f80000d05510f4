/*
 * Binds an app card layout. The constructor maps the card root, title, subtitle and icon into
 * fields, and a FamilyAppCard set as the item variable is later copied into the two TextViews.
 * Changes are recorded as bits in mDirtyFlags and applied by executeBindings, which reads
 * item.app.title and item.app.subTitle; a null item or app passes null to both texts.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.modules.home.card.familyapp.FamilyAppCard;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.appwall.AppWallItem;

public final class AppItemBinding extends ViewDataBinding {
    
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slot 3 holds the icon, located by its view id; the root, subtitle and title take slots 0,
      // 1 and 2.
      sViewsWithIds.put(R.id.appIcon, 3);
  }
  
  @NonNull
  public final ImageView appIconIv;
  @NonNull
  public final TextView subTitleTv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  private final CardView mboundView0;
  @Nullable
  private FamilyAppCard mItem;
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. Starting at -1L sets every bit, so
   * bindings count as pending right after construction.
   */
  private long mDirtyFlags = -1L;

  public AppItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // The 4 is the number of binding slots, one for each view mapped below.
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.titleTv = (TextView) bindings[2];
      this.titleTv.setTag(null);
      this.appIconIv = (ImageView) bindings[3];
      this.subTitleTv = (TextView) bindings[1];
      this.subTitleTv.setTag(null);
      this.mboundView0 = (CardView) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
        mDirtyFlags = 0X2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The super constructor was given 0 observed fields, so no field change is ever reported.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // BR.item is the binding variable id of the bound item
      if (BR.item == variableId) {
          this.mItem = (FamilyAppCard) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(BR.item);
          super.requestRebind();
      }
      else {
          // Any other variable id is rejected without changing state.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Flags are copied and cleared under the lock, so a setVariable that arrives during
          // binding marks a fresh pass instead of being lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      FamilyAppCard item = mItem;
      AppWallItem itemApp = null;
      java.lang.String itemAppTitle = null;
      java.lang.String itemAppSubTitle = null;

      // Mask 0x3 matches either a new item or invalidateAll, so both paths refresh the texts.
      if ((dirtyFlags & 0x3L) != 0) {
          if (item != null) {
              // read item.app
              itemApp = item.app;
          }
          if (itemApp != null) {
              // read item.app.title
              itemAppTitle = itemApp.title;
              // read item.app.subTitle
              itemAppSubTitle = itemApp.subTitle;
          }
      }
      if ((dirtyFlags & 0x3L) != 0) {
          TextViewBindingAdapter.setText(this.subTitleTv, itemAppSubTitle);
          TextViewBindingAdapter.setText(this.titleTv, itemAppTitle);
      }
  }
}
