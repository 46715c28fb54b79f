/* Stand-in for the vivo ad SDK: a plain replacement that lets the app's adapter run; no ad service behind it. */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);
    void onAdFailed(VivoAdError vivoAdError);
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
