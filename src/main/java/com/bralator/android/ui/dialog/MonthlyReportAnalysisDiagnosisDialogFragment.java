/*
 * Shows a cancelable help dialog for the monthly analysis diagnosis. It picks one of two layouts
 * from the "tag" argument: the household budget balance layout when the value matches that
 * constant, and the what-is-ideal layout otherwise. The dialog comes from MfBaseDialogFragment's
 * onCreateDialog and is cast to AlertDialog. Tapping the close button or the root frame dismisses
 * it. Each dismissal posts an AnalysisDiagnosisDialogDismissEvent on BusHolder.
 */
package com.bralator.android.ui.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralator.android.app.R;
import com.bralator.android.util.BusHolder;

/**
 * 分析診断ダイアログ
 */
public class MonthlyReportAnalysisDiagnosisDialogFragment extends MfBaseDialogFragment {

    private Unbinder unbinder;

    /**
     * Compared with the "tag" argument to choose the layout.
     */
    public static String ANALYSIS_DIAGNOSIS_DIALOG_TYPE_HOUSEHOLD_BUDGET_BALANCE = "analysis_diagnosis_dialog_type_household_budget_balance";

    public static String ANALYSIS_DIAGNOSIS_DIALOG_TYPE_WHAT_IS_IDEAL = "analysis_diagnosis_dialog_type_what_is_ideal";

    /**
     * Holds the type chosen in onCreateDialog; before that it is the what-is-ideal type.
     */
    public String dialogType = ANALYSIS_DIAGNOSIS_DIALOG_TYPE_WHAT_IS_IDEAL;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the base returns an AlertDialog.
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        View view;

        // If "tag" is absent, the what-is-ideal default applies. Any value other than the
        // household constant, such as an unrelated string, also selects the what-is-ideal layout.
        dialogType = getArguments().getString("tag", ANALYSIS_DIAGNOSIS_DIALOG_TYPE_WHAT_IS_IDEAL);
        if (dialogType.equals(ANALYSIS_DIAGNOSIS_DIALOG_TYPE_HOUSEHOLD_BUDGET_BALANCE)) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.monthly_analysis_diagnosis_help_household_budget_balance, null);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.monthly_analysis_diagnosis_help_what_is_ideal, null);
        }


        setCancelable(true);
        // Both layouts must contain dialog_close_btn and root_frame, because binding fails when
        // either is missing.
        unbinder = ButterKnife.bind(this, view);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view goes into the already-created AlertDialog before it is shown.
        dialog.setView(view);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Empty marker posted on dismissal. As an inner class, each instance holds a reference to this
     * fragment.
     */
    public class AnalysisDiagnosisDialogDismissEvent {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after the base dismissal handling has run.
        BusHolder.post(new AnalysisDiagnosisDialogDismissEvent());
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.aggregation_limit_dialog_width), WRAP_CONTENT);
    }

    @OnClick(R.id.dialog_close_btn)
    void onClickCloseButton(View v) {
        dismiss();
    }

    /**
     * A tap anywhere on the root frame also closes the dialog.
     */
    @OnClick(R.id.root_frame)
    public void onClick() {
        dismiss();
    }
}
