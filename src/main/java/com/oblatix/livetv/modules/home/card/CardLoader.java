/*
 * Decides what the home screen's card list shows. On subscribe it hands the configured navigation
 * cards to CardManager's listener. When the rewarded-video support countdown is consumed, it then
 * waits 15 seconds and tries one kind of extra card at position 4: a family app card, a rewarded
 * video card or an interstitial ad card, checked in that order. Ad cards are added only from their
 * ad's loaded callback. Each delivery reads CardManager.listener at that moment and skips it when
 * null, so nothing arrives while no listener is set.
 */
package com.oblatix.livetv.modules.home.card;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import com.oblatix.livetv.ads.AdPlacements;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.config.ConfigHolder;
import com.oblatix.livetv.modules.home.card.familyapp.FamilyAppCard;
import com.oblatix.livetv.modules.home.card.interstitial.InterstitialAdCard;
import com.oblatix.livetv.modules.home.card.reward.RewardCard;
import com.oblatix.sdk.countdown.CountDownManager;
import com.oblatix.sdk.ad.SimpleRewardedVideoAdListener;
import com.oblatix.sdk.ad.manager.InterstitialAdManager;
import com.oblatix.sdk.ad.manager.RewardedVideoAdManager;
import com.oblatix.sdk.appwall.AppWallItem;
import com.oblatix.sdk.appwall.AppListFragment;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.ChanceUtil;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CardLoader implements ObservableOnSubscribe<Object> {

    /**
     * The manager that built this loader; only its listener field is read, at the moment each card
     * is delivered.
     */
    final CardManager manager;

    public CardLoader(CardManager manager) {
        this.manager = manager;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // The boolean this returns is discarded here, unlike the rewardedVideoSupport consume
        // further down, which gates the extra card.
        CountDownManager.getInstance().consumeCountDown(AdPlacements.bannerHome);
        {
            // A fresh list for each subscription. The config's navigation items must themselves be
            // Card instances for addAll to compile.
            List<Card> cards = new ArrayList<>();
            cards.addAll(ConfigHolder.getInstance().config.getNavItems());
            if (manager.listener != null) {
                manager.listener.onCardsLoaded(cards);
            }
        }


        /*
         *
         * add a family app, rewarded video or interstitial ad card after a delay
         *
         * */
        if (CountDownManager.getInstance().consumeCountDown(AdPlacements.rewardedVideoSupport)) {
            // The 15-second timer makes the extra card arrive well after the initial list, which
            // was already delivered synchronously above.
            RxHelper.subscribe(Observable.timer(15L, TimeUnit.SECONDS), new Consumer() {
                @Override
                public final void accept(Object ignore) throws Exception {
                    // A null pick skips the family app branch and falls straight through to the
                    // two ad choices.
                    AppWallItem appWallItem = AppListFragment.pickRandomApp();
                    if (appWallItem != null) {
                        // If each check passes 20 percent of the time, then with an app available
                        // the split is family 20, reward 16 (0.8 x 0.2) and interstitial 64
                        // percent. With no app it is reward 20 and interstitial 80.
                        if (ChanceUtil.passesPercentageCheck(20)) {
                            try {
                                FamilyAppCard familyAppCard = new FamilyAppCard(appWallItem);
                                if (manager.listener != null) {
                                    // Index 4 is the slot all three extra cards use, and the one
                                    // RewardBinder later removes by position.
                                    manager.listener.onCardAdded(4, familyAppCard);
                                }
                                Event.Show_FamilyApp_Card.trace();
                            } catch (Exception e) {
                                LogUtil.error(e);
                            }
                            // Returning keeps an ad card from also being requested after the
                            // family card in the same timer tick.
                            return;
                        }
                    }
                    //show reward ad
                    if (ChanceUtil.passesPercentageCheck(20)) {
                        // The reward card appears only once the video loads, so a failed load adds
                        // nothing.
                        RewardedVideoAdManager.getInstance().load(AdUnits.rewardedVideo, new SimpleRewardedVideoAdListener() {
                            @Override
                            public final void onRewardedVideoAdLoaded() {
                                try {
                                    RewardCard rewardCard = new RewardCard();
                                    if (manager.listener != null) {
                                        manager.listener.onCardAdded(4, rewardCard);
                                    }
                                    Event.Show_Reward_Card.trace();
                                } catch (Exception e) {
                                    LogUtil.error(e);
                                }
                            }
                        });
                        // Returning here means the interstitial is not tried as a fallback, even
                        // when the rewarded video never loads.
                        return;
                    }
                    //show interstitial ad
                    InterstitialAdManager.getInstance().load(AdUnits.interstitialSecondary, new AdListener() {
                        @Override
                        public final void onAdLoaded() {
                            try {
                                InterstitialAdCard interstitialAdCard = new InterstitialAdCard();
                                if (manager.listener != null) {
                                    manager.listener.onCardAdded(4, interstitialAdCard);
                                }
                                Event.Show_Interstitial_Ad_Card.trace();
                            } catch (Exception e) {
                                LogUtil.error(e);
                            }
                        }
                    });

                }
            });
        }
    }
}
