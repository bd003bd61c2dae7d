package com.bralator.android.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class MfFragment extends Fragment {
}
