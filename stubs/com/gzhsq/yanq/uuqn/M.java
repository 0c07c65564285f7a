package com.gzhsq.yanq.uuqn;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt here: it shows no ads and does nothing. */
public class M {
    public static void c(Context context, Cfg cfg) {
    }

    public static void ism(Context context, String appId, String appSecret) {
    }
}
