package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for Unicom's billing SDK, which is not rebuilt here: it charges nobody. A payment ends
 * unpaid (ret 2) unless a test's own call to setPaid makes it paid (ret 1).
 */
public class Utils {
    private static final Utils instance = new Utils();
    private static boolean paid;
    /** The pay code of the last payment that reached this stand-in. */
    public static String lastPayCode;

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int ret, int purchaseCode, String info);
    }

    public static Utils getInstances() {
        return instance;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        lastPayCode = payCode;
        if (paid) {
            listener.PayResult(payCode, 1, 0, "paid " + payCode);
        } else {
            listener.PayResult(payCode, 2, 0, "unpaid " + payCode);
        }
    }
}
