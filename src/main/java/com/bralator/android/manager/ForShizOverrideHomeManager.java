/*
 * Customizes the home-screen hooks of ForXOverrideHomeManager. It never overrides home navigation,
 * and it opens the register-service selection screen when a non-aggregation card is tapped. On
 * user notification it shows a start-up aggregation dialog only when the release-note flag is set,
 * no mail-authentication key exists and the aggregation introduction flag is set. mStartUpDialog
 * is shared state: it is set when the dialog is created and cleared in onPreDismiss, which fires
 * because this manager registers itself as the dialog's dismiss listener.
 */
package com.bralator.android.manager;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralator.android.core.MfPreferences;
import com.bralator.android.ui.MfBaseActivity;
import com.bralator.android.ui.activity.ForShizSelectRegisterServiceActivity;
import com.bralator.android.ui.dialog.ForShizStartUpAggregationDialogFragment;

/**
 * ForX対応用のHome画面遷移処理Manager.
 */
public class ForShizOverrideHomeManager extends ForXOverrideHomeManager implements ForShizStartUpAggregationDialogFragment.OnDismissListener {

    /**
     * The same tag is used to look up an existing dialog fragment and to show the new one, so a
     * leftover instance can be found and replaced.
     */
    private static final String DIALOG_TAG_START_UP_DIALOG = "dialog_tag_start_up_dialog";

    /**
     * Holds the dialog from its creation until onPreDismiss clears it; non-null makes
     * showStartUpDialog reattach instead of creating.
     */
    private ForShizStartUpAggregationDialogFragment mStartUpDialog;

    @Override
    public boolean handleOverrideHome(MfBaseActivity activity) {
        // Home画面の遷移は上書きしない
        return false;
    }

    @Override
    public boolean handleClickNonAggregationCard(MfBaseActivity activity) {
        showSelectRegisterService(activity);
        // Returns true even when the activity is null or finishing and nothing is started.
        return true;
    }

    @Override
    public boolean handleUserNotificationRest(MfBaseActivity activity) {
        // The checks run in order, and the first failing one returns false; true is returned only
        // after all three pass.
        if (!MfPreferences.getBoolean("show_release_note", false)) {
            // release note見ていない場合、何もしない
            return false;
        }

        if (MfPreferences.contains("pref_key_mail_authentication")) {
            // メール認証ユーザの場合、何もしない
            return false;
        }

        if (!MfPreferences.getBoolean("PREF_KEY_TRY_INTRODUCTION_OF_AGGREGATION", false)) {
            // 分割統合導入案内ダイアログ表示済みでない場合、何もしない
            return false;
        }

        showStartUpDialog(activity);
        return true;
    }

    @Override
    public void onPreDismiss(DialogFragment dialogFragment) {
        // Only the start-up dialog clears the reference, so other dialogs using this listener
        // leave it intact.
        if (dialogFragment instanceof ForShizStartUpAggregationDialogFragment) {
            mStartUpDialog = null;
        }
    }

    @Override
    public void onPostDismiss(DialogFragment dialogFragment) {

    }

    private void showStartUpDialog(MfBaseActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            final FragmentManager fm = activity.getSupportFragmentManager();
            if (mStartUpDialog != null) {
                // ダイアログが既に表示されている場合、新たには表示せず、表示中のダイアログにリスナーを再設定する
                final Fragment fragment = fm.findFragmentByTag(DIALOG_TAG_START_UP_DIALOG);
                // If no fragment with the tag is found, nothing is shown and the old reference is
                // kept.
                if (fragment instanceof ForShizStartUpAggregationDialogFragment) {
                    mStartUpDialog = (ForShizStartUpAggregationDialogFragment) fragment;
                    mStartUpDialog.setOnDismissListener(this);
                }
            } else {
                activity.runOnUiThread(() -> {
                    mStartUpDialog = new ForShizStartUpAggregationDialogFragment();
                    mStartUpDialog.setOnDismissListener(this);

                    // ダイアログを表示する
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Any leftover fragment under the tag is removed in the same transaction that
                    // shows the new dialog.
                    final Fragment fragment = fm.findFragmentByTag(DIALOG_TAG_START_UP_DIALOG);
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    mStartUpDialog.show(transaction, DIALOG_TAG_START_UP_DIALOG);
                });
            }
        }
    }

    private void showSelectRegisterService(MfBaseActivity activity) {
        // Null or finishing activities are skipped silently.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, ForShizSelectRegisterServiceActivity.class));
        }
    }
}
