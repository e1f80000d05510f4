/*
 * Renders the rewarded video card and, on tap, shows the rewarded video at once or loads it. The
 * listeners pause playback when the video opens and resume it when it closes. Five seconds after
 * closing, they ask CardManager's listener to remove the card at position 4, the slot CardLoader
 * inserts extra cards into. When tryShow fails, the same listener array is reused for loading,
 * with a RewardedVideoReloadListener appended. Failed loads only show a thank-you toast, and the
 * card stays in place.
 */
package com.oblatix.livetv.modules.home.card.reward;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.databinding.ThreeLineCardAltBinding;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.livetv.modules.home.card.CardManager;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.ad.AdUnit;
import com.oblatix.sdk.ad.SimpleRewardedVideoAdListener;
import com.oblatix.sdk.ad.manager.RewardedVideoAdManager;
import com.oblatix.sdk.ad.manager.RewardedVideoReloadListener;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.util.ArrayUtils;

import java.util.concurrent.TimeUnit;

public final class RewardBinder extends ItemViewBindingTemplate {


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        // The casts assume only RewardCard items reach this binder; any other item throws
        // ClassCastException.
        BindingHolder<ThreeLineCardAltBinding> holder = (BindingHolder) viewHolder;
        RewardCard card = (RewardCard) object;
        bindCard(holder, card);
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, Object object) {
        RewardCard card = (RewardCard) object;
        bindCard(holder, card);
    }

    @Override
    public final BindingHolder<ThreeLineCardAltBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected final int getVariableId() {
        return BR.item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.m_card_rewarded_video_item;
    }

    private void bindCard(BindingHolder<ThreeLineCardAltBinding> holder, RewardCard card) {
        // The base binding runs before the fixed texts and the click handler are applied.
        super.onBindViewHolder(holder, card);

        holder.getViewDataBinding().subTitleTv.setText("Support Us");
        holder.getViewDataBinding().titleTv.setText("By watching full interesting video");
        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shown at once because tryShow may fail and fall through to a load.
                Toast.makeText(getActivity(holder), "Start loading AD video ...", Toast.LENGTH_SHORT).show();
                RewardedVideoAdManager adManager = RewardedVideoAdManager.getInstance();
                AdUnit adUnit = AdUnits.rewardedVideo;
                // Kept as an array so the same listeners go to tryShow and, extended, to load.
                RewardedVideoAdListener[] listeners = {new SimpleRewardedVideoAdListener() {
                    @Override
                    public final void onRewardedVideoAdOpened() {
                        // Pausing on open keeps playback running while the video loads or if it
                        // fails.
                        PlayerController.getInstance().getPlayer().pause();
                    }

                    @Override
                    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
                        // No-fill gets the "absent" message; any other code is printed, for
                        // example "AD video meet error = 2".
                        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                            Toast.makeText(getActivity(holder), "Thank you for your support. AD video is absent now.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(holder), "Thank you for your support. AD video meet error = " + errorCode, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public final void onRewardedVideoAdClosed() {
                        Toast.makeText(getActivity(holder), "Thank you for your support.", Toast.LENGTH_LONG).show();
                        // Resumes the playback paused in onRewardedVideoAdOpened.
                        PlayerController.getInstance().getPlayer().resume();
                        // remove the reward card a few seconds after the video is closed
                        RxHelper.subscribe(Observable.timer(5L, TimeUnit.SECONDS), new Consumer() {
                            @Override
                            public final void accept(Object ignore) throws Exception {
                                // The outer catch logs a failure in the trace call; the inner one
                                // covers only the listener.
                                try {
                                    // Removal is by position, so whatever card sits at index 4
                                    // when the five-second timer fires is removed.
                                    CardManager cardManager = CardManager.getInstance();
                                    // A separate try lets the removal trace still run when the
                                    // listener throws.
                                    try {
                                        if (cardManager.listener != null) {
                                            cardManager.listener.onCardRemoved(4);
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error(e);
                                    }
                                    Event.Remove_Reward_Card.trace();
                                } catch (Exception e) {
                                    LogUtil.error(e);
                                }
                            }
                        });
                    }

                    @Override
                    public final void onRewarded(RewardItem item) {
                    }
                }};
                // load the video when it can't be shown right away
                if (!adManager.tryShow(adUnit, listeners)) {
                    // appendToArray returns a new array with the reload listener last. The reload
                    // listener gets the original array, without itself.
                    adManager.load(adUnit, ArrayUtils.appendToArray(listeners, new RewardedVideoReloadListener(adManager, adUnit, listeners)));
                }
                // Traced right after the show or load request, regardless of its outcome.
                Event.RewardCardClick.trace();
            }
        });
    }
}
