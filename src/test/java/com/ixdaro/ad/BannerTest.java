/*
 * Runs one banner through its whole cycle in the app's content view, checking the callback events
 * after each step. A first show only loads. Hiding twice gives one finish and detaches the reused
 * container. The reload makes the next show immediate, and a click after the activity is destroyed
 * adds no event.
 */
package com.ixdaro.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerShowsAtTheBottomReportsClickAndHidesOnce() {
        ActivityController<MainActivity> app = Calls.launch();
        ViewGroup content = app.get().findViewById(android.R.id.content);
        Calls cb = new Calls();

        AdManager.ins().showBanner(cb);
        // Nothing is reported yet: the banner arrives only when the main looper runs.
        assertEquals(0, cb.events.size());
        Calls.idle(0);
        // The banner container is expected as the content view's last child.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View banner = container.getChildAt(0);
        assertEquals(List.of("start"), cb.events);

        banner.performClick();
        assertEquals(List.of("start", "click"), cb.events);

        AdManager.ins().hideBanner();
        // The second hide must not add a second finish.
        AdManager.ins().hideBanner();
        assertEquals(List.of("start", "click", "finish{}"), cb.events);
        assertEquals(View.GONE, container.getVisibility());
        assertNull(container.getParent());
        Calls.idle(0);

        // A fresh banner has loaded: the next show puts it up at once.
        Calls again = new Calls();
        AdManager.ins().showBanner(again);
        assertEquals(List.of("start"), again.events);
        // The same container object is put back, not a new one.
        assertEquals(content, container.getParent());
        Calls.idle(0);
        View fresh = container.getChildAt(0);

        app.destroy();
        fresh.performClick();
        assertEquals(List.of("start"), again.events);
    }
}
