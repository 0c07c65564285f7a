/*
 * Robolectric tests of the game activity's start-up and of the Java side of its JNI bridge. start
 * builds AppActivity with a chosen SIM IMSI and a fixed device id, and ShadowJniHelper appends
 * each native call to its shared calls list. Tests compare that list with the expected order of
 * calls, so reset empties it and puts the online config back to "{}" before every test. Where a
 * call queues work on the main looper, tests idle the looper before they check what the player
 * sees.
 */
package com.game.bkxkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.google.app.OkInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.JniHelper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ShadowJniHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The setters each start sends before the online switches; switchesAtStart cuts these three
     * off by their count.
     */
    static final List<String> START = Arrays.asList("setSDKExitWindowEnable(true)",
            "setShowGoldShop(false)", "setPauseCallBackJava(true)");
    /**
     * What the five online switches become when the config turns none of them on, as with the "{}"
     * that reset sets.
     */
    static final List<String> SWITCHES_OFF = Arrays.asList("setTariffEnable(false)",
            "setGiftTypeAEnable(false)", "setGiftTypeBEnable(false)",
            "setPurchesButtonEnable(false)", "setComplaintsEnable(false)");

    /** Starts the app as Android does, for a player whose SIM has this IMSI (null: none). */
    static AppActivity start(String imsi) {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        TelephonyManager phone = controller.get().getSystemService(TelephonyManager.class);
        // The IMSI has to be set before setup, because setup runs the activity's creation, and the
        // overlay test shows the IMSI already matters there.
        shadowOf(phone).setSubscriberId(imsi);
        // PurchaseTest expects this device id back as the Xiaomi purchase's user info.
        shadowOf(phone).setDeviceId("865166020000001");
        return controller.setup().get();
    }

    @Before
    public void reset() {
        OkInterface.setConfigData("{}");
        ShadowJniHelper.calls.clear();
    }

    @Test
    public void startSetsTheNativeSwitchesAndShowsTheGlView() {
        AppActivity activity = start(null);

        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        // After a start with the "{}" config, the log holds only START followed by the five
        // switches off.
        assertEquals(concat(START, SWITCHES_OFF), ShadowJniHelper.calls);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(activity, JniHelper.sActivity);
    }

    /** The native switches that start sets when the service holds this config. */
    private static List<String> switchesAtStart(String config) {
        OkInterface.setConfigData(config);
        ShadowJniHelper.calls.clear();
        start(null);
        // A view of the shared log without the START prefix; it is read at once, before the next
        // clear.
        return ShadowJniHelper.calls.subList(START.size(), ShadowJniHelper.calls.size());
    }

    @Test
    public void onlineSwitchesBecomeTheNativeSetters() {
        // In both expected lists complaints stay on with "vkf" 1, while tariff, gift A, gift B and
        // the purchase button follow "v_type", "gift1", "gift2" and "buy".
        assertEquals(Arrays.asList("setTariffEnable(true)", "setGiftTypeAEnable(true)",
                "setGiftTypeBEnable(true)", "setPurchesButtonEnable(true)",
                "setComplaintsEnable(true)"),
                switchesAtStart("{\"vkf\":1,\"v_type\":1,\"gift1\":1,\"gift2\":1,\"buy\":1}"));
        assertEquals(Arrays.asList("setTariffEnable(false)", "setGiftTypeAEnable(false)",
                "setGiftTypeBEnable(true)", "setPurchesButtonEnable(false)",
                "setComplaintsEnable(true)"),
                switchesAtStart("{\"vkf\":1,\"v_type\":0,\"gift1\":0,\"gift2\":1,\"buy\":0}"));
        // A config that isn't JSON sets no switches at all, not even the off ones, so only the
        // START calls remain.
        assertTrue(switchesAtStart("switches are off today").isEmpty());
    }

    @Test
    public void chinaMobilePlayersSeeTheInfoOverlayUntilTheyTouchIt() {
        // IMSI prefix 46000 gets the info overlay as a second content child above the GL view.
        AppActivity activity = start("460001234567890");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertSame(content.getChildAt(1), activity.findViewById(R.id.info_OK));

        // One touch down on the overlay removes it and leaves only the GL view.
        activity.findViewById(R.id.info_OK).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(activity.findViewById(R.id.info_OK));
        assertEquals(1, content.getChildCount());

        // Prefix 46001, type 2 in PurchaseTest, gets no overlay.
        assertNull(start("460011234567890").findViewById(R.id.info_OK));
    }

    @Test
    public void activityPrizesGoToTheGame() {
        // No activity is started here; the count 3 matches the three entries in each of the two
        // arrays.
        JniHelper.getActivitiesPrize();
        assertEquals(Arrays.asList("putActivitiesPrize(3, [1, 2, 3], [100, 20, 500])"),
                ShadowJniHelper.calls);
    }

    @Test
    public void exitAsksAndExitsOnlyWhenConfirmed() {
        start(null);
        // start's own native calls are cleared so that only what the dialog causes remains.
        ShadowJniHelper.calls.clear();

        JniHelper.showExitFunction();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling sends nothing to the game, even after the looper has run.
        assertTrue(ShadowJniHelper.calls.isEmpty());

        JniHelper.showExitFunction();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the confirm button ends in exitApplication.
        assertEquals(Arrays.asList("exitApplication()"), ShadowJniHelper.calls);
    }

    @Test
    public void toastsTellThePlayer() {
        start(null);
        JniHelper.showNoGoldToast();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        JniHelper.showNoDimToast();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
        // OtherClass's ShowTips shows its text as a toast as well.
        OtherClass.getInstance().ShowTips("网络异常");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    static List<String> concat(List<String> first, List<String> second) {
        // Copies first, so neither argument list changes; PurchaseTest uses this too.
        List<String> all = new ArrayList<String>(first);
        all.addAll(second);
        return all;
    }
}
