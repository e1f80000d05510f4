/*
 * Opened through start with the page url and title as extras. onCreate reads them, binds the
 * layout through DataBindingUtil, enables JavaScript and loads the url. A WebViewClient shows the
 * loading bar while a page loads, and the toolbar buttons act on the WebView's history. The close
 * button, and a back press with no history left, both go through leave, which may show an
 * interstitial before finishing.
 */
package com.oblatix.livetv.modules.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.ads.RemoteConfig;
import com.oblatix.livetv.databinding.WebViewBinding;
import com.oblatix.livetv.modules.drawer.DrawerItemBinder;
import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.ad.manager.InterstitialAdManager;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.ChanceUtil;
import com.oblatix.sdk.util.ClickFilter;

/**
 * In-app page of a web-link card, with close, share, backward, home and forward controls. The
 * banner area keeps its placeholder.
 */
public class WebActivity extends StatusBarActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebViewBinding binding;
    /**
     * The first page's url, kept for the home button; pages reached later are read from the
     * WebView.
     */
    private String url;
    private String title;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.m_web_activity);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Any WebViewClient keeps link navigation inside the WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start shows the bar and every finish hides it, so a redirect shows it
                // again.
                binding.loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadingProgress.setVisibility(View.GONE);
            }
        });

        binding.exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button returns early when ClickFilter.isRapidClick reports the tap, so no
                // event is traced for that tap.
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }
                Event.ClickWebClose.trace();
                leave();
            }
        });
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }
                // Shares the page now shown, with the title taken from the intent rather than from
                // the page itself.
                DrawerItemBinder.shareText(WebActivity.this, title, binding.webView.getUrl());
                Event.ClickWebShare.trace();
            }
        });
        binding.backwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
                // Traced on every accepted tap, even when there is no history to go back to.
                Event.ClickWebBackward.trace();
            }
        });
        binding.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }
                // url here is the activity field, not the current page, so home always returns to
                // the page the card opened.
                binding.webView.loadUrl(url);
                Event.ClickWebHome.trace();
            }
        });
        binding.forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isRapidClick(v)) {
                    return;
                }
                if (binding.webView.canGoForward()) {
                    binding.webView.goForward();
                }
                Event.ClickWebForward.trace();
            }
        });

        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        Event.ClickWebReturn.trace();
        // Back walks the page history first; the screen leaves only from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            leave();
        }
    }

    /**
     * Finishes the screen; the remote percentage is the chance that an interstitial is shown on the
     * way out.
     */
    private void leave() {
        // Read on every leave, so a remote change applies to the next exit.
        int percent = (int) RemoteConfig.getRemoteConfig().getLong(RemoteConfig.percentShowWebInterKey);
        if (ChanceUtil.passesPercentageCheck(percent)) {
            InterstitialAdManager.getInstance().showOrLoad(AdUnits.interstitialTertiary);
            Event.Trigger_AD_WebReturn_Fire.trace();
        } else {
            Event.Trigger_AD_WebReturn_Lose.trace();
        }
        // finish runs in both branches, whether or not an ad is requested.
        finish();
    }
}
