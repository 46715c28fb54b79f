/*
 * Keeps one lazily made instance with a list of ad adapters and routes the app's ad calls to them.
 * initAd must run first: it loads each named adapter class, then initialises every adapter in the
 * list. Each show, hide, video-ready and destroy call then goes to the first adapter that is
 * initialised and not out. When there is none, the call does nothing, or answers false. Besides
 * initAd, only setRemoveAds reaches every adapter.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ixdaro.ad.adapter.AdBaseAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The app's one entry to the ads: it registers the adapters and hands each call to one that can serve it. */
public class AdManager {
    /** The adapters, loaded by name; each one's static block registers its shared instance. */
    private static final String[] ADAPTER_CLASSES = {"com.ixdaro.ad.adapter.VIVOAdapter"};
    /**
     * Made by the first ins() call; ins() is synchronized so concurrent first calls still share
     * one instance.
     */
    private static AdManager instance;
    /**
     * Order counts: adapter() serves the first usable entry, so the earliest registered adapter
     * wins.
     */
    private final List<AdBaseAdapter> adapters = new ArrayList<>();

    public interface AdCallBack {
        void onStart(JSONObject result);
        void onFinish(JSONObject result);
        void onClick(JSONObject result);
    }

    public static synchronized AdManager ins() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        adapters.add(adapter);
    }

    public void initAd(Activity activity) {
        for (String name : ADAPTER_CLASSES) {
            try {
                // Class.forName runs a class's static initialiser only once per class loader. A
                // second initAd therefore registers nothing new but re-initialises the adapters
                // already listed.
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                // A missing class is only logged; the other adapters still load and initialise.
                Log.e("AdManager", "adapter not found: " + name, e);
            }
        }
        for (AdBaseAdapter adapter : adapters) adapter.initAd(activity);
    }

    /** The first registered adapter that is initialised and not out, or null. */
    private AdBaseAdapter adapter() {
        for (AdBaseAdapter adapter : adapters) {
            if (adapter.isInit && !adapter.isOut()) return adapter;
        }
        return null;
    }

    public void showBanner(AdCallBack callBack) {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.showBanner(callBack);
    }

    public void hideBanner() {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.hideBanner();
    }

    public void showInter(AdCallBack callBack) {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.showInter(callBack);
    }

    public boolean isVideoReady() {
        AdBaseAdapter adapter = adapter();
        return adapter != null && adapter.isVideoReady();
    }

    public void showVideo(AdCallBack callBack) {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.showVideo(callBack);
    }

    public void showNative(ViewGroup container, AdCallBack callBack) {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.showNative(container, callBack);
    }

    public void hideNative() {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.hideNative();
    }

    public void showSplash(AdCallBack callBack) {
        AdBaseAdapter adapter = adapter();
        if (adapter == null) return;
        adapter.adSplashCallBack = callBack;
        adapter.loadSplashAds();
    }

    public void setRemoveAds(boolean removeAds) {
        // Every adapter gets the flag, initialised or not, so it holds for whichever one serves
        // next.
        for (AdBaseAdapter adapter : adapters) adapter.isRemoveAds = removeAds;
    }

    public void onDestroy() {
        AdBaseAdapter adapter = adapter();
        if (adapter != null) adapter.onDestroy();
    }
}
