/*
 * Shows a settings screen whose preferences come from ForXSettingMenuHelper. The activity hosts
 * OtherSettingFragment. That fragment loads the helper's preference XML if the helper names one,
 * and then lets the helper act on the fragment.
 */
package com.bralator.android.ui.activity;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.bralator.android.helper.ForXSettingMenuHelper;
import com.bralator.android.helper.ForXSettingMenuHelperImpl;
import com.bralator.android.ui.MfBaseActivity;

/**
 * Other settings, with the entries the ForX build adds.
 */
public class OtherSettingActivity extends MfBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(new OtherSettingFragment(), savedInstanceState);
    }

    public static class OtherSettingFragment extends PreferenceFragmentCompat {

        private final ForXSettingMenuHelper mForXSettingMenuHelper = new ForXSettingMenuHelperImpl();

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // A null id means nothing is inflated here; the helper's onCreatePreferences still
            // runs afterwards, so it sees any preferences already loaded from the resource.
            final Integer resourceId = mForXSettingMenuHelper.getForXCustomOtherSettingFragmentPreferencesResourceId();
            if (resourceId != null) {
                setPreferencesFromResource(resourceId, rootKey);
            }
            mForXSettingMenuHelper.onCreatePreferences(this);
        }
    }
}
