/* Stand-in for the vivo ad SDK: a plain replacement that lets the app's adapter run; no ad service behind it. */
package com.vivo.mobilead.splash;

public class SplashAdParams {
    public final String posId;
    public final int fetchTimeout;
    public final String appTitle;
    public final String appDesc;
    public final int splashOrientation;

    private SplashAdParams(Builder builder) {
        posId = builder.posId;
        fetchTimeout = builder.fetchTimeout;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
        splashOrientation = builder.splashOrientation;
    }

    public static class Builder {
        private final String posId;
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;
        private int splashOrientation;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        /** 1 in portrait, 2 in landscape. */
        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
