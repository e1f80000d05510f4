/*
 * Binds a quality selector layout whose FrameLayout root holds auto, low, medium and high
 * TextViews plus exit and track-info LinearLayouts, all found by id and exposed as public fields.
 * No data is bound: setVariable stores nothing, and executeBindings only clears the dirty flags
 * that the constructor's invalidateAll set.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;

public final class QualitySelectorBinding extends ViewDataBinding {
    
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slots 1 to 6 follow this order, and slot 0 is the root, which gives the 7 slots passed to
      // mapBindings.
      sViewsWithIds.put(R.id.autoDefinitionTv, 1);
      sViewsWithIds.put(R.id.lowDefinitionTv, 2);
      sViewsWithIds.put(R.id.mediumDefinitionTv, 3);
      sViewsWithIds.put(R.id.highDefinitionTv, 4);
      sViewsWithIds.put(R.id.exitLayout, 5);
      sViewsWithIds.put(R.id.trackInfoLayout, 6);
  }
  
  @NonNull
  public final TextView autoDefinitionTv;
  @NonNull
  public final LinearLayout exitLayout;
  @NonNull
  public final TextView highDefinitionTv;
  @NonNull
  public final TextView lowDefinitionTv;
  @NonNull
  public final TextView mediumDefinitionTv;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final LinearLayout trackInfoLayout;
  /**
   * -1L sets every bit, so bindings are pending from construction until executeBindings resets the
   * value to 0.
   */
  private long mDirtyFlags = -1L;

  public QualitySelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.autoDefinitionTv = (TextView) bindings[1];
      this.exitLayout = (LinearLayout) bindings[5];
      this.highDefinitionTv = (TextView) bindings[4];
      this.lowDefinitionTv = (TextView) bindings[2];
      this.mboundView0 = (FrameLayout) bindings[0];
      // Only the root's tag is reset; the six children are reached through their ids.
      this.mboundView0.setTag(null);
      this.mediumDefinitionTv = (TextView) bindings[3];
      this.trackInfoLayout = (LinearLayout) bindings[6];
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
      // No fields are observed, so nothing triggers a rebind from here.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any id is accepted and nothing is stored.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      // The reset under the lock is the whole rebind, after which hasPendingBindings returns
      // false.
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
