/*
 * Shows a family app card as a row with the app's icon, loaded by Glide. Tapping the row opens
 * that app's store page and traces a click event. Both onBindViewHolder overloads cast their
 * arguments and route to bindCard, so whichever entry point the template calls binds the row the
 * same way. Item variable binding and holder creation are delegated to the base template.
 */
package com.oblatix.livetv.modules.home.card.familyapp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.databinding.AppItemBinding;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;

public final class FamilyAppBinder extends ItemViewBindingTemplate {


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        // The casts assume only FamilyAppCard items reach this binder; any other item throws
        // ClassCastException.
        BindingHolder<AppItemBinding> holder = (BindingHolder) viewHolder;
        FamilyAppCard card = (FamilyAppCard) object;
        bindCard(holder, card);
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, Object object) {
        FamilyAppCard card = (FamilyAppCard) object;
        bindCard(holder, card);
    }

    @Override
    public final BindingHolder<AppItemBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected final int getVariableId() {
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_family_app_item;
    }

    private void bindCard(BindingHolder<AppItemBinding> holder, FamilyAppCard card) {
        // The base binding runs first so the item variable is set before the icon and click
        // handler are applied.
        super.onBindViewHolder(holder, card);
        Glide.with(holder.itemView).asBitmap().load(card.app.iconUrl).into(holder.getViewDataBinding().appIconIv);
        // The listener is replaced on every bind, so a recycled row opens the app of the card it
        // now shows.
        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The package name is trimmed so surrounding whitespace is not passed to the store
                // lookup.
                AppUtils.openInPlayStore(holder.getViewDataBinding().getRoot().getContext(), card.app.packageName.trim());
                Event.FamilyAppCardClick.trace();
            }
        });
    }
}
