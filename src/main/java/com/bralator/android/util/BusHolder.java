/*
 * Keeps a single Otto Bus for the whole process; get() returns it for registering, and post()
 * forwards events to it.
 */
package com.bralator.android.util;

import com.squareup.otto.Bus;

/**
 * The app's one event bus.
 */
public final class BusHolder {

    private static final Bus BUS = new Bus();

    private BusHolder() {
    }

    public static Bus get() {
        return BUS;
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
