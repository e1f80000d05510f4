/*
 * Binds one app-wall entry into a recycler row. The icon is loaded with Glide. If the entry has
 * screenshots, the shimmer view is shown and the first screenshot is loaded into the large image.
 * The install button opens the package's store page and records a click event. Both
 * onBindViewHolder overloads cast their arguments and pass them to bindAppItem, which starts with
 * the template's own binding.
 */
package com.oblatix.sdk.appwall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.oblatix.sdk.R;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemFamilyAppSingleBinding;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.UIHelper;

public final class AppItemBinder extends ItemViewBindingTemplate {

	@Override
	public final int getItemLayoutId() {
		return R.layout.item_family_app_single;
	}

	@Override
	protected final int getVariableId() {
		return BR.appWallItem;
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final Object item) {
		// The casts assume the adapter only hands this binder BindingHolder rows carrying
		// AppWallItem data; anything else throws ClassCastException.
		bindAppItem((BindingHolder) holder, (AppWallItem) item);
	}

	@Override
	public final void onBindViewHolder(final BindingHolder holder, final Object item) {
		bindAppItem(holder, (AppWallItem) item);
	}
	
	private void bindAppItem(final BindingHolder<ItemFamilyAppSingleBinding> holder, final AppWallItem item) {
		super.onBindViewHolder(holder, item);
		
		final ItemFamilyAppSingleBinding viewDataBinding = holder.getViewDataBinding();
		
		Glide.with(holder.getViewDataBinding().getRoot().getContext()).load(item.iconUrl).into(viewDataBinding.appIconIv);
		
		// Rows are recycled, so both branches must set the shimmer's visibility: otherwise a row
		// reused from an item with screenshots would keep showing it for an item without any.
		if(AppUtils.isNotEmpty(item.screenshotUrls)) {
			viewDataBinding.singleShimmer.setVisibility(View.VISIBLE);
			UIHelper.onViewPreDrawCallback(viewDataBinding.singleIv, new Runnable() {
				@Override
				public final void run() {
				}
			});
			
			// Only the first screenshot is shown, even when setScreenshots was given several.
			Glide.with(holder.getViewDataBinding().getRoot().getContext()).asBitmap().load(item.screenshotUrls.get(0)).into(viewDataBinding.singleIv);
		} else {
			viewDataBinding.singleShimmer.setVisibility(View.GONE);
		}
		
		/* item 数据项点击事件 */
		viewDataBinding.installBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// packageName is trimmed for both the store link and the trace event; a null
				// packageName throws here at click time, not at bind time.
				AppUtils.openInPlayStore(holder.getViewDataBinding().getRoot().getContext(), item.packageName.trim());
			
				/* 埋点 */
				Event.AppWall_Item_Click.trace(item.packageName.trim());
			}
		});
	}
}
