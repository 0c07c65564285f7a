package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game SDK (sign-in and payment), which is not rebuilt here: it signs
 * nobody in and charges nobody. Sign-in is refused (code -1) unless a test's own call to signIn
 * has signed an account in; a payment fails (-18003) unless a test's own call to setPaid makes it
 * paid (0).
 */
public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private static MiAccountInfo account;
    private static boolean paid;
    /** The last purchase that reached this stand-in. */
    public static MiBuyInfo lastBuyInfo;

    public static void Init(Activity activity, MiAppInfo appInfo) {
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** Signs this account in; null signs nobody in. */
    public static void signIn(MiAccountInfo accountInfo) {
        account = accountInfo;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (account != null) {
            listener.finishLoginProcess(0, account);
        } else {
            listener.finishLoginProcess(-1, null);
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(paid ? 0 : -18003);
    }
}
