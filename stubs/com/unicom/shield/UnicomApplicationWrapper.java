package com.unicom.shield;

import android.app.Application;

/** Stand-in for Unicom's application wrapper, which can't be had here: a plain Application. */
public class UnicomApplicationWrapper extends Application {
}
