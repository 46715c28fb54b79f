/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VivoAdManager {
    public static final String NOT_INIT = "SDK not initialised with an app id";
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String appId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    /** Answers a load later on the main looper, never inside loadAd(): ready once initialised with an app id, else failed. */
    public static void answer(Runnable ready, Runnable failed) {
        String id = INSTANCE.appId;
        MAIN.post(id == null || id.isEmpty() ? failed : ready);
    }

    /** A plain full-screen ad view: the given lines on a solid colour, a click calls onClick, the button calls onClose. */
    public static LinearLayout adView(Context context, int color, String button, Runnable onClick, View.OnClickListener onClose, String... lines) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (String line : lines) {
            TextView text = new TextView(context);
            text.setText(line);
            text.setTextColor(Color.WHITE);
            view.addView(text);
        }
        Button close = new Button(context);
        close.setText(button);
        close.setOnClickListener(onClose);
        view.addView(close);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
