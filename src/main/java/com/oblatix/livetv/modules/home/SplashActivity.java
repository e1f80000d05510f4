/*
 * Shows a shimmering splash screen, then opens HomeActivity and finishes. Two paths lead there:
 * the remote-config success callback, which moves on only if the splash-ad flag is also set, and a
 * five-second timer that moves on regardless. Each path pads the wait to at least two seconds
 * after start, and the shared navigated flag lets only the first path that arrives open the home
 * screen. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.oblatix.livetv.modules.home;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.RemoteConfig;
import com.oblatix.livetv.ads.Toggles;
import com.oblatix.livetv.databinding.ShimmerIconBinding;
import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.LogUtil;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends StatusBarActivity {
    private ShimmerIconBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.m_splash_activity);

        // Recorded before the fetch begins, so the two-second minimum counts from here.
        startTime = System.currentTimeMillis();

        RemoteConfig.fetch(new RemoteConfig.RemoteConfigCallback() {
            @Override
            public void onSuccess() {
                remoteConfigReady = true;
                // Both flags are read when this callback runs. splashAdReady becomes true only
                // when Toggles.enabled, so with the toggle off this path never navigates and the
                // timer path does.
                if (remoteConfigReady && splashAdReady) {
                    endTime = System.currentTimeMillis();
                    disposables.add(RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            // Example: config ready at 600 ms means a sleep of 1400 ms, so home
                            // opens about 2000 ms after start; ready at 2300 ms means no sleep.
                            long deltaTime = Math.abs(endTime - startTime);
                            if (deltaTime < 2000) {
                                try {
                                    Thread.sleep(2000 - deltaTime);
                                } catch (InterruptedException e) {
                                    LogUtil.error(e);
                                }
                            }
                            emitter.onNext("");
                        }
                    }), new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            // Both paths can reach this consumer, so the flag ensures HomeActivity
                            // is started and the splash finished only once.
                            if (navigated) {
                                return;
                            }
                            navigated = true;
                            // The trace records the elapsed milliseconds and both readiness flags
                            // at the moment of leaving.
                            Event.Leave_Page_Splash.trace(endTime - startTime, remoteConfigReady, splashAdReady);
                            HomeActivity.start(SplashActivity.this);
                            SplashActivity.this.finish();
                        }
                    }));
                }
            }

            @Override
            public void onFailure() {
                // A failure only records the flag; leaving the splash is then left to the
                // five-second timer.
                remoteConfigReady = false;
            }
        });

        if (Toggles.enabled) {
            splashAdReady = true;
        }

        // 5秒钟没有跳转,强制跳转
        disposables.add(RxHelper.subscribe(Observable.timer(5000, TimeUnit.MILLISECONDS), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The timer fires about 5000 ms after subscription, so deltaTime is normally at
                // least 2000 and the sleep below is skipped.
                endTime = System.currentTimeMillis();
                disposables.add(RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        long deltaTime = Math.abs(endTime - startTime);
                        if (deltaTime < 2000) {
                            try {
                                Thread.sleep(2000 - deltaTime);
                            } catch (InterruptedException e) {
                                LogUtil.error(e);
                            }
                        }
                        emitter.onNext("");
                    }
                }), new Consumer<Object>() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        if (navigated) {
                            return;
                        }
                        navigated = true;
                        Event.Leave_Page_Splash.trace(endTime - startTime, remoteConfigReady, splashAdReady);
                        HomeActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                }));
            }
        }));

        binding.shimmerLayout.setAutoStart(true);
        binding.shimmerLayout.setBaseAlpha(0.8F);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatDelay(200);

        Event.Show_Page_Splash.trace();
    }

    /**
     * A splash left before it hands over opens nothing: the pending timer and delays end here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * startTime stays -1 until onCreate runs. Both paths overwrite endTime, so the trace reports
     * the path that wrote last.
     */
    long startTime = -1, endTime = -1;
    boolean navigated = false;
    boolean remoteConfigReady = false;
    boolean splashAdReady = false;
    /**
     * After dispose, RxJava's CompositeDisposable disposes any disposable added to it at once, so
     * a subscription made after onDestroy also ends immediately.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

}
