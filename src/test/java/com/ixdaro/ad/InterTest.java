/*
 * Follows the interstitial: a failed first load, then a reload, then a show that puts the ad in
 * the content view. A click and a close follow, reported in order, and the load after the close
 * lets the next show appear at once.
 */
package com.ixdaro.ad;

import android.view.View;
import android.view.ViewGroup;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterTest {
    @Test
    public void firstShowLoadsNextShowsAndCloseLoadsTheNext() {
        MainActivity activity = Calls.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Calls cb = new Calls();
        // The first load fails; the next show loads again instead of showing the failed ad.
        VivoAdManager.getInstance().init(activity.getApplication(), "");
        AdManager.ins().showInter(cb);
        Calls.idle(0);
        VivoAdManager.getInstance().init(activity.getApplication(), "105000001");
        AdManager.ins().showInter(cb);
        Calls.idle(0);
        assertEquals(0, content.getChildCount());
        assertEquals(List.of(), cb.events);

        // Only now is an ad ready, so it appears at once as the content view's first child.
        AdManager.ins().showInter(cb);
        View ad = content.getChildAt(0);
        assertEquals(List.of("start"), cb.events);
        ad.performClick();
        Calls.tapClose(ad);
        assertEquals(List.of("start", "click", "finish{}"), cb.events);
        assertEquals(0, content.getChildCount());

        // Lets the load started by the close answer, so the next show is immediate.
        Calls.idle(0);
        Calls next = new Calls();
        AdManager.ins().showInter(next);
        assertEquals(List.of("start"), next.events);
    }
}
