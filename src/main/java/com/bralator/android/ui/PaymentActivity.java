/*
 * Shows the premium offer, logs that it was shown, and lets the user buy the one-month premium
 * item. Callers start it through startPaymentActivity, which packs the PremiumDescription as a
 * serializable extra. onCreate reads that extra back and sends its built form to the server as the
 * show_premium log. It then wires the purchase button to report the outcome in a status text.
 */
package com.bralator.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bralator.android.app.BuildConfig;
import com.bralator.android.app.R;
import com.bralator.android.helper.UserAccessHelper;
import com.bralator.android.model.eventlog.EventLogBuilder;

import standin.BillingStandIn;

/**
 * The premium offer and its purchase.
 */
public class PaymentActivity extends MfBaseActivity {

    private static final String EXTRA_PREMIUM_DESCRIPTION = "premium_description";

    public static void startPaymentActivity(Activity activity, int requestCode,
                                            EventLogBuilder.PremiumDescription description) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class)
                .putExtra(EXTRA_PREMIUM_DESCRIPTION, description), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Expects the extra set by startPaymentActivity; started without it, description is null
        // and build() on the next line throws.
        final EventLogBuilder.PremiumDescription description =
                (EventLogBuilder.PremiumDescription) getIntent().getSerializableExtra(EXTRA_PREMIUM_DESCRIPTION);
        UserAccessHelper.sendLogToMfServer(this, "show_premium", description.build());

        final TextView status = findViewById(R.id.payment_status);
        // The boolean from BillingStandIn.purchase picks between the purchased and not-purchased
        // messages, shown on each tap.
        findViewById(R.id.btn_purchase).setOnClickListener(v -> status.setText(
                BillingStandIn.purchase(BuildConfig.SKU_ID_PREMIUM_ONE_MONTH)
                        ? R.string.premium_purchased : R.string.premium_not_purchased));
    }
}
