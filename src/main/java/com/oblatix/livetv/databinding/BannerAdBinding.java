/*
 * Binds a card holding a banner ad view and a placeholder image, with no binding variables. The
 * constructor maps the views into the public fields and requests one rebind, and executeBindings
 * only clears the dirty flags because no view takes its values from data.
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

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.ad.manager.BannerAdView;

public final class BannerAdBinding extends ViewDataBinding {
    
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Both children are found by id into slots 1 and 2; the card root fills slot 0, giving the 3
      // slots passed to mapBindings.
      sViewsWithIds.put(R.id.bannerAdView, 1);
      sViewsWithIds.put(R.id.placeHolderIv, 2);
  }
  
  @NonNull
  public final BannerAdView bannerAdView;
  @NonNull
  public final ImageView placeHolderIv;
  @NonNull
  private final CardView mboundView0;
  /**
   * Starts at -1L, so bindings count as pending until the first executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  public BannerAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.bannerAdView = (BannerAdView) bindings[1];
      this.mboundView0 = (CardView) bindings[0];
      this.mboundView0.setTag(null);
      this.placeHolderIv = (ImageView) bindings[2];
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
      // No fields are observed, so no change is ever reported.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any variable id and stores nothing.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
