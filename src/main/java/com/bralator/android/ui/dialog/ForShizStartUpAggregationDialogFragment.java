/*
 * Shows a non-cancelable prompt with two buttons: the positive one opens
 * ForShizSelectRegisterServiceActivity, and the negative one stores false under the
 * PREF_KEY_TRY_INTRODUCTION_OF_AGGREGATION preference. Both buttons close it through the
 * overridden dismiss(), which calls the OnDismissListener's onPreDismiss before the base
 * dismissal. onPostDismiss follows from onDismiss once the dialog has closed. The listener is held
 * only in a field set by setOnDismissListener, and with none set both callbacks are skipped.
 */
package com.bralator.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bralator.android.app.R;
import com.bralator.android.core.MfPreferences;
import com.bralator.android.ui.activity.ForShizSelectRegisterServiceActivity;

public class ForShizStartUpAggregationDialogFragment extends DialogFragment {

    /**
     * Optional callbacks; while null, dismissal goes ahead with no notification.
     */
    private OnDismissListener listener;

    /**
     * ダイアログのdismiss処理のリスナー定義
     */
    public interface OnDismissListener {
        /**
         * dismiss()時に呼び出される
         *
         * @param dialog dismiss対象ダイアログ
         */
        void onPreDismiss(DialogFragment dialog);

        /**
         * onDismiss()時に呼び出される
         *
         * @param dialog dismiss対象ダイアログ
         */
        void onPostDismiss(DialogFragment dialog);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps do not close the prompt, so the user leaves it through one
        // of the two buttons.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.IntroductionDialogStyle);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with a null root; the AlertDialog hosts the view through setView.
        View view = layoutInflater.inflate(R.layout.dialog_for_shiz_start_up_aggregation, null);

        AlertDialog alertDialog = builder.setView(view).create();
        // The activity start is requested first, so onPreDismiss runs after that request.
        view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ForShizSelectRegisterServiceActivity.class));
            dismiss();
        });
        view.findViewById(R.id.btn_negative).setOnClickListener(v -> {
            // Records the refusal before dismissing, so the preference is written even if a
            // listener throws.
            MfPreferences.setBoolean("PREF_KEY_TRY_INTRODUCTION_OF_AGGREGATION", false);
            dismiss();
        });

        return alertDialog;
    }

    @Override
    public void dismiss() {
        // dismissが呼ばれた時に先に処理を実行したい場合にリスナーを呼ぶ
        if (listener != null) {
            listener.onPreDismiss(this);
        }
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // onPostDismiss fires only after the base class has finished its own dismissal handling.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onPostDismiss(this);
        }
    }
}
