/*
 * Renders BannerAdCard items with the banner ad layout. View holder creation is left to the base
 * template.
 */
package com.oblatix.livetv.modules.home.card.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.databinding.BannerAdBinding;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;

public final class BannerAdBinder extends ItemViewBindingTemplate<BannerAdCard, BannerAdBinding> {


    @Override
    public final BindingHolder<BannerAdBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected final int getVariableId() {
        // The layout must declare a data binding variable named item, the id the template uses to
        // pass the card.
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_banner_ad_item;
    }

}
