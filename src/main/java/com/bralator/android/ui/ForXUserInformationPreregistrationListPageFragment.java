/*
 * Builds one page of pre-registration services as a vertical list of plain TextViews made in code.
 * newInstance stores the page index in the arguments. onCreateView maps that index to a category
 * through CATEGORIES. It then adds one row with the name of each service of the group's first app
 * config whose category matches.
 */
package com.bralator.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralator.android.common.ForXAppConfig.PreRegistrationServiceModel;
import com.bralator.android.common.ForXAppConfigManager;

/**
 * A list page of the pre-registration services: page 0 lists the bank services, page 1 the card
 * services.
 */
public class ForXUserInformationPreregistrationListPageFragment extends MfFragment {

    public static final String ARG_PAGE = "page";
    /**
     * Indexed by the ARG_PAGE value, so only pages 0 and 1 are valid; any other index throws
     * ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final String[] CATEGORIES = {"bank", "card"};

    public static ForXUserInformationPreregistrationListPageFragment newInstance(int page) {
        final Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        final ForXUserInformationPreregistrationListPageFragment fragment = new ForXUserInformationPreregistrationListPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // requireArguments throws if the fragment was not made through newInstance; for example,
        // page 1 selects "card".
        final String category = CATEGORIES[requireArguments().getInt(ARG_PAGE)];
        // Only the group's first config is read, so the group must hold at least one; rows keep
        // the services' own order.
        for (PreRegistrationServiceModel service : ForXAppConfigManager.getAppGroup().getAppConfigs()
                .get(0).getPreRegServices()) {
            // Calling equals on the category constant rather than on the service's value means a
            // service with a null category is skipped instead of throwing.
            if (category.equals(service.getCategory())) {
                final TextView name = new TextView(requireContext());
                name.setText(service.getName());
                page.addView(name);
            }
        }
        return page;
    }
}
