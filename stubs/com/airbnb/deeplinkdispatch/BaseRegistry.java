/*
 * Stand-in for the deep link dispatch library's BaseRegistry, not served at a version that has
 * it: holds the match index and the path segment replacement keys a generated registry hands it.
 */
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {

    private final byte[] matchIndex;
    private final String[] pathSegmentReplacementKeys;

    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }
}
