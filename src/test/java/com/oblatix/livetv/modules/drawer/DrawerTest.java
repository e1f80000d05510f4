/*
 * Opens the home screen's navigation drawer and checks its five entries: their titles and badge,
 * which screen or intent each click starts, the drawer closing afterwards, and the traced events.
 * The drawer is opened through the toolbar's button, and it only slides as frames are drawn. So
 * settle() advances the clock and draws the window again and again before any open or closed state
 * is asserted. openDrawer sets the home field that settle and row read, so every test must call it
 * first.
 */
package com.oblatix.livetv.modules.drawer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.AppTestBase;
import com.oblatix.livetv.databinding.DrawerItemBinding;
import com.oblatix.livetv.modules.home.HomeActivity;
import com.oblatix.sdk.about.AboutActivity;
import com.oblatix.sdk.appwall.AppWallActivity;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {
    private HomeActivity home;

    private HomeActivity openDrawer() {
        home = home();
        // Every ImageButton child of the toolbar is clicked; this is how the drawer's toggle is
        // reached.
        for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
            if (home.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                home.binding.toolbar.getChildAt(i).performClick();
            }
        }
        settle();
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        return home;
    }

    /** Lets the drawer's slide run: it moves on each drawn frame. */
    private void settle() {
        // A 1x1 bitmap is enough, since only the drawing pass matters here, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 30 frames of 20 ms give 600 ms of simulated time, with a draw after each step.
        for (int frame = 0; frame < 30; frame++) {
            advance(20);
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private BindingHolder row(int position) {
        // The list is looked up inside pscDrawerLayout rather than across the whole window.
        return row(home.findViewById(R.id.pscDrawerLayout).findViewById(R.id.recyclerView), position);
    }

    @Test
    public void drawerListsItsEntriesWithTheSupportBadge() {
        openDrawer();
        RecyclerView list = home.findViewById(R.id.pscDrawerLayout).findViewById(R.id.recyclerView);
        List<Object> items = ((MultiTypeAdapter) list.getAdapter()).getData();
        String[] titles = {"Share", "Feedback", "Free Apps", "About", "Support Us"};
        assertEquals(titles.length, items.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((DrawerItem) items.get(i)).title);
            int badge = ((DrawerItemBinding) row(i).getViewDataBinding()).badge.getVisibility();
            // Only the fifth entry (index 4, Support Us) shows its badge.
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, badge);
        }
        assertTrue(texts(home).contains("CBS News Live"));
    }

    @Test
    public void freeAppsAndAboutOpenTheirScreensAndTheDrawerCloses() {
        openDrawer();
        row(2).itemView.performClick();
        // Free Apps starts AppWallActivity as soon as it is clicked.
        assertEquals(AppWallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Just after the click the drawer is still open. It closes only after 200 ms more have
        // passed and the slide has been drawn, so closing is delayed behind the click.
        settle();
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        advance(200);
        settle();
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        openDrawer();
        row(3).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // About also traces Click_Menu_About once.
        assertEquals(1, traced("Click_Menu_About").size());
    }

    @Test
    public void shareSendsTheStoreUrl() {
        openDrawer();
        row(0).itemView.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text holds the store page of the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.oblatix.jelly.livetv.cbs"));
    }

    @Test
    public void feedbackWritesAnEmailWithTheFilledTemplate() {
        openDrawer();
        row(1).itemView.performClick();
        // Feedback wraps an email intent in a chooser, so the email itself is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@oblatix.com", email.getDataString());
        String text = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The template is filled with the app version and the package name.
        assertTrue(text.contains("App version: 1.2.1") && text.contains("Package: com.oblatix.jelly.livetv.cbs"));
    }

    @Test
    public void supportUsShowsTheAdWhileThePlayerPauses() {
        openDrawer();
        row(4).itemView.performClick();
        idle();
        // Support Us shows an interstitial and pauses the player while it is up. The toast then
        // thanks the user.
        assertEquals(1, traced("InterstitialAdOpened").size());
        assertEquals(1, traced("Video_Play_Pause").size());
        assertEquals("Thank you for your support.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
