/*
 * Checks the rewarded video: it is ready only after the looper runs and shows in the content view.
 * The finish reports Status true when watched for five seconds and false when closed after one. A
 * failed reload after the early close makes the next show only load again.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void videoReportsTrueWhenWatchedAndFalseWhenClosedEarly() {
        MainActivity activity = Calls.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertFalse(AdManager.ins().isVideoReady());
        Calls.idle(0);
        assertTrue(AdManager.ins().isVideoReady());

        Calls watched = new Calls();
        AdManager.ins().showVideo(watched);
        View ad = content.getChildAt(0);
        assertEquals(List.of("start"), watched.events);
        ad.performClick();
        // Five seconds of play is enough for the finish to report Status true.
        Calls.idle(5);
        Calls.tapClose(ad);
        assertEquals(List.of("start", "click", "finish{\"Status\":true}"), watched.events);
        assertEquals(0, content.getChildCount());

        Calls.idle(0);
        assertTrue(AdManager.ins().isVideoReady());
        Calls early = new Calls();
        AdManager.ins().showVideo(early);
        Calls.idle(1);
        // Emptying the app id before the close makes the reload that follows it fail.
        VivoAdManager.getInstance().init(activity.getApplication(), "");
        // Closed after one second, which is too short, so the finish reports Status false.
        Calls.tapClose(content.getChildAt(0));
        Calls.idle(5);
        assertEquals(List.of("start", "finish{\"Status\":false}"), early.events);

        // The reload after that close failed: the next show loads again, the one after shows.
        VivoAdManager.getInstance().init(activity.getApplication(), "105000001");
        Calls next = new Calls();
        AdManager.ins().showVideo(next);
        Calls.idle(0);
        assertEquals(List.of(), next.events);
        AdManager.ins().showVideo(next);
        assertEquals(List.of("start"), next.events);
    }
}
