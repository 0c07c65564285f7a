package com.xiaomi.gamecenter.wxwap;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.wxwap.model.WxRepeatPurchase;

/**
 * Stand-in for Xiaomi's WeChat wap pay, which is not rebuilt here: it charges nobody. A payment
 * ends in onError unless a test's own call to setPaid makes it paid (onSuccess with the order id).
 */
public class HyWxWapPay {
    private static final HyWxWapPay instance = new HyWxWapPay();
    private static boolean paid;
    /** The last purchase that reached this stand-in. */
    public static WxRepeatPurchase lastPurchase;

    public static void init(Context context, String appId, String appKey) {
    }

    public static HyWxWapPay getInstance() {
        return instance;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(Activity activity, WxRepeatPurchase purchase, PayResultCallback callback) {
        lastPurchase = purchase;
        if (paid) {
            callback.onSuccess(purchase.getCpOrderId());
        } else {
            callback.onError(-1, "unpaid " + purchase.getChargeCode());
        }
    }
}
