/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeResponse {
    public static final int MODE_IMAGE = 2;
    public static final int MODE_VIDEO = 4;
    private final NativeAdListener listener;
    private final int materialMode;
    private final String posId;

    public NativeResponse(NativeAdListener listener, int materialMode, String posId) {
        this.listener = listener;
        this.materialMode = materialMode;
        this.posId = posId;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    /** The creatives are the stand-in's own placeholder images, served from the app's assets. */
    public List<String> getImgUrl() {
        return Collections.singletonList("file:///android_asset/vivo_ad_image.png");
    }

    public String getIconUrl() {
        return "file:///android_asset/vivo_ad_icon.png";
    }

    public String getTitle() {
        return (materialMode == MODE_VIDEO ? "Native video ad " : "Native image ad ") + posId;
    }

    public String getAdTag() {
        return "AD";
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams params, View view) {
        view.setOnClickListener(v -> listener.onClick(this));
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams params, View view, NativeVideoView videoView) {
        registerView(container, params, view);
    }
}
