/*
 * Binds a compact card of an icon and a title with no data variables. mapBindings fills three
 * slots: the card root, then the icon and title looked up by id, which the constructor stores in
 * the public fields before requesting a rebind. executeBindings writes nothing to the views and
 * only clears the dirty flags.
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

public final class IconTitleCompactBinding extends ViewDataBinding {
    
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
   * -1L sets every bit, so bindings are pending from construction until executeBindings resets the
   * value to 0.
   */
  private long mDirtyFlags = -1L;

  public IconTitleCompactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.iconIv = (ImageView) bindings[1];
      this.mboundView0 = (CardView) bindings[0];
      // Only the root's tag is reset; the icon and title are reached through their ids.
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
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id and keeps nothing.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      // Clearing the flags under the lock is all this rebind does, so hasPendingBindings then
      // returns false.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
