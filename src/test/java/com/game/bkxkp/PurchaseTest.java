/*
 * Robolectric tests of how a purchase at a pricing point reaches the payment SDK picked by the
 * SIM's operator, and how the result comes back as native calls. The SDK classes here charge
 * nobody and fail unless setPaid is called, so unpaid resets every one of them, signs out of
 * Xiaomi and clears the online config before each test. buy replays the game's request, runs the
 * main looper, and returns the recorded native calls.
 */
package com.game.bkxkp;

import static com.game.bkxkp.AppActivityTest.SWITCHES_OFF;
import static com.game.bkxkp.AppActivityTest.concat;
import static com.game.bkxkp.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.google.app.OkInterface;

import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.JniHelper;
import org.cocos2dx.lib.ShadowJniHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * A failed purchase: the five switches go off again, then interactionFaild.
     */
    static final List<String> FAILED = concat(SWITCHES_OFF, Arrays.asList("interactionFaild()"));
    /**
     * A paid purchase turns setLuckOrTime off before the switches and ends in interactionSuccess.
     */
    static final List<String> PAID = concat(concat(Arrays.asList("setLuckOrTime(false)"),
            SWITCHES_OFF), Arrays.asList("interactionSuccess()"));

    @Before
    public void unpaid() {
        OkInterface.setConfigData("{}");
        GameInterface.setPaid(false);
        Utils.setPaid(false);
        EgamePay.setPaid(false);
        HyWxWapPay.setPaid(false);
        MiCommplatform.setPaid(false);
        MiCommplatform.signIn(null);
    }

    /** The game buys at this pricing point; what reaches the game comes back. */
    private static List<String> buy(int pricingPoint) {
        ShadowJniHelper.calls.clear();
        JniHelper.interactionForJava(pricingPoint);
        shadowOf(Looper.getMainLooper()).idle();
        // The shared log itself comes back, not a copy, so the next clear empties it too.
        return ShadowJniHelper.calls;
    }

    @Test
    public void xiaomiPlayersPayWithWeChatThenSignInAndPayWithXiaomi() {
        start("310260000000001");
        // IMSI 310260… (type 0) pays with WeChat first; pricing point 2 becomes charge code
        // "bkx03". Without a signed-in account the game only gets the switches, and the player is
        // told to sign in first.
        assertEquals(SWITCHES_OFF, buy(2));
        assertEquals("bkx03", HyWxWapPay.lastPurchase.getChargeCode());
        assertEquals("请先登录账号！", ShadowToast.getTextOfLatestToast());

        MiCommplatform.signIn(new MiAccountInfo(7));
        // Once signed in, the Xiaomi payment carries the same product code and the device id from
        // start as user info; unpaid, it ends in interactionFaild.
        assertEquals(FAILED, buy(2));
        assertEquals("bkx03", MiCommplatform.lastBuyInfo.getProductCode());
        assertEquals("865166020000001", MiCommplatform.lastBuyInfo.getCpUserInfo());
    }

    @Test
    public void weChatPaymentReachesTheGame() {
        start(null);
        HyWxWapPay.setPaid(true);
        assertEquals(PAID, buy(0));
        // With no SIM, pricing point 0 goes to WeChat as charge code "1".
        assertEquals("1", HyWxWapPay.lastPurchase.getChargeCode());
    }

    @Test
    public void chinaMobilePlayersPayWithCmgame() {
        start("460021234567890");
        // Pricing point 9 becomes billing index "011" and point 4 becomes "005"; result 2 from
        // billing counts as failed.
        assertEquals(FAILED, buy(9));
        assertEquals("011", GameInterface.lastBillingIndex);

        GameInterface.setPaid(true);
        assertEquals(PAID, buy(4));
        assertEquals("005", GameInterface.lastBillingIndex);
    }

    @Test
    public void unicomPlayersPayWithUnicomOnTheMainThread() {
        start("460061234567890");
        Utils.setPaid(true);
        ShadowJniHelper.calls.clear();
        JniHelper.interactionForJava(1);
        // The Unicom payment waits for the main looper, so right after the request only the
        // switches are logged. After idle, point 1 has gone out as pay code "001", and
        // setLuckOrTime follows the switches instead of coming first.
        assertEquals(SWITCHES_OFF, ShadowJniHelper.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("001", Utils.lastPayCode);
        assertEquals(concat(SWITCHES_OFF, Arrays.asList("setLuckOrTime(false)",
                "interactionSuccess()")), ShadowJniHelper.calls);
    }

    @Test
    public void telecomPlayersPayWithEgame() {
        start("460111234567890");
        assertEquals(FAILED, buy(7));
        // Pricing point 7 reaches egame as the tools alias "TOOL7".
        assertEquals("TOOL7", EgamePay.lastParams.get("toolsAlias"));
    }

    @Test
    public void theOperatorComesFromTheImsi() {
        Application app = RuntimeEnvironment.getApplication();
        String[] imsis = { null, "310260000000001", "460041234567890", "460001234567890",
                "460021234567890", "460071234567890", "460011234567890", "460061234567890",
                "460091234567890", "460201234567890", "460031234567890", "460051234567890",
                "460111234567890", "460991234567890" };
        // Expected types: 0 for no SIM, 310260 and 46004; 1 for 46000, 46002 and 46007; 2 for
        // 46001, 46006, 46009 and 46020; 3 for 46003, 46005, 46011 and 46099.
        int[] types = { 0, 0, 0, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3 };
        for (int i = 0; i < imsis.length; i++) {
            shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsis[i]);
            assertEquals(imsis[i], types[i], PayManager.getProvidersType(app));
        }

        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Without permission to read the phone state, the type falls back to 1, the same type as
        // 46000.
        assertEquals(1, PayManager.getProvidersType(app));
    }
}
