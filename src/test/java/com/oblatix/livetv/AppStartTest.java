/*
 * Drives app start on Robolectric. The splash must hand over to the home screen, wait for its
 * fallback timer when Toggles.enabled is false, and open nothing once it is left early. Time moves
 * only through AppTestBase's idle and advance.
 */
package com.oblatix.livetv;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.Toggles;
import com.oblatix.livetv.modules.home.HomeActivity;
import com.oblatix.livetv.modules.home.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherHandsOverToHomeWithItsCards() {
        long shown = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Wall-clock time is measured from before setup, so the handover has to take at least two
        // seconds.
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        assertEquals(1, traced("RemoteConfig_Fetch_Success").size());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        RecyclerView cards = home.findViewById(R.id.recyclerView);
        // Building Home from the splash's intent must show six cards.
        assertEquals(6, cards.getAdapter().getItemCount());
    }

    @Test
    public void splashFallsBackAfterFiveSeconds() {
        // AppTestBase sets this back to true after each test.
        Toggles.enabled = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 4900 ms nothing has started. The next 100 ms reach 5000 ms, and the fallback opens
        // Home.
        advance(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(100);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(traced("Leave_Page_Splash").get(0).contains("AdLoadCompete=false"));
    }

    @Test
    public void splashLeftBeforeTheFallbackOpensNothing() {
        Toggles.enabled = false;
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Leaving and destroying the splash before 5000 ms must cancel the fallback, so advancing
        // the full 5000 ms starts nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        advance(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
