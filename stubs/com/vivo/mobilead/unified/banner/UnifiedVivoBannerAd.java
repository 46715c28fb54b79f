/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final UnifiedVivoBannerAdListener listener;
    private final TextView view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.listener = listener;
        // One plain view per banner object, of a banner's size (320 x 50 dp).
        float density = activity.getResources().getDisplayMetrics().density;
        // Unlike the SDK, which fetches its banner creative from the ad service, this stub builds
        // one fixed local view that every load hands back.
        view = new TextView(activity);
        view.setText("Banner ad " + params.posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(230, 120, 0));
        view.setGravity(Gravity.CENTER);
        view.setMinimumWidth((int) (320 * density));
        view.setMinimumHeight((int) (50 * density));
        view.setOnClickListener(v -> {
            if (!destroyed) listener.onAdClick();
        });
    }

    public void loadAd() {
        VivoAdManager.answer(() -> {
            if (!destroyed) listener.onAdReady(view);
        }, () -> {
            if (!destroyed) listener.onAdFailed(new VivoAdError(1, VivoAdManager.NOT_INIT));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
