package com.bralator.android.manager;

import com.bralator.android.ui.MfBaseActivity;

/**
 * Lets a ForX build take over parts of the home screen; each method returns true when it handled
 * the step.
 */
public abstract class ForXOverrideHomeManager {

    public abstract boolean handleOverrideHome(MfBaseActivity activity);

    public abstract boolean handleClickNonAggregationCard(MfBaseActivity activity);

    public abstract boolean handleUserNotificationRest(MfBaseActivity activity);
}
