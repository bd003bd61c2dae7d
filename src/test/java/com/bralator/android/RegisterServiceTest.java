/*
 * Drives the register-service choice screen, the ForShizRecommendDirectLiteActivity prompt and
 * CorporateMenuActivity under Robolectric, asserting on clicks, result codes and the intents they
 * start. assertOpenedPage checks one started ACTION_VIEW intent for the expected URL and toolbar
 * colour, and ScreensTest reuses it. In the no-internet-banking case the choice screen starts the
 * prompt and opens a page only once the prompt returns 1.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;
import com.bralator.android.ui.activity.ForShizRecommendDirectLiteActivity;
import com.bralator.android.ui.activity.ForShizSelectRegisterServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The choice of the service to register, Recommend Direct Lite and the corporate menu. */
@RunWith(RobolectricTestRunner.class)
public class RegisterServiceTest {

    /** Asserts that the next started activity is the page of urlRes in the Shizuoka service colour. */
    static void assertOpenedPage(Activity activity, int urlRes) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order; if nothing was started it is null and getAction fails.
        final Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(urlRes), page.getDataString());
        assertEquals(activity.getColor(R.color.service_color_shizuoka),
                page.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void chosenRowOpensItsServicePage() {
        final Activity activity = Robolectric.setupActivity(ForShizSelectRegisterServiceActivity.class);
        // Pressing positive before any row is chosen starts nothing.
        activity.findViewById(R.id.btn_positive).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clicking row 2 and then checker 3 leaves only index 2 checked: the choice is single, the
        // last click wins, and a checker click selects its row just as a row click does.
        activity.findViewById(R.id.selection_item2).performClick();
        activity.findViewById(R.id.selection_item3_checker).performClick();
        final View[] checkers = {activity.findViewById(R.id.selection_item1_checker),
                activity.findViewById(R.id.selection_item2_checker), activity.findViewById(R.id.selection_item3_checker),
                activity.findViewById(R.id.selection_item4_checker), activity.findViewById(R.id.selection_item5_checker)};
        for (int i = 0; i < checkers.length; i++) {
            assertEquals(i == 2, ((Checkable) checkers[i]).isChecked());
        }
        activity.findViewById(R.id.btn_positive).performClick();
        // The third row leads to the web wallet URL.
        assertOpenedPage(activity, R.string.corporate_link_web_wallet_url);

        activity.findViewById(R.id.btn_negative).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsAndOkClosesIt() {
        final Activity activity = Robolectric.setupActivity(ForShizSelectRegisterServiceActivity.class);
        activity.findViewById(R.id.btn_help).performClick();
        final AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btn_ok).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void noInternetBankingRecommendsDirectLite() {
        final Activity activity = Robolectric.setupActivity(ForShizSelectRegisterServiceActivity.class);
        activity.findViewById(R.id.selection_item5).performClick();
        // Result 2 comes first: nothing opens and the choice stays, so positive starts the prompt
        // again; result 1 then leads to the direct light page checked after the loop.
        for (int result : new int[]{2, 1}) {
            activity.findViewById(R.id.btn_positive).performClick();
            final Intent recommend = shadowOf(activity).getNextStartedActivity();
            assertEquals(ForShizRecommendDirectLiteActivity.class.getName(), recommend.getComponent().getClassName());
            shadowOf(activity).receiveResult(recommend, result, null);
            // Idling the main looper lets the activity handle the delivered result before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (result == 2) {
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
        assertOpenedPage(activity, R.string.corporate_link_shiz_direct_light_url);
    }

    @Test
    public void recommendDirectLiteAnswersOneOrTwo() {
        final Activity apply = Robolectric.setupActivity(ForShizRecommendDirectLiteActivity.class);
        apply.findViewById(R.id.btn_positive).performClick();
        // Positive answers 1 and negative answers 2, each finishing the prompt; these are the
        // codes the choice screen reacts to above.
        assertEquals(1, shadowOf(apply).getResultCode());
        assertTrue(apply.isFinishing());

        final Activity back = Robolectric.setupActivity(ForShizRecommendDirectLiteActivity.class);
        back.findViewById(R.id.btn_negative).performClick();
        assertEquals(2, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());
    }

    @Test
    public void eachCorporateLinkOpensItsPage() {
        final Activity activity = Robolectric.setupActivity(CorporateMenuActivity.class);
        final int[][] links = {
                {R.id.frameLinkHp, R.string.corporate_link_hp_url},
                {R.id.frameLinkOpeningOfAccount, R.string.corporate_link_opening_of_account_url},
                {R.id.frameLinkShizDirect, R.string.corporate_link_shiz_direct_url},
                {R.id.frameLinkShizDirectLight, R.string.corporate_link_shiz_direct_light_url},
                {R.id.frameLinkWebWallet, R.string.corporate_link_web_wallet_url},
                {R.id.frameLinkJoyca, R.string.corporate_link_joyca_url}};
        // Each frame click must open exactly its own URL; because assertOpenedPage takes one
        // intent per pass, an extra start from one click would shift onto the next link and fail.
        for (int[] link : links) {
            activity.findViewById(link[0]).performClick();
            assertOpenedPage(activity, link[1]);
        }
    }
}
