/*
 * Opens a page URL in a full-screen WebView and provides the builder used to launch it.
 * IntentBuilder resolves a URL string resource when made, and a setter can replace it. start()
 * sends the URL as EXTRA_URL to the activity class the builder was given, and onCreate loads
 * whatever that extra holds. PrivacyPolicyActivity reuses both through the package-private
 * constructor and fields.
 */
package com.bralator.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.StringRes;

import com.bralator.android.app.R;

/**
 * Shows the terms of use page, whole or at its data-permission paragraph.
 */
public class TermsOfUseActivity extends MfBaseActivity {

    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static class IntentBuilder {
        final Context mContext;
        private final Class<?> mActivity;
        String mUrl;

        IntentBuilder(Context context, Class<?> activity, @StringRes int url) {
            mContext = context;
            mActivity = activity;
            // Resolved at construction, so a later setter call replaces this URL outright; the
            // last setter called wins.
            mUrl = context.getString(url);
        }

        public static IntentBuilder newInstance(Context context) {
            return new IntentBuilder(context, TermsOfUseActivity.class, R.string.terms_of_use_url);
        }

        public IntentBuilder setDataPermissionParagraph() {
            mUrl = mContext.getString(R.string.terms_of_use_data_permission_url);
            return this;
        }

        public void start() {
            mContext.startActivity(new Intent(mContext, mActivity).putExtra(EXTRA_URL, mUrl));
        }
    }
}
