/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public final String posId;

    private NativeAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(posId);
        }
    }
}
