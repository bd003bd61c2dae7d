/*
 * Connects RegenerateAlertDialogFragment to its layout. It finds six views by id, assigns the
 * agree button and the two checkboxes to the fragment's fields, and attaches listeners that
 * forward to the matching handlers. Click listeners pass the clicked view, while checked-change
 * listeners pass only the new checked state. unbind nulls the fragment's three view fields,
 * removes every listener and drops all references. It throws if the bindings were already cleared.
 */
package com.bralator.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralator.android.app.R;

public class RegenerateAlertDialogFragment_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; a null value means the bindings were released.
     */
    private RegenerateAlertDialogFragment target;

    /**
     * The views are kept only so that unbind can detach their listeners.
     */
    private View agreeButtonView;

    private View termsOfUseCheckView;

    private View provisionCheckView;

    private View termsOfUseLabelView;

    private View privacyPolicyLabelView;

    private View provisionLabelView;

    @UiThread
    public RegenerateAlertDialogFragment_ViewBinding(
            final RegenerateAlertDialogFragment target,
            View source
    ) {
        this.target = target;

        View view;
        // Throws if btn_agree is missing; the message names both the field and the method bound to
        // it.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mLoginButton' and method 'agree'");
        // castView throws unless the view is a Button, so the layout's btn_agree must be one.
        target.mLoginButton = Utils.castView(view, R.id.btn_agree, "field 'mLoginButton'", Button.class);
        agreeButtonView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not send two register requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree(
                        v
                );
            }
        });
        // Same lookup as above, but the view must be a CheckBox, and a checked-change listener is
        // attached instead of a click listener.
        view = Utils.findRequiredView(source, R.id.check_terms_of_money_forward,
                "field 'checkTermsOfBralaTor' and method 'onCheckedChangeTermsOfUse'");
        target.checkTermsOfBralaTor = Utils.castView(view, R.id.check_terms_of_money_forward,
                "field 'checkTermsOfBralaTor'", CheckBox.class);
        termsOfUseCheckView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked changes are not debounced; every toggle, including a programmatic
                // setChecked that changes the state, reaches the handler.
                target.onCheckedChangeTermsOfUse(
                        isChecked
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.check_provision_to_3rd_party,
                "field 'checkProvisionTo3rdParty' and method 'onCheckedChangedProvisionToThirdParty'");
        target.checkProvisionTo3rdParty = Utils.castView(view, R.id.check_provision_to_3rd_party,
                "field 'checkProvisionTo3rdParty'", CheckBox.class);
        provisionCheckView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChangedProvisionToThirdParty(
                        isChecked
                );
            }
        });
        // Each of the three labels gets only a click listener; no field on the fragment is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.label_register_terms_of_use_and_privacy_policy_tou,
                "method 'onClickTermsOfUse'");
        termsOfUseLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTermsOfUse(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.label_register_terms_of_use_and_privacy_policy_pp,
                "method 'onClickPrivacyPolicy'");
        privacyPolicyLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivacyPolicy(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.label_check_provision_to_third_party_forx,
                "method 'onClickProvisionToThirdParty'");
        provisionLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProvisionToThirdParty(
                        v
                );
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target has been nulled.
        RegenerateAlertDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the fragment from holding views of a destroyed dialog.
        target.mLoginButton = null;
        target.checkTermsOfBralaTor = null;
        target.checkProvisionTo3rdParty = null;

        // Each listener is removed before its reference is dropped; the checkboxes need a cast to
        // reach setOnCheckedChangeListener.
        agreeButtonView.setOnClickListener(null);
        agreeButtonView = null;
        ((CompoundButton) termsOfUseCheckView).setOnCheckedChangeListener(null);
        termsOfUseCheckView = null;
        ((CompoundButton) provisionCheckView).setOnCheckedChangeListener(null);
        provisionCheckView = null;
        termsOfUseLabelView.setOnClickListener(null);
        termsOfUseLabelView = null;
        privacyPolicyLabelView.setOnClickListener(null);
        privacyPolicyLabelView = null;
        provisionLabelView.setOnClickListener(null);
        provisionLabelView = null;
    }
}
