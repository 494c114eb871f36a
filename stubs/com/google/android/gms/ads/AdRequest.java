package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. No ad network is reached with it, so the test device ids
 * that callers add are not kept.
 */
public class AdRequest {

    public static class Builder {
        public final TestDevices a = new TestDevices();

        /** Adds a test device. */
        public Builder b(String deviceId) {
            a.a(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static class TestDevices {
        /** Adds a test device. */
        public void a(String deviceId) {
        }
    }
}
