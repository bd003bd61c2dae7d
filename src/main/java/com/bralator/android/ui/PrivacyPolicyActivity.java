/*
 * Reuses the terms-of-use screen to show the privacy policy page. Its IntentBuilder passes
 * PrivacyPolicyActivity and the policy URL to the parent builder, and setTreatment swaps in the
 * treatment section's URL before start().
 */
package com.bralator.android.ui;

import android.content.Context;

import com.bralator.android.app.R;

/**
 * Shows the privacy policy page, whole or at its treatment of personal information.
 */
public class PrivacyPolicyActivity extends TermsOfUseActivity {

    public static class IntentBuilder extends TermsOfUseActivity.IntentBuilder {

        private IntentBuilder(Context context) {
            super(context, PrivacyPolicyActivity.class, R.string.privacy_policy_url);
        }

        public static IntentBuilder newInstance(Context context) {
            return new IntentBuilder(context);
        }

        public IntentBuilder setTreatment() {
            mUrl = mContext.getString(R.string.privacy_policy_treatment_url);
            return this;
        }
    }
}
