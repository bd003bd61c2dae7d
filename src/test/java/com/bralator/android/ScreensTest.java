/*
 * Runs the other-settings screen, the group limit and small help dialogs, and the payment screen
 * under Robolectric, checking clicks, started intents, dismissals and the access logs the app
 * sends. Logs are taken one at a time from the server of the ApiStandInRule, so each test's
 * assertAccessLog calls must follow the order the screens send them. show and assertClosed idle
 * the main looper so fragment transactions finish before a check. BillingStandIn's paid flag and
 * the Otto bus registration are reset after use so later tests start from the same state.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.bralator.android.app.R;
import com.bralator.android.app.databinding.WalkThroughForShizContentBinding;
import com.bralator.android.model.eventlog.EventLogBuilder;
import com.bralator.android.model.eventlog.EventParam;
import com.bralator.android.ui.PaymentActivity;
import com.bralator.android.ui.activity.OtherSettingActivity;
import com.bralator.android.ui.activity.TopActivity;
import com.bralator.android.ui.dialog.GroupLimitDialogFragment;
import com.bralator.android.ui.dialog.MonthlyReportAnalysisDiagnosisDialogFragment;
import com.bralator.android.ui.dialog.MonthlyReportAnalysisDiagnosisDialogFragment.AnalysisDiagnosisDialogDismissEvent;
import com.bralator.android.ui.dialog.ReceiptHintDialogFragment;
import com.bralator.android.util.BusHolder;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BillingStandIn;

/** Other settings, the group limit dialog, premium, and the small dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public final ApiStandInRule standIn = new ApiStandInRule();

    @After
    public void unpay() {
        // setPaidForTest sets static state; without this reset a test that sets it paid would
        // leave later tests paid.
        BillingStandIn.setPaidForTest(false);
    }

    /**
     * Shows dialog under tag and idles so it is attached and requireDialog works, then returns the
     * same instance for chaining.
     */
    private static <T extends DialogFragment> T show(AppCompatActivity activity, T dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Idles first, because dismissal removes the fragment through a pending transaction.
     */
    private static void assertClosed(AppCompatActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private void assertAccessLog(String action, String key, String value) throws InterruptedException {
        // Takes the next access log with a timeout of 10000 and compares its action and one field;
        // a log arriving in another order fails here.
        final Map<?, ?> log = standIn.server.takeAccessLog(10000);
        assertEquals(action, log.get("action"));
        assertEquals(value, log.get(key));
    }

    @Test
    public void lifePlanOpensTheLifeCoachPageAndLogsTheClick() throws Exception {
        final OtherSettingActivity activity = Robolectric.setupActivity(OtherSettingActivity.class);
        // The cast assumes the settings fragment is the activity's first fragment.
        final PreferenceFragmentCompat settings =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        final Preference lifePlan = settings.findPreference("preference_shiz_life_plan");
        assertEquals(activity.getString(R.string.other_setting_life_plan), lifePlan.getTitle().toString());

        lifePlan.performClick();
        // Reuses RegisterServiceTest's check: an ACTION_VIEW start with the life coach URL and the
        // service toolbar colour.
        RegisterServiceTest.assertOpenedPage(activity, R.string.for_shiz_other_setting_life_coach_url_app);
        assertAccessLog("click", "label", "preference_shiz_life_plan");
    }

    @Test
    public void groupLimitTracksAndItsButtonsClose() throws Exception {
        final TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        final GroupLimitDialogFragment limit = show(activity, new GroupLimitDialogFragment(), "limit");
        assertAccessLog("show", "screen", "GroupLimitDialogFragment");

        limit.requireDialog().findViewById(R.id.see_detail_btn).performClick();
        final Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The descriptions are compared by what build() returns, so the extra must carry the Group
        // function.
        assertEquals(new EventLogBuilder.PremiumDescription().paramFunction(EventParam.FunctionName.Group).build(),
                ((EventLogBuilder.PremiumDescription) payment.getSerializableExtra("premium_description")).build());
        assertClosed(activity, "limit");

        // A second dialog under the same tag is closed by its close button, and the log queue then
        // holds its show and the close click in that order.
        show(activity, new GroupLimitDialogFragment(), "limit").requireDialog()
                .findViewById(R.id.dialog_close_btn).performClick();
        assertClosed(activity, "limit");
        assertAccessLog("show", "screen", "GroupLimitDialogFragment");
        assertAccessLog("click", "label", "group_limit_dialog_close");
    }

    @Test
    public void premiumPurchaseEndsUnpaid() throws Exception {
        final TopActivity from = Robolectric.setupActivity(TopActivity.class);
        // The intent captured from this start builds PaymentActivity, as the framework would
        // launch it.
        PaymentActivity.startPaymentActivity(from, 0,
                new EventLogBuilder.PremiumDescription().paramFunction(EventParam.FunctionName.Group));
        final PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertAccessLog("show_premium", "label", "function=Group");

        // While BillingStandIn is unpaid a purchase shows premium_not_purchased; once it is set
        // paid, the next purchase shows premium_purchased.
        payment.findViewById(R.id.btn_purchase).performClick();
        assertEquals(payment.getString(R.string.premium_not_purchased),
                ((TextView) payment.findViewById(R.id.payment_status)).getText().toString());
        BillingStandIn.setPaidForTest(true);
        payment.findViewById(R.id.btn_purchase).performClick();
        assertEquals(payment.getString(R.string.premium_purchased),
                ((TextView) payment.findViewById(R.id.payment_status)).getText().toString());
    }

    public static class DismissSubscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onDismiss(AnalysisDiagnosisDialogDismissEvent event) {
            events.add(event);
        }
    }

    private static MonthlyReportAnalysisDiagnosisDialogFragment diagnosis(TopActivity activity, String tag) {
        final MonthlyReportAnalysisDiagnosisDialogFragment dialog = new MonthlyReportAnalysisDiagnosisDialogFragment();
        final Bundle args = new Bundle();
        // With no tag the arguments bundle stays empty, which gives the dialog's default content.
        if (tag != null) {
            args.putString("tag", tag);
        }
        dialog.setArguments(args);
        return show(activity, dialog, "diagnosis");
    }

    private static String title(DialogFragment dialog) {
        return ((TextView) dialog.requireDialog().findViewById(R.id.diagnosis_title)).getText().toString();
    }

    @Test
    public void diagnosisHelpShowsByTagAndPostsItsDismissal() {
        final TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        final DismissSubscriber subscriber = new DismissSubscriber();
        // Registered for the whole test and unregistered in finally, so a failure does not leave
        // it on the shared bus.
        BusHolder.get().register(subscriber);
        try {
            final MonthlyReportAnalysisDiagnosisDialogFragment balance = diagnosis(activity,
                    MonthlyReportAnalysisDiagnosisDialogFragment.ANALYSIS_DIAGNOSIS_DIALOG_TYPE_HOUSEHOLD_BUDGET_BALANCE);
            // The household budget balance tag picks its title; the close button dismisses and
            // posts exactly one event.
            assertEquals(activity.getString(R.string.diagnosis_household_budget_balance), title(balance));
            balance.requireDialog().findViewById(R.id.dialog_close_btn).performClick();
            assertClosed(activity, "diagnosis");
            assertEquals(1, subscriber.events.size());

            // No tag falls back to the what-is-ideal title, and a tap on the root frame also
            // dismisses and posts, bringing the count to 2.
            final MonthlyReportAnalysisDiagnosisDialogFragment ideal = diagnosis(activity, null);
            assertEquals(activity.getString(R.string.diagnosis_what_is_ideal), title(ideal));
            ideal.requireDialog().findViewById(R.id.root_frame).performClick();
            assertClosed(activity, "diagnosis");
            assertEquals(2, subscriber.events.size());
        } finally {
            BusHolder.get().unregister(subscriber);
        }
    }

    @Test
    public void receiptHintAndItsOkEachClose() {
        final TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        // Tapping the hint itself and tapping its OK button each dismiss it; a fresh dialog is
        // shown under the same tag for each pass.
        for (int closer : new int[]{R.id.receipt_initial_hint, R.id.receipt_initial_hint_ok_button}) {
            final ReceiptHintDialogFragment hint = show(activity, new ReceiptHintDialogFragment(), "hint");
            assertTrue(hint.requireDialog().isShowing());
            hint.requireDialog().findViewById(closer).performClick();
            assertClosed(activity, "hint");
        }
    }

    @Test
    public void walkThroughPageInflates() {
        final TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        final WalkThroughForShizContentBinding page = WalkThroughForShizContentBinding.inflate(LayoutInflater.from(activity));
        // The message is read as the root's second child, so this depends on the layout's child
        // order.
        assertEquals(activity.getString(R.string.walk_through_message),
                ((TextView) page.getRoot().getChildAt(1)).getText().toString());
    }
}
