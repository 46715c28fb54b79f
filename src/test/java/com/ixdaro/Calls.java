package com.ixdaro;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Records what an ad reports to the app, in order; and starts the app as Android would. */
public class Calls implements AdManager.AdCallBack {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onStart(JSONObject result) {
        events.add("start");
    }

    @Override
    public void onFinish(JSONObject result) {
        // Records the result's JSON text, e.g. "finish{}" or "finish{\"Status\":true}".
        events.add("finish" + result);
    }

    @Override
    public void onClick(JSONObject result) {
        events.add("click");
    }

    public static ActivityController<MainActivity> launch() {
        // setup() runs onCreate, so AdManager.initAd has run when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the close or skip control of a stand-in's full-screen ad: its last child. */
    public static void tapClose(View ad) {
        ViewGroup group = (ViewGroup) ad;
        // Relies on the stub's adView adding its button last.
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    /** Runs what the main looper has due now, or within the given seconds. */
    public static void idle(long seconds) {
        // With 0 seconds, runs only what is due now, such as load answers posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
