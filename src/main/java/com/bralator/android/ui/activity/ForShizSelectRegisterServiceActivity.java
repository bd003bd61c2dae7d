/*
 * Hosts ForShizSelectRegisterServiceFragment as the whole screen; on recreation no second fragment
 * is added, because setContentFragment skips the add when savedInstanceState is non-null.
 */
package com.bralator.android.ui.activity;

import android.os.Bundle;

import com.bralator.android.ui.MfBaseActivity;
import com.bralator.android.ui.fragment.ForShizSelectRegisterServiceFragment;

/**
 * Lets the user choose which service to register.
 */
public class ForShizSelectRegisterServiceActivity extends MfBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(new ForShizSelectRegisterServiceFragment(), savedInstanceState);
    }
}
