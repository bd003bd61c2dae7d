/*
 * Tests in Robolectric the home screen driven by the group's single config, the clicks that leave
 * it, and the start-up dialog. launchHome resolves the manifest's launcher intent and sets the
 * activity up through resume. The helpers idle the main looper before reading fragments and turn
 * the shadow's next started intent into a class. Preferences written before a launch decide
 * whether the dialog appears, so every dialog test sets them first.
 */
package com.bralator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfig;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.common.ForXAppGroupConfig;
import com.bralator.android.manager.ForShizOverrideHomeManager;
import com.bralator.android.ui.activity.CorporateMenuActivity;
import com.bralator.android.ui.activity.ForShizSelectRegisterServiceActivity;
import com.bralator.android.ui.activity.TopActivity;
import com.bralator.android.ui.dialog.ForShizStartUpAggregationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home, the ForX configuration, the home override and the start-up dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The tag the dialog is found by; it must equal the tag used when the dialog is shown.
     */
    private static final String START_UP_DIALOG = "dialog_tag_start_up_dialog";

    /** Starts the launcher activity of the manifest, as Android does. */
    @SuppressWarnings("unchecked")
    static ActivityController<TopActivity> launchHome() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast to TopActivity holds only while the manifest's launcher is TopActivity; setup()
        // drives create, start, post-create, resume and visible.
        final Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return (ActivityController<TopActivity>) Robolectric.buildActivity(launcher, launch).setup();
    }

    private static void setNotificationPrefs(boolean showReleaseNote) {
        // Uses commit so the values are written before the next launch reads them; the aggregation
        // key always starts true so a decline can be seen turning it false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("show_release_note", showReleaseNote)
                .putBoolean("PREF_KEY_TRY_INTRODUCTION_OF_AGGREGATION", true)
                .commit();
    }

    private static Fragment startUpDialog(Activity activity) {
        // Idling first lets pending fragment transactions run, so the dialog is found once shown
        // and absent once dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TopActivity) activity).getSupportFragmentManager().findFragmentByTag(START_UP_DIALOG);
    }

    private static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // launch; with none left it returns null and this throws.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheAggregationCardOfTheConfig() throws Exception {
        final TopActivity home = launchHome().get();
        assertEquals("静岡銀行", ((TextView) home.findViewById(R.id.home_aggregation_card_link)).getText().toString());
        final ImageView logo = home.findViewById(R.id.home_aggregation_card_logo);
        assertEquals(R.drawable.home_logo_icon, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The builder starts TopActivity from home itself; only the target class is checked, not
        // the CLEAR_TOP flag.
        TopActivity.createHomeIntentBuilder(home).start();
        assertEquals(TopActivity.class, nextStarted(home));
    }

    @Test
    public void groupHoldsTheOneShizuokaConfig() {
        final ForXAppGroupConfig group = ForXAppConfigManager.getAppGroup();
        assertEquals("静岡銀行", group.getName());
        // A size of one is what every get(0) in the screens relies on.
        assertEquals(1, group.getAppConfigs().size());
        final ForXAppConfig config = group.getAppConfigs().get(0);
        assertEquals(CorporateMenuActivity.class, config.getHomeAggregationCardLinkInfo().getActivity());
        assertEquals(R.drawable.home_logo_icon, config.getHomeAggregationCardLogoImageResId());
        assertEquals("静岡", config.getProfileInitValue().getPrefecture());
        assertTrue(config.getOverrideHomeManager() instanceof ForShizOverrideHomeManager);
        assertEquals(6, config.getPreRegServices().size());
    }

    @Test
    public void cardOpensTheServiceChoiceAndLinkTheCorporateMenu() throws Exception {
        final TopActivity home = launchHome().get();
        home.findViewById(R.id.home_aggregation_card).performClick();
        assertEquals(ForShizSelectRegisterServiceActivity.class, nextStarted(home));
        home.findViewById(R.id.home_aggregation_card_link).performClick();
        assertEquals(CorporateMenuActivity.class, nextStarted(home));
    }

    @Test
    public void startUpDialogShowsOnceAndNegativeDeclines() throws Exception {
        setNotificationPrefs(true);
        final ActivityController<TopActivity> controller = launchHome();
        final Fragment dialog = startUpDialog(controller.get());
        assertTrue(dialog instanceof ForShizStartUpAggregationDialogFragment);
        assertFalse(((DialogFragment) dialog).isCancelable());

        // Pausing and resuming runs onResume again; finding one fragment shows the dialog was not
        // added a second time.
        controller.pause().resume();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());

        ((DialogFragment) dialog).requireDialog().findViewById(R.id.btn_negative).performClick();
        assertNull(startUpDialog(controller.get()));
        // The read defaults to true, so the assertion passes only if the decline stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("PREF_KEY_TRY_INTRODUCTION_OF_AGGREGATION", true));
    }

    @Test
    public void startUpDialogPositiveOpensTheServiceChoice() throws Exception {
        setNotificationPrefs(true);
        final TopActivity home = launchHome().get();
        ((DialogFragment) startUpDialog(home)).requireDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(ForShizSelectRegisterServiceActivity.class, nextStarted(home));
        // The positive button both starts the service choice and dismisses the dialog.
        assertNull(startUpDialog(home));
    }

    @Test
    public void noStartUpDialogBeforeTheReleaseNoteOrForMailUsers() throws Exception {
        setNotificationPrefs(false);
        // With show_release_note false no dialog appears, even though the aggregation key is true.
        assertNull(startUpDialog(launchHome().get()));

        setNotificationPrefs(true);
        // A stored mail authentication value suppresses the dialog even with both flags true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_mail_authentication", "user@example.com").commit();
        assertNull(startUpDialog(launchHome().get()));
    }
}
