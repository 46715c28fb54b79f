/*
 * With removed ads on, banner, interstitial and splash calls must report nothing and add no views.
 * A rewarded video still loads, shows and reports its early close. Turning the flag off lets the
 * next banner show again.
 */
package com.ixdaro.ad;

import android.view.ViewGroup;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    @Test
    public void removedAdsStopBannerInterAndSplashButNotVideo() {
        MainActivity activity = Calls.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        AdManager.ins().setRemoveAds(true);
        Calls cb = new Calls();
        AdManager.ins().showBanner(cb);
        AdManager.ins().showInter(cb);
        AdManager.ins().showSplash(cb);
        AdManager.ins().isVideoReady();
        Calls.idle(0);
        // A second inter show after the idle must not show a loaded ad either.
        AdManager.ins().showInter(cb);
        assertEquals(List.of(), cb.events);
        assertEquals(0, content.getChildCount());
        assertEquals(before, decor.getChildCount());

        assertTrue(AdManager.ins().isVideoReady());
        Calls video = new Calls();
        AdManager.ins().showVideo(video);
        // Closing at once, with no time passing, gives a finish with Status false.
        Calls.tapClose(content.getChildAt(0));
        assertEquals(List.of("start", "finish{\"Status\":false}"), video.events);

        AdManager.ins().setRemoveAds(false);
        Calls banner = new Calls();
        AdManager.ins().showBanner(banner);
        // The banner appears only after the looper runs, as in BannerTest's first show.
        Calls.idle(0);
        assertEquals(List.of("start"), banner.events);
    }
}
