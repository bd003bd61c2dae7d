package com.bralator.android.ui.activity;

import android.os.Bundle;

import com.bralator.android.ui.MfBaseActivity;
import com.bralator.android.ui.fragment.ForShizRecommendDirectLiteFragment;

/**
 * Recommends Direct Lite; answers its caller with result 1 (apply) or 2 (back).
 */
public class ForShizRecommendDirectLiteActivity extends MfBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment(ForShizRecommendDirectLiteFragment.newInstance(), savedInstanceState);
    }
}
