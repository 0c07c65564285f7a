package com.xiaomi.gamecenter.wxwap;

/** Stand-in for the Xiaomi WeChat wap pay result callback, which can't be had here. */
public interface PayResultCallback {
    void onSuccess(String cpOrderId);

    void onError(int code, String msg);
}
