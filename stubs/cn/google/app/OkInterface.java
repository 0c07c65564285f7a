package cn.google.app;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Stand-in for the OK SDK (security check and online switches service), which can't be had here:
 * the security check passes at once, and the switches are the ones held here, "{}" until a run or
 * a test sets them with setConfigData.
 */
public class OkInterface {
    private static String configData = "{}";

    public static void setConfigData(String data) {
        configData = data;
    }

    public static void init(Activity activity) {
    }

    public static void checkSecurity(Activity activity, boolean isChinaMobile, Runnable next) {
        next.run();
    }

    public static String getConfigData() {
        return configData;
    }

    public static void onTouch(Activity activity, MotionEvent event) {
    }
}
