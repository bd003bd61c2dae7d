/*
 * Hosts CorporateMenuFragment as its whole content; setContentFragment adds it only on a fresh
 * start, so a restored activity keeps the fragment the system recreated.
 */
package com.bralator.android.ui.activity;

import android.os.Bundle;

import com.bralator.android.ui.MfBaseActivity;
import com.bralator.android.ui.fragment.CorporateMenuFragment;

/**
 * The corporate menu: links to the bank's pages.
 */
public class CorporateMenuActivity extends MfBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(CorporateMenuFragment.newInstance(), savedInstanceState);
    }
}
