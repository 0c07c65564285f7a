package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK's payment listener, which can't be had here. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
