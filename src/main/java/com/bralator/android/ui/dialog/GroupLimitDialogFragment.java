/*
 * Shows a cancelable, title-less dialog that leads to premium details for the group feature.
 * Creating the fragment sends a "show" tracking event. onCreateDialog inflates the layout, binds
 * the two click handlers through ButterKnife and keeps the Unbinder, which onDestroyView releases.
 * onStart fixes the window width to the aggregation_limit_dialog_width dimension. The detail
 * button opens PaymentActivity with a Group premium-description event, and the close button sends
 * a click log; both then dismiss.
 */
package com.bralator.android.ui.dialog;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralator.android.app.R;
import com.bralator.android.helper.UserAccessHelper;
import com.bralator.android.model.eventlog.EventLogBuilder;
import com.bralator.android.model.eventlog.EventParam;
import com.bralator.android.ui.PaymentActivity;

public class GroupLimitDialogFragment extends DialogFragment {

    /**
     * Set in onCreateDialog; still null before that, which is why onDestroyView checks it.
     */
    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press or a tap outside cancels the dialog.
        setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_group_limit_fragment, null);
        // Wires the @OnClick methods below to the inflated view; without it neither button reacts.
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once each time the fragment is created, before any view exists.
        UserAccessHelper.dispatchTracking(getActivity(), "show", "GroupLimitDialogFragment");
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Runs on every start, so the fixed width and wrap-content height are applied each time
        // the dialog becomes visible.
        dialog.getWindow().setLayout(
                getResources().getDimensionPixelSize(R.dimen.aggregation_limit_dialog_width),
                WRAP_CONTENT
        );
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.see_detail_btn)
    protected void onClickSeeDetailBtn(View view) {
        // A detached fragment has no activity to start the payment screen from, so the click is
        // ignored.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Opens the payment screen tagged with the Group function, then closes this dialog.
        PaymentActivity.startPaymentActivity(
                activity,
                0,
                new EventLogBuilder.PremiumDescription().paramFunction(EventParam.FunctionName.Group)
        );
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_close_btn)
    protected void onClickCloseBtn() {

        // The close click is logged before the dialog is dismissed.
        UserAccessHelper.sendLogToMfServer(
                getActivity(),
                "click",
                "group_limit_dialog_close"
        );

        dismiss();
    }

}
