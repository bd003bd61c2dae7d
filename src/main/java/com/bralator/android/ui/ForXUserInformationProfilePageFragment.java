/*
 * Shows the profile page as a label with the prefecture beneath it, both TextViews built in code.
 * The prefecture is the profile initial value of the group's first app config. The view is rebuilt
 * on each onCreateView, so it shows the config as it is at that moment and takes no input.
 */
package com.bralator.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfigManager;

/**
 * The profile page of the user information, filled with the config's initial values.
 */
public class ForXUserInformationProfilePageFragment extends MfFragment {

    public static ForXUserInformationProfilePageFragment newInstance() {
        return new ForXUserInformationProfilePageFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        final TextView label = new TextView(requireContext());
        label.setText(R.string.profile_prefecture);
        page.addView(label);
        final TextView prefecture = new TextView(requireContext());
        // Reads get(0), so the group must hold at least one config, and that config must have
        // profile initial values.
        prefecture.setText(ForXAppConfigManager.getAppGroup().getAppConfigs().get(0)
                .getProfileInitValue().getPrefecture());
        page.addView(prefecture);
        return page;
    }
}
