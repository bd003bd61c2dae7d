/*
 * Shows one page of the pre-registration flow: its arguments pick an app config by index in the
 * current app group, and onCreateView builds a vertical list with one check box per
 * pre-registration service, in list order.
 */
package com.bralator.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bralator.android.common.ForXAppConfig.PreRegistrationServiceModel;
import com.bralator.android.common.ForXAppConfigManager;

/**
 * A pre-registration select page: the pre-registration services of one app config of the group,
 * a check box each, checked as the config says.
 */
public class ForXAccountsPreregistrationSelectFragment extends MfFragment {

    public static final String ARG_PAGE_NUMBER_IN_PRE_REG = "page_number_in_pre_reg";
    public static final String ARG_POSITION = "position";

    /**
     * The values go into the arguments bundle so they survive when the system recreates the
     * fragment through its no-argument constructor.
     */
    public static ForXAccountsPreregistrationSelectFragment newInstance(int pageNumberInPreReg, int position) {
        final Bundle args = new Bundle();
        args.putInt(ARG_PAGE_NUMBER_IN_PRE_REG, pageNumberInPreReg);
        args.putInt(ARG_POSITION, position);
        final ForXAccountsPreregistrationSelectFragment fragment = new ForXAccountsPreregistrationSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        final int appConfigNumber = requireArguments().getInt(ARG_PAGE_NUMBER_IN_PRE_REG);
        // The page number indexes the group's config list directly, so a number at or past its
        // size throws IndexOutOfBoundsException; an empty service list yields an empty page.
        for (PreRegistrationServiceModel service : ForXAppConfigManager.getAppGroup().getAppConfigs()
                .get(appConfigNumber).getPreRegServices()) {
            // The boxes get no view id, so Android saves no state for them and a recreated view
            // starts again from the config's checked values.
            final CheckBox checkBox = new CheckBox(requireContext());
            checkBox.setText(service.getName());
            checkBox.setChecked(service.isChecked());
            page.addView(checkBox);
        }
        return page;
    }
}
