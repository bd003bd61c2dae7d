/*
 * Runs the home screen from the group's first ForXAppConfig. onCreate keeps that config and fills
 * the aggregation card's logo and link from it. The link starts the activity class named in the
 * link info, and a card click hands control to the config's override-home manager. On each resume
 * the manager may take over home through handleOverrideHome; handleUserNotificationRest runs only
 * when that returns false. HomeIntentBuilder lets other screens return here.
 */
package com.bralator.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfig;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.manager.ForXOverrideHomeManager;
import com.bralator.android.ui.MfBaseActivity;

/**
 * Home: the aggregation card of the ForX app config, whose link opens the config's activity.
 */
public class TopActivity extends MfBaseActivity {

    private ForXAppConfig mAppConfig;

    public static HomeIntentBuilder createHomeIntentBuilder(Context context) {
        return new HomeIntentBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        // Kept as a field because the card's click handler and onResume read it after onCreate has
        // returned.
        mAppConfig = ForXAppConfigManager.getAppGroup().getAppConfigs().get(0);

        final ForXAppConfig.ActivityLinkInfoModel linkInfo = mAppConfig.getHomeAggregationCardLinkInfo();
        ((ImageView) findViewById(R.id.home_aggregation_card_logo))
                .setImageResource(mAppConfig.getHomeAggregationCardLogoImageResId());
        final TextView link = findViewById(R.id.home_aggregation_card_link);
        link.setText(linkInfo.getTitle());
        link.setOnClickListener(v -> startActivity(new Intent(this, linkInfo.getActivity())));
        // No account is aggregated yet, so the card is the non-aggregation card.
        findViewById(R.id.home_aggregation_card).setOnClickListener(
                v -> mAppConfig.getOverrideHomeManager().handleClickNonAggregationCard(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        final ForXOverrideHomeManager manager = mAppConfig.getOverrideHomeManager();
        // onResume runs after onCreate and again on every return to this screen, so this decision
        // is made each time home is shown.
        if (!manager.handleOverrideHome(this)) {
            manager.handleUserNotificationRest(this);
        }
    }

    public static class HomeIntentBuilder {
        private final Context mContext;

        HomeIntentBuilder(Context context) {
            mContext = context;
        }

        public void start() {
            // CLEAR_TOP makes an existing TopActivity in the task come to the front with the
            // activities above it finished, rather than stacking a new home.
            mContext.startActivity(new Intent(mContext, TopActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
