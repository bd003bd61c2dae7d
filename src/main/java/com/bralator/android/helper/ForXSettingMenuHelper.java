package com.bralator.android.helper;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

/**
 * What a ForX build adds to the settings screens: its own preference resources and their set-up.
 */
public interface ForXSettingMenuHelper {

    @Nullable
    Integer getForXCustomSettingFragmentPreferencesResourceId();

    void onCreatePreferences(@Nullable PreferenceFragmentCompat preferenceFragment);

    @Nullable
    Integer getForXCustomOtherSettingFragmentPreferencesResourceId();
}
