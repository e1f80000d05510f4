/*
 * Binder for the full web card. The item layout holds an icon and a title, and the static bind
 * helper fills them and makes the whole card open the item's page.
 */
package com.oblatix.livetv.modules.home.cards.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.databinding.IconTitleCardBinding;
import com.oblatix.livetv.modules.web.WebActivity;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.trace.Event;

/**
 * Binds a web type 1 item into the full card layout.
 */
public final class WebType1Binder extends ItemViewBindingTemplate<NavItem, IconTitleCardBinding> {

    @Override
    public final void onBindViewHolder(BindingHolder<IconTitleCardBinding> holder, NavItem item) {
        // super runs first, then bind sets the icon, title and click listener from the item.
        super.onBindViewHolder(holder, item);
        IconTitleCardBinding binding = holder.getViewDataBinding();
        bind(binding.getRoot(), binding.iconIv, binding.titleTv, item);
    }

    @Override
    protected final int getVariableId() {
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_web_type1_item;
    }

    /**
     * Shows the item's icon and title; a tap on root opens its page. Shared with WebType2Binder.
     */
    static void bind(View root, ImageView iconIv, TextView titleTv, final NavItem item) {
        iconIv.setImageResource(item.iconRes);
        titleTv.setText(item.title);
        // setOnClickListener replaces any earlier listener, so a recycled row opens the page of
        // the item bound last.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener reads item.url and item.title at tap time, so edits to the item
                // after binding change the page opened but not the text shown.
                Event.ClickHomeCard.trace(item.type);
                WebActivity.start(view.getContext(), item.url, item.title);
            }
        });
    }
}
