/*
 * Binds a DebugItem into the switch row layout and handles taps on that row's switch. A tap passes
 * the switch's new checked state to DebugItemRegistry, then schedules the hosting
 * DebugToolActivity to rebuild its list, so the screen always redraws from the registry rather
 * than from the tapped view.
 */
package com.oblatix.sdk.debug;

import android.support.annotation.NonNull;
import android.view.View;

import com.oblatix.sdk.BR;
import com.oblatix.sdk.R;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.databinding.MDebugSwitchItemBinding;

public final class DebugItemBinder extends ItemViewBindingTemplate<DebugItem, MDebugSwitchItemBinding> {

    @Override
    public void onBindViewHolder(@NonNull final BindingHolder<MDebugSwitchItemBinding> holder, @NonNull final DebugItem item) {
        super.onBindViewHolder(holder, item);

        holder.getViewDataBinding().switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugItemRegistry.setItemEnabled(item, holder.getViewDataBinding().switch1.isChecked());

                // The cast assumes the row lives inside DebugToolActivity; using this binder in
                // any other host throws ClassCastException on the first tap.
                final DebugToolActivity context = (DebugToolActivity) holder.getViewDataBinding().getRoot().getContext();

                // The reload is posted to the row's view to run 500 ms later, outside the click
                // handler, instead of rebuilding the adapter while the click is still being
                // handled.
                holder.getViewDataBinding().getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.reloadItems();
                    }
                }, 500);

            }
        });
    }

    @Override public int getItemLayoutId() {
        return R.layout.m_debug_switch_item;
    }

    @Override
    protected int getVariableId() {
        // Names the data binding variable that receives the item, so the row layout must declare a
        // variable called item.
        return BR.item;
    }
}
