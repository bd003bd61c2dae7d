/*
 * Connects MonthlyReportAnalysisDiagnosisDialogFragment's close button to onClickCloseButton and
 * its root_frame view to onClick. The constructor looks up both views in the inflated layout.
 * unbind clears the target and both listeners, and throws if it is called a second time.
 */
package com.bralator.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralator.android.app.R;

public class MonthlyReportAnalysisDiagnosisDialogFragment_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; it serves as the flag for whether bindings remain.
     */
    private MonthlyReportAnalysisDiagnosisDialogFragment target;

    private View closeButtonView;

    private View rootFrameView;

    @UiThread
    public MonthlyReportAnalysisDiagnosisDialogFragment_ViewBinding(
            final MonthlyReportAnalysisDiagnosisDialogFragment target,
            View source
    ) {
        this.target = target;

        View view;
        // Throws if the id is missing; the message names the handler method.
        view = Utils.findRequiredView(source, R.id.dialog_close_btn, "method 'onClickCloseButton'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseButton(
                        v
                );
            }
        });
        // The root frame calls the parameterless onClick, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.root_frame, "method 'onClick'");
        rootFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // With the listeners removed, later clicks cannot call into the fragment after its view is
        // destroyed.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        rootFrameView.setOnClickListener(null);
        rootFrameView = null;
    }
}
