package com.oblatix.sdk.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblatix.sdk.R;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.util.LogUtil;

/**
 * Opens the privacy policy URL in an external viewer, whatever row was clicked.
 */
final class AboutItemClickListener implements View.OnClickListener {

    private final AboutFragment.AboutAdapter adapter;

    AboutItemClickListener(AboutFragment.AboutAdapter adapter) {
        this.adapter = adapter;
    }

    public final @Override
    void onClick(View v) {
        // 打开隐私政策页面
        try {
            String policyUrl = AppContext.application.getString(R.string.policy_url);
            Uri uri = Uri.parse(policyUrl);
            // If no app can handle the URL, or the fragment is no
            // longer attached, startActivity throws, and the catch below only logs it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            adapter.getFragment().startActivity(intent);
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }
}
