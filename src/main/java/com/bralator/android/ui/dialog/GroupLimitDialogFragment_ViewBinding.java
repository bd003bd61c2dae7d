/*
 * Connects GroupLimitDialogFragment's two buttons to its handlers: see_detail_btn calls
 * onClickSeeDetailBtn with the clicked view, and dialog_close_btn calls onClickCloseBtn. The
 * constructor looks up each view and keeps it, so that unbind can detach both listeners and drop
 * all references. A second unbind throws.
 */
package com.bralator.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralator.android.app.R;

public class GroupLimitDialogFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; the null check in unbind relies on it.
     */
    private GroupLimitDialogFragment target;

    private View seeDetailButtonView;

    private View closeButtonView;

    @UiThread
    public GroupLimitDialogFragment_ViewBinding(final GroupLimitDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the string names the binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.see_detail_btn, "method 'onClickSeeDetailBtn'");
        seeDetailButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
        // payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSeeDetailBtn(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_close_btn, "method 'onClickCloseBtn'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops later clicks from reaching a fragment whose view is gone.
        seeDetailButtonView.setOnClickListener(null);
        seeDetailButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
