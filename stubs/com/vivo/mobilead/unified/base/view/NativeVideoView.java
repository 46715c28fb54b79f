/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A plain view in a video's place; start() plays for PLAY_MILLIS on the main looper. */
public class NativeVideoView extends View {
    public static final long PLAY_MILLIS = 5000;
    private MediaListener mediaListener;

    public NativeVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(120, 30, 140));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        VivoAdManager.MAIN.post(() -> {
            if (mediaListener != null) mediaListener.onVideoStart();
        });
        VivoAdManager.MAIN.postDelayed(() -> {
            if (mediaListener != null) mediaListener.onVideoCompletion();
        }, PLAY_MILLIS);
    }
}
