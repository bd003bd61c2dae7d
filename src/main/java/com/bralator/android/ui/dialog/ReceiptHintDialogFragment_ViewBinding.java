/*
 * Binds two views in ReceiptHintDialogFragment's layout, receipt_initial_hint and
 * receipt_initial_hint_ok_button, to onClickReceiptInitialHint and
 * onClickReceiptInitialHintOkButton. Each handler receives the clicked view. The constructor
 * stores both views, so that unbind can remove their listeners and release the references. unbind
 * clears the fragment reference first, so a repeated unbind throws.
 */
package com.bralator.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralator.android.app.R;

public class ReceiptHintDialogFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and used as the already-cleared flag.
     */
    private ReceiptHintDialogFragment target;

    private View initialHintView;

    private View okButtonView;

    @UiThread
    public ReceiptHintDialogFragment_ViewBinding(final ReceiptHintDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the string describes the binding in the
        // error.
        view = Utils.findRequiredView(source, R.id.receipt_initial_hint,
                "method 'onClickReceiptInitialHint'");
        initialHintView = view;
        // Debouncing drops rapid repeat clicks before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReceiptInitialHint(
                        v
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.receipt_initial_hint_ok_button,
                "method 'onClickReceiptInitialHintOkButton'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReceiptInitialHintOkButton(
                        v
                );
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Only these two listeners are detached; no fields on the target are cleared here.
        initialHintView.setOnClickListener(null);
        initialHintView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
