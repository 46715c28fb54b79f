/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    /** How long the splash stays before it is dismissed by itself. */
    public static final long DISPLAY_MILLIS = 4000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /** Adds the splash over the window; dismissing it is reported once, and the app removes the view. */
    public void loadAd() {
        VivoAdManager.answer(() -> {
            boolean[] dismissed = new boolean[1];
            Runnable dismiss = () -> {
                if (dismissed[0]) return;
                dismissed[0] = true;
                listener.onADDismissed();
            };
            LinearLayout splash = VivoAdManager.adView(activity, Color.rgb(60, 60, 60), "Skip", listener::onADClicked, skip -> dismiss.run(),
                    params.appTitle, params.appDesc, "Splash ad " + params.posId);
            splash.setOrientation(params.splashOrientation == 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(splash);
            listener.onADPresent();
            VivoAdManager.MAIN.postDelayed(dismiss, DISPLAY_MILLIS);
        }, () -> listener.onNoAD(new AdError(1, VivoAdManager.NOT_INIT)));
    }
}
