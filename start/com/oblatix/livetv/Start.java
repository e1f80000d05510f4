/*
 * Runs as a JUnit test under Robolectric with native graphics, so drawing produces real pixels.
 * start() gives every media source a one-hour duration and a 500 ms preparation delay, then builds
 * the splash screen. It then polls in 100 ms steps, each a real sleep plus main-looper time, for
 * up to 8 seconds, until the splash has started another activity. That activity is built from the
 * same intent and given one more second before it is saved.
 */
package com.oblatix.livetv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblatix.livetv.modules.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, where no emulator runs: Robolectric hosts the app. It starts the
 * launcher activity, lets time pass until it starts the next one, builds that one, and saves a
 * PNG of each screen under target/, printing its path and the texts on screen. Host's part only:
 * the stream the channel names is registered with the media player shadow, as a device would play it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 500));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "splash");
        Intent next = null;
        // If no activity is started within 8 seconds, next stays null and the class lookup below
        // throws, ending the run.
        for (int waited = 0; next == null && waited < 8000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The started class is loaded by name, so whatever activity the splash chooses can be
        // built.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        // One more second lets the new screen's delayed work run before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        show(activity, "home");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // opening the stream throws.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(name + ": " + file.getAbsolutePath() + "\n  texts:" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Only shown, non-empty TextViews are listed. Hidden subtrees are still walked but add
        // nothing, because isShown also checks the ancestors.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
