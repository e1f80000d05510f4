/*
 * Binds a card with an icon and a title and carries no binding variables. The constructor maps the
 * card root into slot 0 and the icon and title, found by id, into slots 1 and 2, then requests a
 * rebind. executeBindings has nothing to write and only resets the dirty flags.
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

public final class IconTitleCardBinding extends ViewDataBinding {
    
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.iconIv, 1);
      sViewsWithIds.put(R.id.titleTv, 2);
  }
  
  @NonNull
  public final ImageView iconIv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  private final CardView mboundView0;
  /**
   * Every bit is set at first, so hasPendingBindings is true until the first execution;
   * invalidateAll later sets only bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public IconTitleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.iconIv = (ImageView) bindings[1];
      this.mboundView0 = (CardView) bindings[0];
      this.mboundView0.setTag(null);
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
      // Nothing is observed, so this always returns false.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any variable id is reported as set, although nothing is stored.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      // Resetting the flags under the lock is the whole rebind, and it makes hasPendingBindings
      // false again.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
