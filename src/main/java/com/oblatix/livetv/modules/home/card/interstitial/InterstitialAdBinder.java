/*
 * Renders the interstitial ad card as a two-line support prompt. Tapping it shows or loads an ad
 * on the interstitialSecondary unit, the same unit CardLoader loaded before it added this card.
 * The listener pauses the player only when the ad actually opens and resumes it only when the ad
 * closes, so a failed load leaves playback untouched. Every outcome ends with a thank-you toast.
 * The click is traced as soon as the request is made, whatever its result.
 */
package com.oblatix.livetv.modules.home.card.interstitial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.databinding.ThreeLineCardBinding;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.ad.manager.InterstitialAdManager;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.trace.Event;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAdBinder extends ItemViewBindingTemplate {


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        // Both overloads cast and forward to bindCard; a non-InterstitialAdCard item throws
        // ClassCastException.
        BindingHolder<ThreeLineCardBinding> holder = (BindingHolder) viewHolder;
        InterstitialAdCard card = (InterstitialAdCard) object;
        bindCard(holder, card);
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, Object object) {
        InterstitialAdCard card = (InterstitialAdCard) object;
        bindCard(holder, card);
    }

    @Override
    public final BindingHolder<ThreeLineCardBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected final int getVariableId() {
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_interstitial_ad_item;
    }

    private void bindCard(BindingHolder<ThreeLineCardBinding> holder, InterstitialAdCard card) {
        // The base binding runs first; the fixed texts below then overwrite anything the layout
        // bound to the title views.
        super.onBindViewHolder(holder, card);

        holder.getViewDataBinding().subTitleTv.setText("Support Us");
        holder.getViewDataBinding().titleTv.setText("Watch AD less than 10 seconds");
        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This loading toast shows at once, because the ad may need to load before
                // anything appears.
                Toast.makeText(getActivity(holder), "Start loading AD ...", Toast.LENGTH_SHORT).show();
                // showOrLoad takes the listener for this tap only; a new listener is built on each
                // click.
                InterstitialAdManager.getInstance().showOrLoad(AdUnits.interstitialSecondary, new AdListener() {
                    @Override
                    public final void onAdOpened() {
                        // Pausing here, rather than on click, keeps playback running while the ad
                        // is still loading or if it fails.
                        PlayerController.getInstance().getPlayer().pause();
                    }

                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                        // A no-fill code gets the "absent" message. Any other code is shown raw;
                        // for example, error 2 reads "AD meet error = 2".
                        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                            Toast.makeText(getActivity(holder), "Thank you for your support. AD is absent now.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(holder), "Thank you for your support. AD meet error = " + errorCode, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public final void onAdClosed() {
                        Toast.makeText(getActivity(holder), "Thank you for your support.", Toast.LENGTH_LONG).show();
                        // Pairs with the pause in onAdOpened, so playback resumes only after an ad
                        // that actually opened.
                        PlayerController.getInstance().getPlayer().resume();
                    }
                });

                // Traced immediately after the request, so it counts taps, not shown ads.
                Event.InterstitialAdCardClick.trace();
            }
        });
    }
}
