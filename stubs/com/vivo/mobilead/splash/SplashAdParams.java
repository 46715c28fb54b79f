/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.splash;

public class SplashAdParams {
    public final String posId;
    public int fetchTimeout, splashOrientation;
    public String appTitle, appDesc;

    private SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final SplashAdParams params;

        public Builder(String posId) {
            params = new SplashAdParams(posId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        /** 1 in portrait, 2 in landscape. */
        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
