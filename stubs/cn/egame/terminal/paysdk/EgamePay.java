package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK (egame), which is not rebuilt here: it charges nobody.
 * A payment fails unless a test's own call to setPaid makes it paid.
 */
public class EgamePay {
    private static boolean paid;
    /** The parameters of the last payment that reached this stand-in. */
    public static Map<String, String> lastParams;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        lastParams = params;
        if (paid) {
            listener.paySuccess(params);
        } else {
            listener.payFailed(params, -1);
        }
    }
}
