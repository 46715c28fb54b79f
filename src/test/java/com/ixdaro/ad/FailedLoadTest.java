/*
 * Every load fails once the SDK's app id is emptied after launch. The test asks for each ad kind,
 * some twice, and expects no events and no views in the content view, the container or the window.
 * It also expects exactly two AdManager log lines ending in loadRewardAds.
 */
package com.ixdaro.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FailedLoadTest {
    @Test
    public void failedLoadsShowNothingAndVideoPollsLoadAgain() {
        MainActivity activity = Calls.launch().get();
        // Unlike EmptyAppIdTest, the adapter was initialised at launch with the manifest's id.
        // Only the SDK's id is emptied here, so loads are still made and they fail.
        VivoAdManager.getInstance().init(activity.getApplication(), "");
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        FrameLayout container = new FrameLayout(activity);
        Calls cb = new Calls();

        AdManager.ins().showBanner(cb);
        AdManager.ins().showInter(cb);
        AdManager.ins().showNative(container, cb);
        AdManager.ins().showSplash(cb);
        assertFalse(AdManager.ins().isVideoReady());
        Calls.idle(0);
        assertFalse(AdManager.ins().isVideoReady());
        // Repeated requests after the failed answers must not show anything either.
        AdManager.ins().showInter(cb);
        AdManager.ins().showNative(container, cb);
        Calls.idle(5);

        assertEquals(List.of(), cb.events);
        assertEquals(0, content.getChildCount());
        assertEquals(0, container.getChildCount());
        assertEquals(before, decor.getChildCount());
        assertEquals(2, ShadowLog.getLogsForTag("AdManager").stream().filter(l -> l.msg.endsWith("loadRewardAds")).count());
    }
}
