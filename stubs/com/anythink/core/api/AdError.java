// Stand-in for the ad SDK's error, which can't be had here; it carries the reason for a failure.
package com.anythink.core.api;

public class AdError {
    private final String reason;

    public AdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "AdError: " + reason;
    }
}
