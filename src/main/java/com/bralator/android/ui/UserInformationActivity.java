/*
 * Shows the user information pages in the layout's ViewPager, with UserInformationPagerAdapter
 * supplying the page fragments through the support fragment manager.
 */
package com.bralator.android.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.bralator.android.app.R;
import com.bralator.android.ui.adapter.UserInformationPagerAdapter;

/**
 * The user information pages, one after another in a pager.
 */
public class UserInformationActivity extends MfBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        ((ViewPager) findViewById(R.id.user_information_pager))
                .setAdapter(new UserInformationPagerAdapter(getSupportFragmentManager()));
    }
}
