/*
 * Checks the home card list built from the configured links, and the WebActivity those cards open.
 * openFirstCard clicks card 0, checks the started intent and its trace, then builds WebActivity
 * from that same intent, so the page starts as it would in the app. Navigation is tested on
 * Robolectric's WebView shadow. Its history is filled in by hand, because no page really loads.
 */
package com.oblatix.livetv.modules.web;

import android.content.Intent;
import android.webkit.WebView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.AppTestBase;
import com.oblatix.livetv.databinding.IconTitleCardBinding;
import com.oblatix.livetv.databinding.IconTitleCompactBinding;
import com.oblatix.livetv.modules.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTestBase {
    private static final String[] TITLES = {"CBS News", "AP News", "Reuters", "BBC News", "NPR", "The Guardian"};

    @Test
    public void homeListShowsACardPerConfiguredLink() {
        HomeActivity home = home();
        for (int i = 0; i < TITLES.length; i++) {
            Object binding = row(cardList(home), i).getViewDataBinding();
            // The first three links use the large card layout and the rest use the compact one, so
            // the binding class depends on the index.
            if (i < 3) {
                assertEquals(TITLES[i], ((IconTitleCardBinding) binding).titleTv.getText().toString());
            } else {
                assertEquals(TITLES[i], ((IconTitleCompactBinding) binding).titleTv.getText().toString());
            }
        }
    }

    private static WebActivity openFirstCard() {
        HomeActivity home = home();
        row(cardList(home), 0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, traced("ClickHomeCard").size());
        // The captured intent is passed on unchanged, so WebActivity sees exactly what the card
        // put into it.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void cardOpensItsPageAndTheControlsMoveThroughIt() {
        WebActivity web = openFirstCard();
        WebView page = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("https://www.cbsnews.com/", shadow.getLastLoadedUrl());

        // Two history entries are pushed so that back and forward have somewhere to move; the
        // controls then step between them.
        shadow.pushEntryToHistory("https://www.cbsnews.com/");
        shadow.pushEntryToHistory("https://www.cbsnews.com/live/");
        web.findViewById(R.id.backwardLayout).performClick();
        assertEquals("https://www.cbsnews.com/", page.getUrl());
        web.findViewById(R.id.forwardLayout).performClick();
        assertEquals("https://www.cbsnews.com/live/", page.getUrl());

        web.findViewById(R.id.shareLayout).performClick();
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the current page's address, which after going forward is the second entry.
        assertEquals("https://www.cbsnews.com/live/", share.getStringExtra(Intent.EXTRA_TEXT));

        web.findViewById(R.id.homeLayout).performClick();
        // Home loads the first card's start page again.
        assertEquals("https://www.cbsnews.com/", shadow.getLastLoadedUrl());
    }

    @Test
    public void backWithoutHistoryLeavesTheScreen() {
        WebActivity web = openFirstCard();
        // No history was pushed, so back leaves the screen instead of going back within the page.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(1, traced("ClickWebReturn").size());
        // The return ad is either fired or lost, and either way exactly one of the two is traced.
        assertEquals(1, traced("Trigger_AD_WebReturn_Fire").size() + traced("Trigger_AD_WebReturn_Lose").size());
    }
}
