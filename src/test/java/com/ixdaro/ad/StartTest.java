/*
 * Checks that launching alone logs the init line with the manifest's ids first under the AdManager
 * tag, and that video turns ready once the main looper runs.
 */
package com.ixdaro.ad;

import com.ixdaro.Calls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchRegistersTheAdapterAndInitialisesTheSdkWithTheManifestsAppId() {
        Calls.launch();
        // get(0) needs this to be the first AdManager log line.
        assertTrue(ShadowLog.getLogsForTag("AdManager").get(0).msg.contains("Init Ad - appId=105000001, bannerKey=banner-placeholder"));
        // AdManager hands the call to the registered adapter, whose load the initialised SDK answers.
        assertFalse(AdManager.ins().isVideoReady());
        Calls.idle(0);
        assertTrue(AdManager.ins().isVideoReady());
    }
}
