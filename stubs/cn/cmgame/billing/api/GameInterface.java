package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for China Mobile's game billing SDK (cmgame), which is not rebuilt here: it charges
 * nobody. A billing ends unpaid (result 2) unless a test's own call to setPaid makes it paid
 * (result 1). Exit goes on as confirmed: the player has already confirmed in the game's dialog.
 */
public class GameInterface {
    private static boolean paid;
    /** The billing index of the last billing that reached this stand-in. */
    public static String lastBillingIndex;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean useSms, boolean isRepeated,
            String billingIndex, String cpParam, IPayCallback callback) {
        lastBillingIndex = billingIndex;
        if (paid) {
            callback.onResult(1, billingIndex, billingIndex);
        } else {
            callback.onResult(2, billingIndex, null);
        }
    }

    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }
}
