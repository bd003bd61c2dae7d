/*
 * Adds app-specific behavior to the settings screens: it supplies no custom main-settings
 * preference resource, supplies fragment_shiz_other_settings for the other-settings screen, and
 * attaches a click action to one preference. That click logs the tap and opens a URL from string
 * resources, coloured by the app's service ID.
 */
package com.bralator.android.helper

import android.net.Uri
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bralator.android.app.R
import com.bralator.android.common.ForXAppConfigManager
import com.bralator.android.manager.AllServiceColorHolder
import com.bralator.android.util.ForXUtils

class ForXSettingMenuHelperImpl : ForXSettingMenuHelper {
    override fun getForXCustomSettingFragmentPreferencesResourceId(): Int? = null

    override fun onCreatePreferences(preferenceFragment: PreferenceFragmentCompat?) {
        val settingPlan =
            preferenceFragment?.findPreference<Preference>("preference_shiz_life_plan")
        // When the fragment is null or the preference is not in its hierarchy, no listener is
        // attached.
        if (settingPlan != null) {

            settingPlan.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The activity is looked up at click time because the fragment may have been
                // detached since setup.
                val activity = preferenceFragment?.activity
                if (activity != null) {
                    UserAccessHelper.sendLogToMfServer(
                        activity,
                        "click",
                        "preference_shiz_life_plan"
                    )
                    ForXUtils.startActivity(
                        activity,
                        Uri.parse(activity.getString(R.string.for_shiz_other_setting_life_coach_url_app)),
                        AllServiceColorHolder.getLocalColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID)
                    )
                }

                // The click is reported as handled even when no activity was available.
                true
            }
        }
    }

    override fun getForXCustomOtherSettingFragmentPreferencesResourceId(): Int? =
        R.xml.fragment_shiz_other_settings
}
