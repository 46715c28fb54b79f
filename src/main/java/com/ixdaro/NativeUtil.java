/*
 * Static helpers: the app's label, the screen's pixel size from display metrics, and detaching a
 * view from its parent.
 */
package com.ixdaro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeSelfFromParent(View view) {
        // A null view, or one with no ViewGroup parent, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
