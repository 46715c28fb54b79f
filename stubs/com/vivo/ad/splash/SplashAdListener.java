/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();
    void onADClicked();
    void onADDismissed();
    void onNoAD(AdError adError);
}
