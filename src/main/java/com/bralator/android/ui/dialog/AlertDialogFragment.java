package com.bralator.android.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's alert dialogs.
 */
public class AlertDialogFragment extends DialogFragment {
}
