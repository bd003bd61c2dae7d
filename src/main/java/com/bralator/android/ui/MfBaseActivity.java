package com.bralator.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's activities.
 */
public class MfBaseActivity extends AppCompatActivity {

    /**
     * Puts the fragment on screen as the whole content, unless it is being restored.
     */
    protected void setContentFragment(Fragment fragment, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
