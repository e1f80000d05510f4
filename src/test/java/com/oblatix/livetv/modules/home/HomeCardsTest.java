/*
 * Checks the home card list and the advert machinery behind it. It covers the countdown that gates
 * extra cards, the delayed extra card at position four, and reward and interstitial cards with and
 * without an ad. It also covers which ad units get requested, the one-value-per-parameter rule for
 * traced events, and the double-back exit. The counters and managers are singletons, so tests seed
 * them before building home. When a test needs a card at once, it adds it through CardManager's
 * listener. Time is moved with advance, and queued work is run with idle, before results are read.
 */
package com.oblatix.livetv.modules.home;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.oblatix.livetv.AppTestBase;
import com.oblatix.livetv.ads.AdPlacements;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.livetv.modules.home.card.CardManager;
import com.oblatix.livetv.modules.home.card.familyapp.FamilyAppCard;
import com.oblatix.livetv.modules.home.card.interstitial.InterstitialAdCard;
import com.oblatix.livetv.modules.home.card.reward.RewardCard;
import com.oblatix.sdk.ad.AdType;
import com.oblatix.sdk.ad.AdUnit;
import com.oblatix.sdk.ad.manager.InterstitialAdManager;
import com.oblatix.sdk.ad.manager.RewardedVideoAdManager;
import com.oblatix.sdk.countdown.CountDownManager;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;
import com.oblatix.sdk.trace.Event;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeCardsTest extends AppTestBase {

    @Test
    public void countDownPassesAfterItIsConsumed() {
        CountDownManager counter = CountDownManager.getInstance();
        // A fresh countdown for this placement has not passed.
        assertFalse(counter.checkCountDown(AdPlacements.rewardedVideoSupport));
        // The first five consumes report false, and the sixth reports true. After that,
        // checkCountDown passes as well.
        for (int visit = 0; visit < 5; visit++) {
            assertFalse(counter.consumeCountDown(AdPlacements.rewardedVideoSupport));
        }
        assertTrue(counter.consumeCountDown(AdPlacements.rewardedVideoSupport));
        assertTrue(counter.checkCountDown(AdPlacements.rewardedVideoSupport));
        // bannerHome keeps its own count: a single consume does not pass it, and its check stays
        // false.
        assertFalse(counter.consumeCountDown(AdPlacements.bannerHome));
        assertFalse(counter.checkCountDown(AdPlacements.bannerHome));
    }

    @Test
    public void extraCardIsAddedAtPositionFourAfterTheDelay() {
        // Six consumes pass the rewardedVideoSupport countdown before home is built; the extra
        // card depends on this.
        for (int visit = 0; visit < 6; visit++) {
            CountDownManager.getInstance().consumeCountDown(AdPlacements.rewardedVideoSupport);
        }
        HomeActivity home = home();
        List<Object> cards = ((MultiTypeAdapter) cardList(home).getAdapter()).getData();
        // The list starts with six cards. The extra one appears between 14 and 15 seconds, at
        // index 4, and is one of three card kinds.
        assertEquals(6, cards.size());
        advance(14_000);
        assertEquals(6, cards.size());
        advance(1_000);
        assertEquals(7, cards.size());
        Object extra = cards.get(4);
        assertTrue(extra instanceof FamilyAppCard || extra instanceof RewardCard || extra instanceof InterstitialAdCard);
        // Exactly one show event is traced across the three kinds, matching the single card added.
        assertEquals(1, traced("Show_FamilyApp_Card").size() + traced("Show_Reward_Card").size()
                + traced("Show_Interstitial_Ad_Card").size());
    }

    @Test
    public void noExtraCardBeforeTheCountDownPasses() {
        HomeActivity home = home();
        advance(20_000);
        // Without the six consumes, 20 seconds pass and the list stays at six cards.
        assertEquals(6, cardList(home).getAdapter().getItemCount());
    }

    @Test
    public void rewardCardPlaysTheLoadedVideoThenGoesAway() {
        HomeActivity home = home();
        // Puts a reward card at index 4 directly, instead of waiting for the delay.
        CardManager.getInstance().listener.onCardAdded(4, new RewardCard());
        // The ad is loaded and idle is run before the click, so the click finds a loaded video.
        RewardedVideoAdManager.getInstance().load(AdUnits.rewardedVideo);
        idle();
        row(cardList(home), 4).itemView.performClick();
        // The pause is traced once, and the player is playing again by the time the click returns.
        assertEquals(1, traced("Video_Play_Pause").size());
        assertTrue(PlayerController.getInstance().getPlayer().isPlaying());
        assertEquals("Thank you for your support.", ShadowToast.getTextOfLatestToast());
        assertEquals(7, cardList(home).getAdapter().getItemCount());
        // Right after the reward the card is still there (7 items). Five seconds later it is
        // removed (6 items), and the removal is traced.
        advance(5_000);
        assertEquals(6, cardList(home).getAdapter().getItemCount());
        assertEquals(1, traced("Remove_Reward_Card").size());
    }

    @Test
    public void adCardsTellWhenNoAdIsThere() {
        // Ad loads now return no fill, so both cards report that no ad is available.
        MobileAds.noFill = true;
        HomeActivity home = home();
        CardManager.getInstance().listener.onCardAdded(4, new RewardCard());
        row(cardList(home), 4).itemView.performClick();
        idle();
        assertEquals("Thank you for your support. AD video is absent now.", ShadowToast.getTextOfLatestToast());

        CardManager.getInstance().listener.onCardAdded(4, new InterstitialAdCard());
        row(cardList(home), 4).itemView.performClick();
        idle();
        assertEquals("Thank you for your support. AD is absent now.", ShadowToast.getTextOfLatestToast());
        // No ad was shown, so the player was never paused.
        assertEquals(0, traced("Video_Play_Pause").size());
    }

    @Test
    public void unitsWithoutIdOrOfTheWrongTypeAreNotRequested() {
        home();
        List<String> answers = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                answers.add("loaded");
            }
        };
        // A unit whose id is only spaces, and a unit of the rewarded type, are both skipped by the
        // interstitial manager. Neither gets an answer or a start-load trace.
        InterstitialAdManager.getInstance().load(new AdUnit(AdType.Interstitial, "  "), listener);
        InterstitialAdManager.getInstance().load(AdUnits.rewardedVideo, listener);
        idle();
        assertTrue(answers.isEmpty());
        assertEquals(0, traced("InterstitialAdStartLoad").size());
        // A proper interstitial unit does load, and the listener hears it once.
        InterstitialAdManager.getInstance().load(AdUnits.interstitialSecondary, listener);
        idle();
        assertEquals(1, answers.size());
    }

    @Test
    public void tracedEventsNeedOneValuePerParameter() {
        home();
        // Video_Play_Error takes two values, Num and Reason. With only one value, nothing is
        // traced.
        Event.Video_Play_Error.trace(1);
        assertEquals(0, traced("Video_Play_Error").size());
        Event.Video_Play_Error.trace(2, "timeout");
        String line = traced("Video_Play_Error").get(0);
        assertTrue(line.contains("Num=2") && line.contains("Reason=timeout"));
    }

    @Test
    public void doubleBackWithinTheDelayExits() {
        HomeActivity home = home();
        // The first back only shows the toast.
        home.onBackPressed();
        assertEquals("Tap again to exit app :-)", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2.5 seconds is outside the window, so this back counts as a new first press. The next
        // back, 1 second later, falls inside the window and finishes the activity.
        advance(2_500);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        advance(1_000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
