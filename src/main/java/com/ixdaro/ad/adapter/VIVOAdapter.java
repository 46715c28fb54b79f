/*
 * Connects the vivo ad SDK to the AdManager adapter contract for banner, interstitial, rewarded
 * video, native and splash ads. The formats share one cycle. A load method builds a fresh SDK ad
 * object from a key in mConfigValue, marks the format as loading and not ready, and that object's
 * listener later flips those flags on ready or failure. The show methods display the loaded ad, or
 * start a load when nothing is ready, and store the caller's AdCallBack so the listeners can
 * report start, click and finish to it. Close and hide paths report onFinish, drop the callback
 * and start the next load, so a new ad is requested before the next show.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds one SDK ad object per format plus the native container it fills. The readiness, loading,
 * debug and callback fields it reads and writes are inherited from AdBaseAdapter.
 */
public class VIVOAdapter extends AdBaseAdapter {
    private static final String TAG = "VIVO";
    /**
     * The first creative of the last native load that returned any. showNative renders only when
     * this is set, and hideNative clears it.
     */
    private NativeResponse mNativeResponse;
    /**
     * Loader that produced mNativeResponse. It is replaced on every native load and cleared by
     * hideNative.
     */
    private VivoNativeAd mNativeAd;
    /**
     * Container handed to showNative. Creative views are added into it, and hideNative empties it,
     * detaches it and forgets it.
     */
    private ViewGroup mNativeView;

    /**
     * Wrapper that showBanner attaches at the bottom of the activity's content. The SDK's banner
     * view is placed inside it when ready, so the wrapper can be shown, hidden and re-attached
     * without rebuilding the ad.
     */
    private FrameLayout mBannerView;
    private UnifiedVivoBannerAd mBannerAd;

    /**
     * Each of these is replaced by a new instance on every load, so a show call always acts on the
     * object from the most recent load.
     */
    private UnifiedVivoInterstitialAd mInterstitialAd;
    private UnifiedVivoRewardVideoAd mRewardVideoAd;

    static {
        // Registers an instance with AdManager when the class is loaded, so loading the class is
        // enough to make the adapter available.
        AdManager.ins().addAdapter(new VIVOAdapter());
    }

    /**
     * Initialises the SDK once with the application context. Without an appId it returns early and
     * isInit is not set here, so the adapter is not marked initialised.
     */
    @Override
    public void initAd(final Activity activity) {
        super.initAd(activity);
        if(isDebug)Log.i("AdManager", "[" + TAG + "] Init Ad - " + mConfigValue.toString());
        if(mConfigValue.appId == null || mConfigValue.appId.isEmpty())return;
        VivoAdManager.getInstance().init(activity.getApplication(), mConfigValue.appId);
        isInit = true;
    }

    /**
     * Attaches and shows the banner wrapper, or only starts a load when no wrapper or banner
     * object exists yet. In that case isTryShowBanner records the request, and onAdReady calls
     * back into this method once the ad arrives.
     */
    @Override
    public void showBanner(AdManager.AdCallBack adBannerCallBack) {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] showBanner");
        isTryShowBanner = true;
        this.adBannerCallBack = adBannerCallBack;

        if(this.mBannerView == null || this.mBannerAd == null){
            this.loadBannerAds();
            return;
        }
        this.mBannerAd.loadAd();
        // Detaching first matters because addContentView rejects a view that already has a parent;
        // the wrapper may still be attached from an earlier show.
        NativeUtil.removeSelfFromParent(mBannerView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mActivity.addContentView(mBannerView, params);
        this.mBannerView.setVisibility(View.VISIBLE);

        // onStart fires as soon as the wrapper is visible, which can be before the SDK has placed
        // a banner view inside it.
        if (this.adBannerCallBack != null) this.adBannerCallBack.onStart(new JSONObject());
    }

    /**
     * Reports onFinish once and drops the callback, then empties and detaches the wrapper and
     * starts a fresh load. Because loadBannerAds destroys and rebuilds the banner object, the next
     * showBanner uses a new ad.
     */
    @Override
    public void hideBanner() {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] hideBanner");
        isTryShowBanner = false;
        // The wrapper exists only after a banner load has started. Without it there is nothing to
        // hide, and the callback is left in place.
        if(this.mBannerView == null) return;
        if(this.adBannerCallBack != null){
            this.adBannerCallBack.onFinish(new JSONObject());
            this.adBannerCallBack = null;
        }

