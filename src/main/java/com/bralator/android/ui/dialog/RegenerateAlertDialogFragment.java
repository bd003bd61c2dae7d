/*
 * Presents an agreement dialog with a terms checkbox and a third-party provision checkbox. The
 * agree button's enabled state is recomputed from both boxes on every checkbox change, and labels
 * open the terms, privacy policy and data-permission screens. Agree notifies the optional
 * OnClickListener, then calls the register endpoint asynchronously. Success starts TopActivity's
 * home intent; failure clears the session and shows a non-cancelable alert whose close button also
 * dismisses this fragment. Canceling clears the session too. ButterKnife bindings made in
 * onCreateDialog are released in onDestroyView.
 */
package com.bralator.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralator.android.app.R;
import com.bralator.android.core.MfApplication;
import com.bralator.android.model.CommonResultModel;
import com.bralator.android.rest.RestError;
import com.bralator.android.rest.callback.RestCallback;
import com.bralator.android.ui.PrivacyPolicyActivity;
import com.bralator.android.ui.TermsOfUseActivity;
import com.bralator.android.ui.activity.TopActivity;

public class RegenerateAlertDialogFragment extends AlertDialogFragment {

    /**
     * Despite its name, this is the agree button, and its enabled state follows both checkboxes.
     */
    @BindView(R.id.btn_agree)
    Button mLoginButton;

    @BindView(R.id.check_terms_of_money_forward)
    CheckBox checkTermsOfBralaTor;
    @BindView(R.id.check_provision_to_3rd_party)
    CheckBox checkProvisionTo3rdParty;

    private Unbinder unbinder;
    public final static String TAG = "RegenerateAlertDialogFragment";

    /**
     * Optional; called before the register request starts.
     */
    private OnClickListener mListener;

    public interface OnClickListener {
        void onClick(View v);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the slide style; the layout is set before binding so the bound views
        // can be found.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.regenerate_alert_fragment);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binds against the dialog's content, so every bound id must exist in
        // regenerate_alert_fragment.
        unbinder = ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick(R.id.btn_agree)
    void agree(View v) {
        // The listener runs first, whatever the request's outcome.
        if (mListener != null) {
            mListener.onClick(v);
        }
        // Asynchronous: the callbacks call getActivity() when the response arrives, not when agree
        // is pressed.
        MfApplication.getRestClient().getRestApiService().getRegister().enqueue(new RestCallback<CommonResultModel>(getActivity()) {
            @Override
            public void onSuccess(CommonResultModel result) {
                // Success only starts navigation; this dialog is not dismissed here.
                TopActivity.createHomeIntentBuilder(getActivity())
                        .start();
            }

            @Override
            public void onFailure(RestError error) {
                ((MfApplication) getActivity().getApplication()).clearSession();
                // The session is cleared before the alert appears; this fragment stays open until
                // the alert's close button.
                showAlertDialog();
            }
        });
    }

    @OnClick(R.id.label_register_terms_of_use_and_privacy_policy_tou)
    void onClickTermsOfUse(View v) {
        TermsOfUseActivity.IntentBuilder
                .newInstance(getContext())
                .start();
    }

    @OnClick(R.id.label_register_terms_of_use_and_privacy_policy_pp)
    void onClickPrivacyPolicy(View v) {
        PrivacyPolicyActivity.IntentBuilder
                .newInstance(getContext())
                .setTreatment()
                .start();
    }

    /**
     * A separate AlertDialog, not a fragment; its close button dismisses the alert and then this
     * fragment.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getString(R.string.regenerate_failed_message_));
        builder.setPositiveButton(
                getActivity().getString(R.string.close), (final DialogInterface dialog, final int which) -> {
                    dialog.dismiss();
                    dismiss();
                }
        );
        // Not cancelable, so the close button is the only way out of the alert.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base teardown; after this the bound view fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Canceling clears the same session that a failed register request clears.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ((MfApplication) getActivity().getApplication()).clearSession();
    }

    @OnClick(R.id.label_check_provision_to_third_party_forx)
    void onClickProvisionToThirdParty(View v) {
        TermsOfUseActivity.IntentBuilder.newInstance(getActivity())
                .setDataPermissionParagraph()
                .start();
    }

    @OnCheckedChanged(R.id.check_terms_of_money_forward)
    void onCheckedChangeTermsOfUse(boolean isChecked) {
        // isChecked is not used; both boxes are read again so one rule decides the button.
        setEnabledSignUpButton();
    }

    @OnCheckedChanged(R.id.check_provision_to_3rd_party)
    void onCheckedChangedProvisionToThirdParty(boolean isChecked) {
        setEnabledSignUpButton();
    }

    /**
     * Example: terms ticked and provision unticked gives false, so agree is disabled; ticking
     * provision gives true and enables it.
     */
    void setEnabledSignUpButton() {
        mLoginButton.setEnabled(canSignUp());
    }

    private boolean canSignUp() {
        return checkTermsOfBralaTor.isChecked() && checkProvisionTo3rdParty.isChecked();
    }
}
