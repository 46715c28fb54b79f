/*
 * Fields are public and written from outside. AdManager sets isRemoveAds on all adapters and
 * adSplashCallBack before loadSplashAds, and checks isInit and isOut() before routing any call.
 * initAd fills mActivity, isDebug and mConfigValue from the manifest but never sets isInit, so
 * AdManager serves this adapter only once something else sets it.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

/** What every ad network adapter shares: its state, its callbacks and the calls AdManager makes. */
public abstract class AdBaseAdapter {
    public Activity mActivity;
    /**
     * Created empty, so every id reads null until initAd runs, and stays null for an entry the
     * manifest lacks.
     */
    public ConfigValue mConfigValue = new ConfigValue();
    public boolean isDebug;
    public boolean isInit;
    public boolean isRemoveAds;

    public boolean isTryShowBanner, isBannerReady, isBannerLoading;
    public boolean isInterReady, isInterLoading;
    public boolean isVideoReady, isVideoLoading, isVideoPlayFinish;
    public boolean isNativeReady, isNativeLoading;
    public boolean isSplashReady, isSplashLoading;

    /**
     * The show methods take their callback as an argument, while the splash one is put on this
     * field by AdManager.showSplash.
     */
    public AdManager.AdCallBack adBannerCallBack, adInterCallBack, adVideoCallBack, adNativeCallBack, adSplashCallBack;

    /** The ad network's ids, read from the app manifest's meta-data named "<adName in lower case>.app.id" and so on. */
    public static class ConfigValue {
        public String appId, bannerKey, interKey, videoKey, nativeKey, splashKey;

        @Override
        public String toString() {
            // StartTest looks for a log line containing "appId=..., bannerKey=..." in this order,
            // so reordering the fields can break that test.
            return "appId=" + appId + ", bannerKey=" + bannerKey + ", interKey=" + interKey + ", videoKey=" + videoKey
                    + ", nativeKey=" + nativeKey + ", splashKey=" + splashKey;
        }
    }

    public void initAd(Activity activity) {
        mActivity = activity;
        isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Bundle metaData = null;
        try {
            // GET_META_DATA is required: without it the returned ApplicationInfo carries no
            // metaData Bundle.
            metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // metaData then stays null, so every id below becomes null instead of initAd failing.
            Log.e("AdManager", "[" + adName() + "] no application info", e);
        }
        // For an adName of "VIVO" the keys become "vivo.app.id", "vivo.banner.key" and so on.
        String prefix = adName().toLowerCase() + ".";
        mConfigValue.appId = meta(metaData, prefix + "app.id");
        mConfigValue.bannerKey = meta(metaData, prefix + "banner.key");
        mConfigValue.interKey = meta(metaData, prefix + "inter.key");
        mConfigValue.videoKey = meta(metaData, prefix + "video.key");
        mConfigValue.nativeKey = meta(metaData, prefix + "native.key");
        mConfigValue.splashKey = meta(metaData, prefix + "splash.key");
    }

    // A numeric value in the manifest comes back from the Bundle as a number, not a String.
    protected static String meta(Bundle metaData, String key) {
        Object value = metaData == null ? null : metaData.get(key);
        // An Integer 105000001 becomes "105000001"; an empty string stays empty rather than
        // turning null.
        return value == null ? null : value.toString();
    }

    public abstract void showBanner(AdManager.AdCallBack adBannerCallBack);
    public abstract void hideBanner();
    public abstract void showInter(AdManager.AdCallBack adInterCallBack);
    public abstract boolean isVideoReady();
    public abstract void showVideo(AdManager.AdCallBack adVideoCallBack);
    public abstract void showNative(ViewGroup nativeView, AdManager.AdCallBack adNativeCallBack);
    public abstract void hideNative();
    public abstract void onDestroy();
    public abstract void loadBannerAds();
    public abstract void loadInterAds();
    public abstract void loadRewardAds();
    public abstract void loadNativeAds();
    public abstract void loadSplashAds();
    public abstract String adName();
    public abstract boolean isOut();
}
