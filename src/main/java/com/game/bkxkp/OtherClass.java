/*
 * Handles Mi-platform payment, login and the exit prompt through a singleton whose state lives in
 * static fields: the activity given to init, the last requested pay code, a login flag and a
 * cached device ID. init(Activity) must run first, because every other path uses mActivity. A
 * purchase first tries WeChat wap pay. If that reports an error, the same code goes to the Mi
 * unified pay when logged in; otherwise a login starts, and a successful login replays the stored
 * code. Outcomes reach the game through JniHelper.paySuccess and payFaild.
 */
package com.game.bkxkp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.PayResultCallback;
import com.xiaomi.gamecenter.wxwap.model.WxRepeatPurchase;

import java.util.UUID;

import org.cocos2dx.cpp.JniHelper;

public class OtherClass {
    private final static String TAG = "OtherClass";
    private static OtherClass instance = null;
    private static Activity mActivity = null;
    /**
     * Holds the last requested pay code, set by pay and read after login so the purchase that
     * triggered the login prompt is attempted again.
     */
    private static String pay_code = null;
    /**
     * Indexed by the same purchase index as the Constant tables; all three hold 15 entries, so
     * indexes run from 0 to 14.
     */
    private static String[] codes = { "1", "bkx02", "bkx03", "bkx04", "bkx05",
            "bkx06", "bkx07", "bkx08", "bkx09", "bkx10", "bkx11", "bkx12",
            "bkx13", "bkx14", "bkx15" };
    private static boolean islogin = false;
    private static String deviceId = null;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static OtherClass getInstance() {
        if (instance == null)
            synchronized (OtherClass.class) {
                instance = new OtherClass();
            }
        return instance;
    }

    /**
     * Stores the activity for all later SDK calls and UI posts, then registers with the Mi SDK and
     * the WeChat wap pay layer using the same ID and key.
     */
    public void init(Activity activity) {
        mActivity = activity;
        // 创建 MiAppInfo 对象, 并设置 AppId, AppKey
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        // 初始化小米SDK
        MiCommplatform.Init(mActivity, appInfo);
        // 初始化微信支付
        HyWxWapPay.init(mActivity, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    public void init(Application app) {

    }

    /**
     * Maps a purchase index to its charge code and starts the WeChat wap flow. For example, index
     * 2 logs "无敌大宝箱" at "29.00" and sends "bkx03". An index outside 0 to 14 throws
     * ArrayIndexOutOfBoundsException before pay_code is stored.
     */
    public void pay(int index) {
        String productName = Constant.PricingPointNames[index];
        String price = Constant.PricingPointPrices[index];
        Log.i(TAG, "productName:" + productName + ",price:" + price);
        pay_code = codes[index];
        doPayWX(pay_code);
    }

    private void doLogin() {
        MiCommplatform.getInstance().miLogin(mActivity,
                new OnLoginProcessListener() {
                    // Only code 0 counts as a successful login. Any other code leaves islogin
                    // false and the pending purchase is not resumed.
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        switch (code) {
                        case 0: // 登录成功
                            long uid = accountInfo.getUid();
                            System.out.println("xiaomi uid:" + uid);
                            islogin = true;
                            // Replays the code stored by the last pay call, so the player does not
                            // have to choose the item again.
                            if (pay_code != null)
                                doPay(pay_code);
                            break;
                        default:
                            break;
                        }
                    }
                });
    }

    /**
     * 获得设备ID
     */
    private static String getDeviceId(Context context) {
        // The ID is fetched once and cached in the static field; it is queried again only while
        // the cached value is null or blank.
        if (deviceId == null || deviceId.trim().length() <= 0) {
            deviceId = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        return deviceId;
    }

    private void doPay(String code_) {

        // Each attempt gets a fresh random order ID, with the device ID as user info and a count
        // of one.
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setCpUserInfo(getDeviceId(mActivity));
        miBuyInfo.setProductCode(code_);
        miBuyInfo.setCount(1);

        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
                new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {
                        switch (code) {
                        // This result is ignored, so the game receives neither success nor failure
                        // for it.
                        case -18006:
                            break;
                        case -18004:
                            JniHelper.payFaild();
                            break;
                        case -18003:
                            JniHelper.payFaild();
                            break;
                        case 0:
                            // 支付成功
                            JniHelper.paySuccess();
                            break;
                        // Any code not listed above is reported to the game as a failure.
                        default:
                            JniHelper.payFaild();
                            break;
                        }
                    }
                });
    }

    private void doPayWX(final String code_) {
        WxRepeatPurchase wxRepeatPurchase = new WxRepeatPurchase();
        wxRepeatPurchase.setCpOrderId(UUID.randomUUID().toString());
        wxRepeatPurchase.setChargeCode(code_);
        HyWxWapPay.getInstance().pay(mActivity, wxRepeatPurchase,
                new PayResultCallback() {
                    @Override
                    public void onSuccess(String cpOrderId) {
                        JniHelper.paySuccess();
                        // 支付成功，用户可以继续进行游戏
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.d("TAG", msg);
                        // Recovery runs on the UI thread because it can show a toast and start the
                        // Mi login or payment flow.
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Switches to the Mi unified pay with the same code when already
                                // logged in. Otherwise it prompts the player and starts login, and
                                // the login callback resumes the purchase through pay_code.
                                if (islogin)
                                    doPay(code_);
                                else {
                                    Toast.makeText(mActivity, "请先登录账号！",
                                            Toast.LENGTH_LONG).show();
                                    doLogin();
                                }
                            }
                        });
                        // 错误码code,信息为msg
                    }
                });
    }

    /*********************************************************
     * 退出方法，在主Activity需要退出时调用
     *********************************************************/
    public void otherExit() {
        // Builds the confirmation dialog on the UI thread; confirming hands off to AndExit, and
        // cancelling only closes the dialog.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog alertDialog = new AlertDialog.Builder(mActivity)
                        .setMessage("是否确定退出游戏")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        AndExit();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        // 点击“取消”后不做任何操作
                                    }
                                }).create();
                alertDialog.show();
            }
        });

    }

    public static void AndExit() {
        // The game is told to exit only when the billing exit callback confirms; a cancel leaves
        // it running.
        GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {

            @Override
            public void onConfirmExit() {
                JniHelper.exitApplication();
            }

            @Override
            public void onCancelExit() {
            }
        });
    }

    /**
     * Shows the message as a short toast on the UI thread, so callers on any thread can use it.
     */
    public void ShowTips(final String errorMsg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receive the lifecycle calls that AppActivity forwards; these hooks have no body.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void Ad() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

}
