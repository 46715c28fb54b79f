/*
 * Sets the manifest's vivo.app.id to an empty string before launch. It then expects every kind of
 * ad to stay silent, even after five seconds of the main looper: no events, nothing added to the
 * content view or window, and video never ready.
 */
package com.ixdaro.ad;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyAppIdTest {
    @Test
    public void emptyAppIdLeavesTheAdapterUninitialisedAndShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Changed before Calls.launch(), because initAd reads the manifest during onCreate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("vivo.app.id", "");
        MainActivity activity = Calls.launch().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Counted before any show, so a splash added over the window would appear as an extra
        // child.
        int before = decor.getChildCount();
        Calls cb = new Calls();
        AdManager.ins().showBanner(cb);
        AdManager.ins().showInter(cb);
        AdManager.ins().showNative(new FrameLayout(activity), cb);
        AdManager.ins().showSplash(cb);
        assertFalse(AdManager.ins().isVideoReady());
        Calls.idle(5);
        assertFalse(AdManager.ins().isVideoReady());
        assertEquals(List.of(), cb.events);
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(before, decor.getChildCount());
    }
}
