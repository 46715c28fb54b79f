/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.Collections;

public class VivoNativeAd {
    private static int loads;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Answers one response; its creatives are image ads and video ads in turn. */
    public void loadAd() {
        VivoAdManager.answer(() -> listener.onADLoaded(Collections.singletonList(
                        new NativeResponse(listener, loads++ % 2 == 0 ? NativeResponse.MODE_IMAGE : NativeResponse.MODE_VIDEO, params.posId))),
                () -> listener.onNoAD(new AdError(1, VivoAdManager.NOT_INIT)));
    }
}
