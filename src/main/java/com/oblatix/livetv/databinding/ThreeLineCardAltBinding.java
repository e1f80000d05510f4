/*
 * Binds a card with an icon, a title and a subtitle and has no data variables. mapBindings fills
 * four slots: the card root, then the icon, title and subtitle looked up by id, which the
 * constructor stores in the public fields before requesting a rebind. executeBindings sets nothing
 * on the views and only clears the dirty flags.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;

public final class ThreeLineCardAltBinding extends ViewDataBinding {
    
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Ids map to slots 1, 2 and 3 in this order; the root occupies slot 0.
      sViewsWithIds.put(R.id.iconIv, 1);
      sViewsWithIds.put(R.id.titleTv, 2);
      sViewsWithIds.put(R.id.subTitleTv, 3);
  }
  
  @NonNull
  public final ImageView iconIv;
  @NonNull
  public final TextView subTitleTv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  private final CardView mboundView0;
  /**
   * Starting at -1L sets every bit, so bindings count as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ThreeLineCardAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.iconIv = (ImageView) bindings[1];
      this.mboundView0 = (CardView) bindings[0];
      // Only the root's tag is reset; the three children are reached through their ids.
      this.mboundView0.setTag(null);
      this.subTitleTv = (TextView) bindings[3];
      this.titleTv = (TextView) bindings[2];
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
        mDirtyFlags = 0X1L;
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
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any variable id is reported as set, while nothing is stored.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      // Clearing the flags under the lock is the whole rebind and makes hasPendingBindings false.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
