/*
 * Shows the premium page inside the user information flow. Its premium button starts
 * PaymentActivity with request code 0 and an empty PremiumDescription. When the isLastPage
 * argument is true, it also shows a finish button that closes the hosting activity.
 */
package com.bralator.android.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bralator.android.app.R;
import com.bralator.android.model.eventlog.EventLogBuilder;
import com.bralator.android.ui.MfFragment;
import com.bralator.android.ui.PaymentActivity;

/**
 * The premium page of the user information; as the last page it also ends the flow.
 */
public class PaymentFragmentUserInformation extends MfFragment {

    public static final String ARG_IS_LAST_PAGE = "is_last_page";

    public static PaymentFragmentUserInformation newInstance(boolean isLastPage) {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LAST_PAGE, isLastPage);
        final PaymentFragmentUserInformation fragment = new PaymentFragmentUserInformation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_payment_user_information, container, false);
        // Starts from the activity, so any result goes to the activity's onActivityResult rather
        // than to this fragment.
        view.findViewById(R.id.btn_premium).setOnClickListener(v -> PaymentActivity.startPaymentActivity(
                requireActivity(), 0, new EventLogBuilder.PremiumDescription()));
        // Unless this is the last page, the finish button keeps the visibility the layout gives
        // it; requireArguments throws if the fragment was not made by newInstance.
        if (requireArguments().getBoolean(ARG_IS_LAST_PAGE)) {
            final View finish = view.findViewById(R.id.btn_finish);
            finish.setVisibility(View.VISIBLE);
            finish.setOnClickListener(v -> requireActivity().finish());
        }
        return view;
    }
}
