/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    /** How long the stand-in's video plays. */
    public static final long PLAY_MILLIS = 5000;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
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

    /** Plays a loaded video over the activity, once; closed before its end, no completion comes. */
    public void showAd(Activity activity) {
        if (!loaded) return;
        loaded = false;
        Runnable completion = () -> {
            if (mediaListener != null) mediaListener.onVideoCompletion();
        };
        View ad = VivoAdManager.adView(activity, Color.rgb(0, 110, 60), "Close", listener::onAdClick, close -> {
            VivoAdManager.MAIN.removeCallbacks(completion);
            VivoAdManager.remove((View) close.getParent());
            listener.onAdClose();
        }, "Rewarded video ad " + params.posId);
        activity.addContentView(ad, ad.getLayoutParams());
        listener.onAdShow();
        if (mediaListener != null) mediaListener.onVideoStart();
        // Unlike the SDK, which plays a fetched video, this stub plays nothing and reports
        // completion after a fixed PLAY_MILLIS unless the ad is closed first.
        VivoAdManager.MAIN.postDelayed(completion, PLAY_MILLIS);
    }
}