        this.mBannerView.removeAllViews();
        NativeUtil.removeSelfFromParent(mBannerView);
        this.mBannerView.setVisibility(View.GONE);
        this.loadBannerAds();
    }

    /**
     * isInterReady is set only by the current interstitial's onAdReady, and it is cleared whenever
     * a new load starts.
     */
    @Override
    public void showInter(AdManager.AdCallBack adInterCallBack) {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] showInter");
        this.adInterCallBack = adInterCallBack;
        // When no interstitial is ready yet this only starts loading; the callback is kept, but
        // nothing is shown until showInter is called again.
        if(this.mInterstitialAd != null && isInterReady)this.mInterstitialAd.showAd();
        else this.loadInterAds();
    }

    /**
     * Also acts as a trigger. When no rewarded ad exists, or the last load ended without a ready
     * ad, it starts a load before answering, so polling this method keeps a load going. The value
     * returned is the state before that load finishes; for example, the first call returns false.
     */
    @Override
    public boolean isVideoReady() {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] isVideoReady:" + isVideoReady);
        if(this.mRewardVideoAd == null || (!isVideoReady && !isVideoLoading)){
            this.loadRewardAds();
        }
        return isVideoReady;
    }

    /**
     * Shows the rewarded ad when ready. Otherwise it only starts a load, and the stored callback
     * receives events once a later call shows that ad.
     */
    @Override
    public void showVideo(AdManager.AdCallBack adVideoCallBack) {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] showVideo");
        this.adVideoCallBack = adVideoCallBack;
        if(this.mRewardVideoAd != null && isVideoReady)this.mRewardVideoAd.showAd(mActivity);
        else this.loadRewardAds();
    }

    /**
     * Renders the cached creative into the caller's container. It adds a media view, an optional
     * title strip at the bottom and the SDK's ad label at the top end, then registers the
     * container so the SDK tracks impressions and clicks. With no creative cached it only starts a
     * load; the container and callback are kept, but nothing renders until showNative is called
     * again.
     */
    @Override
    public void showNative(ViewGroup nativeView, AdManager.AdCallBack adNativeCallBack) {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] showNative");
        this.mNativeView = nativeView;
        this.adNativeCallBack = adNativeCallBack;

        if(this.mNativeResponse == null){
            this.loadNativeAds();
            return;
        }

        NativeVideoView videoView = null;
        // A video creative gets a NativeVideoView; every other material mode falls back to a
        // single image.
        if(this.mNativeResponse.getMaterialMode() == NativeResponse.MODE_VIDEO){
            videoView = new NativeVideoView(mActivity);
            this.mNativeView.addView(videoView);
        }else{
            ImageView imageView = new ImageView(mActivity);
            // Uses the first image URL when the list has any entries, and otherwise the icon URL.
            // For example, an empty image list loads the icon.
            if(this.mNativeResponse.getImgUrl() != null && !this.mNativeResponse.getImgUrl().isEmpty()){
                Picasso.with(mActivity).load(this.mNativeResponse.getImgUrl().get(0)).noFade().into(imageView);
            } else {
                Picasso.with(mActivity).load(this.mNativeResponse.getIconUrl()).noFade().into(imageView);
            }
            // CENTER_CROP fills the container and crops whatever overflows, so the image keeps its
            // aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.mNativeView.addView(imageView);
        }

        String title = this.mNativeResponse.getTitle();
        if(title != null && !title.isEmpty()){
            TextView textView = new TextView(mActivity);
            textView.setText(title);
            textView.setBackgroundColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            //添加标题视图
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These gravities take effect only if the container reads FrameLayout params, which
            // lets the title sit over the bottom of the media view.
            params.gravity = Gravity.BOTTOM;
            this.mNativeView.addView(textView, params);
        }

        //给视图设置广告标签
        TextView tv = new TextView(mActivity);
        tv.setTextColor(Color.WHITE);
        tv.setText(this.mNativeResponse.getAdTag());
        // An alpha of 150 out of 255 gives roughly 59% opaque black behind the white label text.
        tv.setBackgroundColor(Color.argb(150, 0, 0, 0));
        tv.setGravity(Gravity.CENTER);
        // These label params are also the ones passed to registerView below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        this.mNativeView.addView(tv, params);
        this.mNativeView.setVisibility(View.VISIBLE);

        if (videoView != null) {
            // Only video creatives use the registerView overload that takes the video view. Each
            // call wraps the container in a newly built VivoNativeAdContainer.
            this.mNativeResponse.registerView(new VivoNativeAdContainer(this.mActivity), params, mNativeView, videoView);
            videoView.start();
            videoView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    if (isDebug) Log.i("AdManager", "[VIVO - NativeAd] onVideoStart");
                }
                @Override
                public void onVideoPause() {
                    if (isDebug) Log.i("AdManager", "[VIVO - NativeAd] onVideoPause");
                }
                @Override
                public void onVideoPlay() {
                    if (isDebug) Log.i("AdManager", "[VIVO - NativeAd] onVideoPlay");
                }
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    if (isDebug) Log.i("AdManager", "[VIVO - NativeAd] onVideoError: " + vivoAdError.getMsg());
                }
                @Override
                public void onVideoCompletion() {
                    if (isDebug) Log.i("AdManager", "[VIVO - NativeAd] onVideoCompletion");
                }
            });
        } else {
            this.mNativeResponse.registerView(new VivoNativeAdContainer(this.mActivity), params, mNativeView);
        }
        // onStart is reported after registration, once every view is in place and visible.
        if (this.adNativeCallBack != null) this.adNativeCallBack.onStart(new JSONObject());
    }

    /**
     * Reports onFinish once, then clears, hides and detaches the container. It drops both the
     * creative and its loader and starts the next load, so a creative can be cached before the
     * next showNative.
     */
    @Override
    public void hideNative() {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] hideNative");
        // mNativeView is set only by showNative, so without it nothing was requested for display,
        // and the method returns without reloading.
        if(this.mNativeView == null) return;
        if(this.adNativeCallBack != null){
            this.adNativeCallBack.onFinish(new JSONObject());
            this.adNativeCallBack = null;
        }

        this.mNativeView.setVisibility(View.GONE);
        this.mNativeView.removeAllViews();
        NativeUtil.removeSelfFromParent(mNativeView);
        this.mNativeView = null;
        this.mNativeAd = null;
        this.mNativeResponse = null;
        this.loadNativeAds();
    }

    /**
     * Only the banner object is destroyed here. Clearing isBannerLoading lets a later
     * loadBannerAds start again even if the destroyed load never reported back.
     */
    @Override
    public void onDestroy() {
        if(isDebug)Log.i("AdManager", "[" + TAG + "] onDestroy");
        if (this.mBannerAd != null) {
            this.mBannerAd.destroy();
            isBannerLoading = false;
        }
    }

    /**
     * Builds a new banner object and starts its load, destroying any previous object first. It
     * does nothing while a load is in flight, when ads are removed, or when no bannerKey is
     * configured.
     */
    @Override
    public void loadBannerAds() {
        if(isBannerLoading || isRemoveAds)return;
        if(isDebug)Log.i("AdManager", "[" + TAG + "] loadBannerAds");
        if(mConfigValue.bannerKey != null && !mConfigValue.bannerKey.isEmpty()){
            // The wrapper is created once and reused across loads. It starts hidden until
            // showBanner attaches it.
            if(this.mBannerView == null){
                this.mBannerView = new FrameLayout(mActivity);
                this.mBannerView.setVisibility(View.GONE);
            }
            if(this.mBannerAd != null){
                this.mBannerAd.destroy();
                this.mBannerAd = null;
            }
            AdParams.Builder builder = new AdParams.Builder(mConfigValue.bannerKey);
            builder.setRefreshIntervalSeconds(30); // Banner 刷新时间
            this.mBannerAd = new UnifiedVivoBannerAd(mActivity, builder.build(), new UnifiedVivoBannerAdListener() {
                @Override
                public void onAdShow() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - BannerAd] onAdShow");
                }
                @Override
                public void onAdReady(@NonNull View view) {
                    // Moves the delivered view into the wrapper, removing it from any earlier
                    // parent first, because a view can have only one parent. If showBanner was
                    // asked for while the ad was loading and the wrapper is not yet visible, it
                    // calls showBanner again with the stored callback.
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - BannerAd] onAdReady : " + isTryShowBanner);

                    isBannerLoading = false;
                    isBannerReady = true;
                    if(mBannerView != null){
                        if (view.getParent() != null) {
                            ((ViewGroup)view.getParent()).removeView(view);
                        }
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        view.setLayoutParams(params);
                        mBannerView.addView(view);
                    }
                    if(isTryShowBanner && mBannerView.getVisibility() != View.VISIBLE){
                        showBanner(adBannerCallBack);
                    }
                }
                @Override
                public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - BannerAd] onAdFailed : " + vivoAdError.getMsg());
                    isBannerReady = false;
                    isBannerLoading = false;
                }
                @Override
                public void onAdClose() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - BannerAd] onAdClosed");
                }
                @Override
                public void onAdClick() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - BannerAd] onAdClick");
                    if(adBannerCallBack != null){
                        adBannerCallBack.onClick(new JSONObject());
                    }
                }
            });
            // The flags are set before loadAd, so a listener that fires during that call still
            // leaves its own values as the final state.
            isBannerReady = false;
            isBannerLoading = true;
            this.mBannerAd.loadAd();
        }
    }

    /**
     * Builds a fresh interstitial object on every call, replacing the previous one. Its listener
     * drives the shared isInterReady and isInterLoading flags and forwards events to
     * adInterCallBack.
     */
    @Override
    public void loadInterAds() {
        if(isInterLoading || isRemoveAds)return;
        if(isDebug)Log.i("AdManager", "[" + TAG + "] loadInterAds");
        if(mConfigValue.interKey != null && !mConfigValue.interKey.isEmpty()){
            AdParams.Builder builder = new AdParams.Builder(mConfigValue.interKey);
            this.mInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - InterAd] onAdReady");
                    isInterReady = true;
                    isInterLoading = false;
                }
                @Override
                public void onAdClose() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - InterAd] onAdClose");
                    // Clearing the callback after onFinish means each stored callback receives
                    // onFinish at most once.
                    if(adInterCallBack != null){
                        adInterCallBack.onFinish(new JSONObject());
                        adInterCallBack = null;
                    }
                    // Reloading on close starts the request for the next interstitial before
                    // showInter is called again.
                    loadInterAds();
                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - InterAd] onAdFailed :" + vivoAdError.getMsg());
                    // A failure clears both flags, so the next showInter starts a new load instead
                    // of showing.
                    isInterReady = false;
                    isInterLoading = false;
                }
                @Override
                public void onAdShow() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - InterAd] onAdShow");
                    // onStart is reported when the SDK actually displays the ad, not when
                    // showInter is called.
                    if(adInterCallBack != null){
                        adInterCallBack.onStart(new JSONObject());
                    }
                }
                @Override
                public void onAdClick() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - InterAd] onAdClick");
                    if(adInterCallBack != null){
                        adInterCallBack.onClick(new JSONObject());
                    }
                }
            }, builder.build());
            // The media listener only logs and does not touch any flags or callbacks.
            this.mInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - InterAd] onVideoStart");
                }
                @Override
                public void onVideoPause() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - InterAd] onVideoPause");
                }
                @Override
                public void onVideoPlay() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - InterAd] onVideoPlay");
                }
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - InterAd] onVideoError : " + vivoAdError.getMsg());
                }
                @Override
                public void onVideoCompletion() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - InterAd] onVideoCompletion");
                }
            });
            isInterReady = false;
            isInterLoading = true;
            this.mInterstitialAd.loadAd();
        }
    }

    /**
     * Only an in-flight load skips this method; isRemoveAds is not consulted here. Without a
     * videoKey it does nothing.
     */
    @Override
    public void loadRewardAds(){
        if(isVideoLoading)return;
        if(isDebug)Log.i("AdManager", "[" + TAG + "] loadRewardAds");
        if(mConfigValue.videoKey != null && !mConfigValue.videoKey.isEmpty()) {
            AdParams.Builder builder = new AdParams.Builder(mConfigValue.videoKey);
            this.mRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - VideoAd] onAdShow");
                }
                @Override
                public void onAdReady() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - VideoAd] onAdReady");
                    isVideoReady = true;
                    isVideoLoading = false;
                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - VideoAd] onAdFailed : " + vivoAdError.getMsg());
                    isVideoReady = false;
                    isVideoLoading = false;
                }
                @Override
                public void onAdClose() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - VideoAd] onAdClose");
                    // Status in the finish payload is isVideoPlayFinish, which is true only when
                    // onVideoCompletion fired after the last onVideoStart. For example, a video
                    // closed halfway reports false.
                    if(adVideoCallBack != null){
                        JSONObject result = new JSONObject();
                        try {
                            result.put("Status", isVideoPlayFinish);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        adVideoCallBack.onFinish(result);
                        adVideoCallBack = null;
                    }
                    // Reloading on close starts the request for the next rewarded ad; that load
                    // resets isVideoReady to false until it is ready.
                    loadRewardAds();
                }
                @Override
                public void onAdClick() {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - VideoAd] onAdClick");
                    if(adVideoCallBack != null){
                        adVideoCallBack.onClick(new JSONObject());
                    }
                }
            });
            this.mRewardVideoAd.setMediaListener(new MediaListener() {
                //视频开始播放
                @Override
                public void onVideoStart() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoStart");
                    // Reset at each start so the completion of an earlier view cannot count for
                    // this one.
                    isVideoPlayFinish = false;
                    if(adVideoCallBack != null){
                        adVideoCallBack.onStart(new JSONObject());
                    }
                }
                //视频暂停播放
                @Override
                public void onVideoPause() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoPause");
                }
                //视频恢复播放
                @Override
                public void onVideoPlay() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoPlay");
                }
                //视频播放失败
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoError : " + vivoAdError.getMsg());
                }
                //视频播放完成
                @Override
                public void onVideoCompletion() {
                    if (isDebug) Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoCompletion");
                    isVideoPlayFinish = true;
                }
            });
            isVideoReady = false;
            isVideoLoading = true;
            this.mRewardVideoAd.loadAd();
        }
    }

    /**
     * Requests native creatives and caches only the first one returned. Like the rewarded load, it
     * is gated only by the in-flight flag, and without a nativeKey it does nothing.
     */
    @Override
    public void loadNativeAds() {
        if(isNativeLoading)return;
        if(isDebug)Log.i("AdManager", "[" + TAG + "] loadNativeAds");
        if(mConfigValue.nativeKey != null && !mConfigValue.nativeKey.isEmpty()) {
            NativeAdParams.Builder builder = new NativeAdParams.Builder(mConfigValue.nativeKey);
            this.mNativeAd = new VivoNativeAd(this.mActivity, builder.build(), new NativeAdListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - NativeAd] onNoAD : " + adError.getErrorMsg());
                    isNativeLoading = false;
                    isNativeReady = false;
                }
                @Override
                public void onADLoaded(List<NativeResponse> list) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - NativeAd] onADLoaded");
                    // A null or empty list counts as no fill. It also clears any previously cached
                    // creative, so showNative will start a new load.
                    if (list == null || list.size() <= 0) {
                        mNativeResponse = null;
                        isNativeLoading = false;
                        isNativeReady = false;
                        return;
                    }
                    mNativeResponse = list.get(0);
                    isNativeLoading = false;
                    isNativeReady = true;
                }
                @Override
                public void onClick(NativeResponse nativeResponse) {
                    if(isDebug)Log.i("AdManager", "[" + TAG + " - NativeAd] onClick");
                    if(adNativeCallBack != null){
                        adNativeCallBack.onClick(new JSONObject());
                    }
                }
            });
            isNativeReady = false;
            isNativeLoading = true;
            this.mNativeAd.loadAd();
        }
    }

    /**
     * Builds and loads a new splash ad on each call, with the app name and description shown
     * alongside it. Dismissal and no-fill both strip leftover overlay views from the window decor.
     */
    @Override
    public void loadSplashAds() {
        if(isSplashLoading) return;
        if(isDebug) Log.i("AdManager", "[" + TAG + "] loadSplashAds");
        // This check runs after the in-flight check, so a missing key or removed ads returns
        // without touching isSplashLoading.
        if(TextUtils.isEmpty(mConfigValue.splashKey) || isRemoveAds)return;
        SplashAdParams.Builder builder = new SplashAdParams.Builder(mConfigValue.splashKey);
        // Caps how long the SDK may spend fetching a splash before it gives up.
        builder.setFetchTimeout(5000);
        builder.setAppTitle(NativeUtil.getAppName(mActivity));
        String desc = "";
        try {
            ApplicationInfo applicationInfo = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            // The description comes from the manifest meta-data entry vivo.app.desc; without it
            // the description stays empty.
            String value = meta(applicationInfo.metaData, "vivo.app.desc");
            if(value != null) desc = value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails or the meta-data entry is absent, the description stays
        // the empty string it started as.
        builder.setAppDesc(desc);
        // 竖屏时传 1，否则传 2
        builder.setSplashOrientation(NativeUtil.getScreenHeight(mActivity) > NativeUtil.getScreenWidth(mActivity) ? 1 : 2);
        VivoSplashAd splashAd = new VivoSplashAd(mActivity, new SplashAdListener() {
            @Override
            public void onADPresent() {
                if(isDebug)Log.i("AdManager", "[" + TAG + " - SplashAd] onADPresent");
                if (adSplashCallBack != null) {
                    adSplashCallBack.onStart(new JSONObject());
                }
            }
            @Override
            public void onADDismissed() {
                if(isDebug)Log.i("AdManager", "[" + TAG + " - SplashAd] onADDismissed");
                // The leftover views are removed before onFinish, so the caller's own screen is
                // already uncovered when it is notified.
                removeSplashView();
                if (adSplashCallBack != null) {
                    adSplashCallBack.onFinish(new JSONObject());
                }
                isSplashLoading = false;
                isSplashReady = false;
            }
            @Override
            public void onNoAD(AdError adError) {
                if(isDebug)Log.i("AdManager", "[" + TAG + " - SplashAd] onNoAD : " + adError.getErrorMsg());
                // No-fill sends nothing to adSplashCallBack; it only resets the flags and removes
                // leftover views.
                isSplashLoading = false;
                isSplashReady = false;
                removeSplashView();
            }
            @Override
            public void onADClicked() {
                if(isDebug)Log.i("AdManager", "[" + TAG + " - SplashAd] onADClicked");
                if(adSplashCallBack != null)adSplashCallBack.onClick(new JSONObject());
            }
        }, builder.build());
        isSplashLoading = true;
        isSplashReady = false;
        splashAd.loadAd();
    }

    /**
     * Scans the decor's children from last to first, so removing one does not shift the indices
     * still to be visited. Any ViewGroup child that does not contain android.R.id.content is
     * treated as a splash overlay and removed, so the activity's own content tree is always kept.
     */
    private void removeSplashView(){
        // 获取根视图
        ViewGroup decorView = (ViewGroup)mActivity.getWindow().getDecorView();
        // 删除广告视图，避免广告退出时仍显示空白区域
        for (int i=decorView.getChildCount()-1; i>=0; i--) {
            View view = decorView.getChildAt(i);
            if(view instanceof ViewGroup){
                // findViewById checks the child itself and all its descendants, so a match
                // anywhere in that subtree keeps the child.
                View contentView = view.findViewById(android.R.id.content);
                // 根据View的特征筛选出广告视图
                if(contentView == null){
                    NativeUtil.removeSelfFromParent(view);
                }
            }
        }
    }

    @Override
    public String adName() {
        return TAG;
    }

    /**
     * Returns a constant false; this adapter never reports itself as out.
     */
    @Override
    public boolean isOut() {
        return false;
    }
}
