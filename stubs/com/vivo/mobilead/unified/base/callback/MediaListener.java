/* Stand-in for the vivo ad SDK: a plain replacement that lets the app's adapter run; no ad service behind it. */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoPlay();
    void onVideoError(VivoAdError vivoAdError);
    void onVideoCompletion();
}
