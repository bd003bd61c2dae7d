/*
 * Tests the app's REST client and the registration consent dialog against the HTTP server held by
 * the ApiStandInRule, whose takeCall hands back each recorded request. The client is reached
 * through MfApplication, whose cookie manager keeps the session cookie the tests inspect. Dialog
 * flows run on Robolectric's main looper while network results arrive on other threads, so await
 * alternates idling the looper with short sleeps. The last test checks the Gson that ApiModule
 * builds from its date, BigDecimal and Boolean serializers.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralator.android.app.R;
import com.bralator.android.core.MfApplication;
import com.bralator.android.di.ApiModule;
import com.bralator.android.model.CommonResultModel;
import com.bralator.android.ui.PrivacyPolicyActivity;
import com.bralator.android.ui.TermsOfUseActivity;
import com.bralator.android.ui.activity.TopActivity;
import com.bralator.android.ui.dialog.RegenerateAlertDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.function.Supplier;

import retrofit2.Response;
import standin.ApiStandInServer;

/** The REST client against the API stand-in, and the consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Rule
    public final ApiStandInRule standIn = new ApiStandInRule();

    /** Runs the main looper until the supplier answers, as results come back from other threads. */
    static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // Polls up to 500 times with a 20 ms sleep, about ten seconds plus looper work, before
        // failing; the looper is idled first so callbacks posted from a background thread run
        // before the supplier is asked.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            final T value = supplier.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail always throws AssertionError; Java still requires the return that follows.
        fail("nothing came");
        return null;
    }

    @Test
    public void callsCarryTheUserAgentAndKeepTheSessionCookie() throws Exception {
        // execute runs the call synchronously on this thread, so the server already holds the
        // request when takeCall asks for it.
        final Response<CommonResultModel> register =
                MfApplication.getRestClient().getRestApiService().getRegister().execute();
        assertEquals("success", register.body().getResult());
        final ApiStandInServer.Call first = standIn.server.takeCall(5000);
        assertEquals("/register", first.path);
        // Exactly one User-Agent header, with the app's prefix, is sent.
        assertEquals(1, first.userAgents.size());
        assertTrue(first.userAgents.get(0), first.userAgents.get(0).startsWith("BralatorAndroid/12.8.0/FORX_SHIZ/2.20.1/321021224/UnitInfo/"));
        // The first call has no cookie; the second must send the session cookie the first response
        // set, which shows the cookie manager keeps it.
        assertNull(first.cookie);

        MfApplication.getRestClient().getRestApiService().getRegister().execute();
        assertTrue(standIn.server.takeCall(5000).cookie.startsWith(ApiStandInServer.SESSION_COOKIE + "="));
    }

    @Test
    public void userAgentKeepsAsciiDigitsInAPersianLocale() throws Exception {
        final Locale before = Locale.getDefault();
        // In fa-IR default-locale number formatting can yield non-ASCII digits, which would break
        // the prefix check; the locale is restored in finally before the assertion runs.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            MfApplication.getRestClient().getRestApiService().getRegister().execute();
        } finally {
            Locale.setDefault(before);
        }
        final String userAgent = standIn.server.takeCall(5000).userAgents.get(0);
        assertTrue(userAgent, userAgent.startsWith("BralatorAndroid/12.8.0/FORX_SHIZ/2.20.1/321021224/UnitInfo/"));
    }

    private static RegenerateAlertDialogFragment showConsent(AppCompatActivity activity) {
        final RegenerateAlertDialogFragment consent = new RegenerateAlertDialogFragment();
        consent.show(activity.getSupportFragmentManager(), RegenerateAlertDialogFragment.TAG);
        // Idling runs the pending fragment transaction so the dialog exists before requireDialog,
        // which throws while it is still null.
        shadowOf(Looper.getMainLooper()).idle();
        return consent;
    }

    private static void agree(Dialog dialog) {
        // Agree stays disabled with one box checked and becomes enabled only once both are.
        dialog.findViewById(R.id.check_terms_of_money_forward).performClick();
        assertFalse(dialog.findViewById(R.id.btn_agree).isEnabled());
        dialog.findViewById(R.id.check_provision_to_3rd_party).performClick();
        assertTrue(dialog.findViewById(R.id.btn_agree).isEnabled());
        dialog.findViewById(R.id.btn_agree).performClick();
    }

    @Test
    public void agreeRegistersAndOpensHome() throws Exception {
        final AppCompatActivity activity = Robolectric.setupActivity(TopActivity.class);
        final Dialog dialog = showConsent(activity).requireDialog();
        assertFalse(dialog.findViewById(R.id.btn_agree).isEnabled());
        agree(dialog);
        // Registration answers on another thread, so await polls until a start of TopActivity is
        // recorded.
        final Intent home = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(TopActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/register", standIn.server.takeCall(5000).path);
    }

    @Test
    public void failedRegisterClearsTheSessionAndTellsSo() throws Exception {
        // A first successful register puts a session cookie in the store, so its later absence
        // shows the failure path cleared it; stopping the server makes the consent's register call
        // fail.
        MfApplication.getRestClient().getRestApiService().getRegister().execute();
        assertFalse(MfApplication.getCookieManager().getCookieStore().getCookies().isEmpty());
        standIn.server.stop();

        final AppCompatActivity activity = Robolectric.setupActivity(TopActivity.class);
        final RegenerateAlertDialogFragment consent = showConsent(activity);
        agree(consent.requireDialog());
        // The supplier yields null until the latest dialog shown is an AlertDialog, so await keeps
        // polling until the failure dialog appears.
        final AlertDialog failure = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals(activity.getString(R.string.regenerate_failed_message_),
                ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        assertTrue(MfApplication.getCookieManager().getCookieStore().getCookies().isEmpty());

        // The positive button dismisses the failure dialog, and the consent fragment is gone from
        // the fragment manager too.
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failure.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RegenerateAlertDialogFragment.TAG));
    }

    @Test
    public void labelsOpenTheirPagesAndCancelClearsTheSession() throws Exception {
        final AppCompatActivity activity = Robolectric.setupActivity(TopActivity.class);
        // Each row holds the label's view id as text, the screen class it must start, and the URL
        // its WebView must load; Integer.parseInt turns the id back.
        final String[][] pages = {
                {"" + R.id.label_register_terms_of_use_and_privacy_policy_tou, TermsOfUseActivity.class.getName(), "https://example.com/terms"},
                {"" + R.id.label_check_provision_to_third_party_forx, TermsOfUseActivity.class.getName(), "https://example.com/terms#data_permission"},
                {"" + R.id.label_register_terms_of_use_and_privacy_policy_pp, PrivacyPolicyActivity.class.getName(), "https://example.com/privacy#treatment"}};
        final RegenerateAlertDialogFragment consent = showConsent(activity);
        for (String[] page : pages) {
            consent.requireDialog().findViewById(Integer.parseInt(page[0])).performClick();
            final Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(page[1], intent.getComponent().getClassName());
            // The started intent is fed to a real build of that activity, whose content view's
            // first child is taken as its WebView.
            final Activity screen = Robolectric.buildActivity(
                    Class.forName(page[1]).asSubclass(Activity.class), intent).setup().get();
            final WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(page[2], shadowOf(webView).getLastLoadedUrl());
        }

        // A fresh register sets a cookie so that cancelling the dialog has a session to clear.
        MfApplication.getRestClient().getRestApiService().getRegister().execute();
        consent.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MfApplication.getCookieManager().getCookieStore().getCookies().isEmpty());
    }

    /**
     * Plain camelCase fields; the JSON below uses snake_case keys, so the Gson from ApiModule must
     * map the names.
     */
    static class Sample {
        Boolean isPremium;
        Boolean hasGroup;
        BigDecimal amount;
        Date updatedAt;
    }

    @Test
    public void gsonReadsSnakeCaseWithTheThreeSerializers() {
        final ApiModule module = ApiModule.getInstance();
        final Gson gson = module.provideGson(module.provideDateSerializer(),
                module.provideBigDecimalSerializer(), module.provideBooleanSerializer());
        // is_premium as the number 1 and has_group as false both reach Boolean, and the amount
        // arrives as a string.
        final Sample sample = gson.fromJson("{\"is_premium\":1,\"has_group\":false,"
                + "\"amount\":\"1234.50\",\"updated_at\":\"2026-12-17T10:41:00+09:00\"}", Sample.class);
        assertTrue(sample.isPremium);
        assertFalse(sample.hasGroup);
        // BigDecimal.equals compares scale too, so this also proves the trailing zero of 1234.50
        // is kept.
        assertEquals(new BigDecimal("1234.50"), sample.amount);
        // The +09:00 offset is applied, giving one fixed instant in epoch milliseconds.
        assertEquals(1797471660000L, sample.updatedAt.getTime());
        // The number 0 reads as false.
        assertFalse(gson.fromJson("{\"is_premium\":0}", Sample.class).isPremium);
        final Sample written = new Sample();
        written.amount = new BigDecimal("0.10");
        written.updatedAt = sample.updatedAt;
        // The output opens with amount, so the null Boolean fields are left out; amount is written
        // as the number 0.10 with its scale, and the date as a string that reads back to the same
        // instant.
        final String json = gson.toJson(written);
        assertTrue(json, json.startsWith("{\"amount\":0.10,\"updated_at\":\"2026-12-17T"));
        assertEquals(sample.updatedAt, gson.fromJson(json, Sample.class).updatedAt);
        // A word for a Boolean, a grouped number for an amount and a day-first date each make
        // fromJson throw JsonParseException instead of yielding a default.
        for (String bad : new String[]{"{\"is_premium\":\"yes\"}", "{\"amount\":\"1,000\"}", "{\"updated_at\":\"17/12/2026\"}"}) {
            try {
                gson.fromJson(bad, Sample.class);
                fail(bad);
            } catch (JsonParseException expected) {
                assertNotNull(expected);
            }
        }
    }
}
