/*
 * Checks a native ad placed in an app-owned container. The first show only loads. The second fills
 * the container with an image, a bottom title and a top-end "AD" tag. A click and two hides give
 * one click and one finish, and leave the container empty, gone and detached. After the looper
 * runs again, the next show uses a video view as its first child.
 */
package com.ixdaro.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdaro.Calls;
import com.ixdaro.MainActivity;
import com.vivo.mobilead.unified.base.view.NativeVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    @Test
    public void nativeFillsTheContainerWithImageThenVideoAndHidesOnce() {
        MainActivity activity = Calls.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        Calls cb = new Calls();
        AdManager.ins().showNative(container, cb);
        Calls.idle(0);
        assertEquals(0, container.getChildCount());

        AdManager.ins().showNative(container, cb);
        assertTrue(container.getChildAt(0) instanceof ImageView);
        TextView title = (TextView) container.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) title.getLayoutParams()).gravity);
        TextView tag = (TextView) container.getChildAt(2);
        assertEquals(Gravity.END | Gravity.TOP, ((FrameLayout.LayoutParams) tag.getLayoutParams()).gravity);
        assertEquals("AD", tag.getText().toString());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(List.of("start"), cb.events);

        // The click is made on the container itself, and it is still reported.
        container.performClick();
        AdManager.ins().hideNative();
        AdManager.ins().hideNative();
        assertEquals(List.of("start", "click", "finish{}"), cb.events);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(container.getParent());

        // hideNative loaded a fresh ad, a video creative this time.
        Calls.idle(0);
        // Reattached because hideNative removed the container from the content view.
        content.addView(container);
        Calls video = new Calls();
        AdManager.ins().showNative(container, video);
        // The reload gives a video creative, so a NativeVideoView takes the ImageView's place as
        // first child.
        assertTrue(container.getChildAt(0) instanceof NativeVideoView);
        assertEquals(List.of("start"), video.events);
    }
}
