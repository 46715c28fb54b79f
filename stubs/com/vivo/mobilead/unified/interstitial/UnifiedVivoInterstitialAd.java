/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams params;
    private MediaListener mediaListener; // a plain image interstitial plays no video
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.answer(() -> {
            loaded = true;
            listener.onAdReady();
        }, () -> listener.onAdFailed(new VivoAdError(1, VivoAdManager.NOT_INIT)));
    }

    /** Shows a loaded ad over the activity, once; an ad that has not loaded shows nothing. */
    public void showAd() {
        if (!loaded) return;
        loaded = false;
        View ad = VivoAdManager.adView(activity, Color.rgb(20, 60, 160), "Close", listener::onAdClick, close -> {
            VivoAdManager.remove((View) close.getParent());
            listener.onAdClose();
        }, "Interstitial ad " + params.posId);
        activity.addContentView(ad, ad.getLayoutParams());
        listener.onAdShow();
    }
}
