package cn.google.app;

import android.app.Application;

/** Stand-in for the OK SDK's application hook, which can't be had here: it does nothing. */
public class GApplication {
    public static void initApp(Application app) {
    }
}
