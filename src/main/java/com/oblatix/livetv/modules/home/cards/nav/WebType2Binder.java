/*
 * Binder for the compact web row; it differs from WebType1Binder only in its layout and binding
 * class, and it reuses that binder's bind helper.
 */
package com.oblatix.livetv.modules.home.cards.nav;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.databinding.IconTitleCompactBinding;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;

/**
 * Binds a web type 2 item into the compact row layout.
 */
public final class WebType2Binder extends ItemViewBindingTemplate<NavItem, IconTitleCompactBinding> {

    @Override
    public final void onBindViewHolder(BindingHolder<IconTitleCompactBinding> holder, NavItem item) {
        super.onBindViewHolder(holder, item);
        IconTitleCompactBinding binding = holder.getViewDataBinding();
        // The compact layout must expose iconIv and titleTv, so both card styles show and open
        // items the same way.
        WebType1Binder.bind(binding.getRoot(), binding.iconIv, binding.titleTv, item);
    }

    @Override
    protected final int getVariableId() {
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_web_type2_item;
    }
}
