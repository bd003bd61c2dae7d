/*
 * Shows the receipt hint inside the base AlertDialog, using a view inflated from
 * dialog_receipt_hint. ButterKnife binds the two click handlers, and a tap on either the hint or
 * its OK button dismisses the dialog.
 */
package com.bralator.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralator.android.app.R;

/**
 * The hint on how to take a receipt; the hint itself and its OK button close it.
 */
public class ReceiptHintDialogFragment extends MfBaseDialogFragment {

    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_receipt_hint, null);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        dialog.setView(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateDialog never ran, since that is the only place that sets it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.receipt_initial_hint)
    void onClickReceiptInitialHint(View v) {
        dismiss();
    }

    @OnClick(R.id.receipt_initial_hint_ok_button)
    void onClickReceiptInitialHintOkButton(View v) {
        dismiss();
    }
}
