package com.bralator.android.model.eventlog;

import java.io.Serializable;

/**
 * Builds the descriptions that event logs carry.
 */
public final class EventLogBuilder {

    private EventLogBuilder() {
    }

    /** Why the premium screen was opened. */
    public static class PremiumDescription implements Serializable {

        private EventParam.FunctionName function;

        public PremiumDescription paramFunction(EventParam.FunctionName function) {
            this.function = function;
            return this;
        }

        public String build() {
            return "function=" + function;
        }
    }
}
