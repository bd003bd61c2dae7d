/*
 * Maps a service id to a colour read from resources through the application context.
 */
package com.bralator.android.manager;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.bralator.android.app.R;
import com.bralator.android.core.MfApplication;

/**
 * The colour of each service, from the colour resources.
 */
public final class AllServiceColorHolder {

    private AllServiceColorHolder() {
    }

    @ColorInt
    public static int getLocalColorByServiceId(int serviceId) {
        // The listed ids share one colour resource; every other id, unknown ones included, gets
        // the default colour.
        switch (serviceId) {
            case 107:
            case 108:
            case 3832:
            case 3833:
            case 3928:
                return ContextCompat.getColor(MfApplication.getContext(), R.color.service_color_shizuoka);
            default:
                return ContextCompat.getColor(MfApplication.getContext(), R.color.service_color_default);
        }
    }
}
