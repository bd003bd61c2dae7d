package com.bralator.android.model.eventlog;

/**
 * Parameter values of the app's event logs.
 */
public final class EventParam {

    private EventParam() {
    }

    /** The function that led the user to the premium screen. */
    public enum FunctionName {
        Group
    }
}
