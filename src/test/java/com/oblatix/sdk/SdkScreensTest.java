/*
 * Checks the app wall and about screens. The wall's pages fill their lists on a background thread,
 * so loaded() polls: up to 100 times it sleeps 20 ms and runs main-looper work, stopping once the
 * list has items or the empty text shows. The hot apps page is child 0 of the wall's view pager,
 * and hotList and emptyShown read it after appWall has waited for it. Installing a package through
 * the shadow package manager changes what the next wall lists.
 */
package com.oblatix.sdk;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.AppTestBase;
import com.oblatix.sdk.about.AboutActivity;
import com.oblatix.sdk.appwall.AppListFragment;
import com.oblatix.sdk.appwall.AppWallActivity;
import com.oblatix.sdk.databinding.ItemFamilyAppSingleBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SdkScreensTest extends AppTestBase {

    /**
     * Depth-first search for the first RecyclerView under view, view itself included; returns null
     * when there is none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
        // falls through to null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The hot apps page, once its loading thread has handed the list over. */
    private static AppWallActivity appWall() throws InterruptedException {
        AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class).setup().get();
        loaded(wall.binding.viewPager.getChildAt(0));
        return wall;
    }

    /** A page's list, once its loading thread has handed the list over or shown the empty text. */
    private static RecyclerView loaded(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // At most 100 rounds of 20 ms, about two seconds. Running out of rounds is not an error
        // here; the caller's asserts report it.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0 && page.findViewById(R.id.emptyTv).getVisibility() != View.VISIBLE; i++) {
            // The real sleep gives the loading thread time to run, and idle then runs the
            // main-thread work waiting in the looper.
            Thread.sleep(20);
            idle();
        }
        return list;
    }

    private static RecyclerView hotList(AppWallActivity wall) {
        return (RecyclerView) ((View) wall.binding.viewPager.getChildAt(0)).findViewById(R.id.recyclerView);
    }

    private static boolean emptyShown(AppWallActivity wall) {
        return wall.binding.viewPager.getChildAt(0).findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hotAppsPageListsAppsNotInstalledAndOpensTheirStorePage() throws Exception {
        AppWallActivity wall = appWall();
        assertEquals("Free Apps", wall.binding.toolbar.getTitle().toString());
        RecyclerView hot = hotList(wall);
        // Exactly one app that is not installed is listed here.
        assertEquals(1, hot.getAdapter().getItemCount());
        ItemFamilyAppSingleBinding app = (ItemFamilyAppSingleBinding) row(hot, 0).getViewDataBinding();
        assertTrue(texts(wall).size() > 0);
        app.installBtn.performClick();
        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The install button opens the store page for that app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.oblatix.jelly.watchtv", store.getDataString());
        assertEquals(1, traced("AppWall_Item_Click").size());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.oblatix.jelly.watchtv";
        // Once that package is installed, a newly built wall leaves it out and shows the empty
        // text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        AppWallActivity again = appWall();
        assertEquals(0, hotList(again).getAdapter().getItemCount());
        assertTrue(emptyShown(again));
    }

    @Test
    public void familyPageKeepsItsAppsWhenTheWallIsRecreated() throws Exception {
        ActivityController<AppWallActivity> controller = Robolectric.buildActivity(AppWallActivity.class).setup();
        // The activity is rebuilt from its saved state; the fragments read below belong to the new
        // activity.
        controller.recreate();
        List<Integer> counts = new ArrayList<>();
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            // Only AppListFragment pages are counted; any other fragment the manager holds is
            // skipped.
            if (!(page instanceof AppListFragment)) {
                continue;
            }
            counts.add(loaded(page.getView()).getAdapter().getItemCount());
        }
        // Sorting removes any dependence on fragment order. The expected result is one page with 1
        // app and one page with 5.
        Collections.sort(counts);
        assertEquals(Arrays.asList(1, 5), counts);
    }

    @Test
    public void aboutPageShowsTheVersionAndOpensThePolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        idle();
        assertTrue(texts(about).contains("1.2.1"));
        assertTrue(texts(about).contains("CBS News Live"));
        // The about list is found by searching under the content view.
        RecyclerView rows = recycler(about.findViewById(android.R.id.content));
        // The first row's item opens the privacy policy as a view intent.
        row(rows, 0).itemView.findViewById(R.id.item).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.oblatix.com/privacy.html", policy.getDataString());
    }
}
