/*
 * Checks the splash shown over the activity's window. It is added to the decor view after the
 * existing children, shows "Ixdaro" and a description line, and leaves when skipped or when its
 * display time ends. Its orientation is vertical in portrait and horizontal in landscape. A
 * description missing from the manifest shows as empty text.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdaro.Calls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashShowsOverTheWindowAndIsRemovedWhenSkippedOrTimedOut() {
        Activity activity = Calls.launch().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        Calls cb = new Calls();
        AdManager.ins().showSplash(cb);
        Calls.idle(0);
        // The splash is expected at index before, just above the window's own children.
        LinearLayout splash = (LinearLayout) decor.getChildAt(before);
        assertEquals("Ixdaro", ((TextView) splash.getChildAt(0)).getText().toString());
        assertEquals("Ixdaro ads demo", ((TextView) splash.getChildAt(1)).getText().toString());
        assertEquals(LinearLayout.VERTICAL, splash.getOrientation());
        assertEquals(List.of("start"), cb.events);

        splash.performClick();
        Calls.tapClose(splash);
        // The child count is back to before, so the splash view was removed, while the content
        // view stays.
        assertEquals(before, decor.getChildCount());
        assertNotNull(activity.findViewById(android.R.id.content));
        assertEquals(List.of("start", "click", "finish{}"), cb.events);

        // In landscape, left alone until its display time ends.
        RuntimeEnvironment.setQualifiers("+land");
        // A new launch makes the landscape qualifier apply; before is reused because the window is
        // expected to start with the same child count.
        decor = (ViewGroup) Calls.launch().get().getWindow().getDecorView();
        Calls late = new Calls();
        AdManager.ins().showSplash(late);
        Calls.idle(0);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) decor.getChildAt(before)).getOrientation());
        // Four more seconds pass the display time, so the splash leaves on its own with a finish
        // and no click.
        Calls.idle(4);
        assertEquals(before, decor.getChildCount());
        assertEquals(List.of("start", "finish{}"), late.events);

        // Without the description entry in the manifest the splash shows with an empty one.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.remove("vivo.app.desc");
        Calls plain = new Calls();
        AdManager.ins().showSplash(plain);
        Calls.idle(0);
        // The entry was removed after launch and still takes effect, so the description is read
        // when a splash shows.
        assertEquals("", ((TextView) ((LinearLayout) decor.getChildAt(before)).getChildAt(1)).getText().toString());
        assertEquals(List.of("start"), plain.events);
    }
}
