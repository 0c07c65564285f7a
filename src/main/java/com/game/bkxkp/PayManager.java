/*
 * Routes in-app purchases to one of three carrier billing SDKs, or to the Mi layer in OtherClass,
 * based on a provider type derived from the SIM subscriber ID. init sets up the SDKs and, once
 * OkInterface's security check runs its callback, applies remote feature flags through setConfig.
 * order is the purchase entry point: it runs the security check, picks the route, then applies the
 * flags again. Each route maps the shared purchase index to its own pay-code table and reports the
 * outcome through JniHelper.paySuccess or payFaild.
 */
package com.game.bkxkp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.google.app.OkInterface;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.JniHelper;
import org.json.JSONObject;

public class PayManager {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The three pay-code tables use the same purchase index as Constant and hold 15 entries each.
     * Index 9 gives "011" here, "009" in the second table and "TOOL9" in the third. The second
     * table repeats "001" for indexes 0 and 1.
     */
    private static String[] payCodeCmgame = { "001", "002", "003", "004",
            "005", "006", "007", "008", "009", "011", "010", "012", "013",
            "014", "015" };
    private static String[] payCodeUnicom = { "001", "001", "002", "003",
            "004", "005", "006", "007", "008", "009", "011", "010", "012",
            "013", "014" };
    private static String[] payCodeEgame = { "TOOL0", "TOOL1", "TOOL2",
            "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9",
            "TOOL11", "TOOL10", "TOOL12", "TOOL13", "TOOL14" };

    public static void init(Activity activity) {
        // All setup steps share one catch for Throwable, so if any step fails, the later ones,
        // including the config callback, are skipped without notice.
        try {
            GameInterface.initializeApp(activity); // for cmgame
            EgamePay.init(activity); //for eGame
            // The listener given at init ignores results; each purchase supplies its own listener
            // in payUnicom.
            Utils.getInstances().initSDK(activity, new Utils.UnipayPayResultListener() {

                @Override
                public void PayResult(String paycode, int ret, int purchaseCode, String info) {

                }
            });
            // Passes false here, whereas order passes true for provider type 1. The Runnable
            // applies the remote config when the check calls it.
            OkInterface.checkSecurity(activity, false, new Runnable() {

                @Override
                public void run() {
                    setConfig();
                }
            });
        } catch (Throwable e) {
        }
    }

    private static void setConfig() {
        try {
            // optInt returns 0 for a missing key, so a config without these keys hides tariff
            // info, both gift types, the purchase button and complaints. Invalid JSON throws, the
            // catch swallows it, and no flag is changed.
            String configData = OkInterface.getConfigData();
            JSONObject jsonObject = new JSONObject(configData);
            int isRequest = jsonObject.optInt("vkf"); //1:开 0:关
            int isView = jsonObject.optInt("v_type"); //0:不可见  1:可见
            int isShowAGift = jsonObject.optInt("gift1");
            int isShowBGift = jsonObject.optInt("gift2");
            int isGouMai = jsonObject.optInt("buy"); //1:可买   0:不可买
            if (isView == 0) { //是否显示资费信息
                JniHelper.setTariffEnable(false);
            } else {
                JniHelper.setTariffEnable(true);
            }
            if (isShowAGift == 0) {
                JniHelper.setGiftTypeAEnable(false);
            } else {
                JniHelper.setGiftTypeAEnable(true);
            }
            if (isShowBGift == 0) {
                JniHelper.setGiftTypeBEnable(false);
            } else {
                JniHelper.setGiftTypeBEnable(true);
            }
            // Only the exact value 1 enables purchases and complaints, whereas the tariff and gift
            // flags treat any non-zero value as on.
            JniHelper.setPurchesButtonEnable(isGouMai == 1 ? true : false);
            if (isRequest == 1) { 
                JniHelper.setComplaintsEnable(true);
            } else {
                JniHelper.setComplaintsEnable(false);//投诉
            }
            Log.e("@@", configData);
        } catch (Exception e) {
        }

    }

    public static void order(final Activity activity, final int index)
            throws Exception {
        // The type is read once and captured for the callback's branch; PayManager.pay reads it
        // again on its own.
        final int type = PayManager.getProvidersType(activity);
        OkInterface.checkSecurity(activity, (type == 1), new Runnable() {
            @Override
            public void run() {
                // Type 0, meaning no recognised carrier, goes to the Mi layer; types 1 to 3 go to
                // the carrier route.
                if (type == 0) { //小米支付
                    OtherClass.getInstance().pay(index);
                } else {
                    PayManager.pay(activity, index);
                }
                // The remote flags are applied again after each purchase attempt is started.
                setConfig();
            }
        });

    }

    /*********************************************************
     * 支付接口
     *********************************************************/
    public static void pay(Activity activity, int index) {
        int type = getProvidersType(activity);
        // Types without a case, such as 0, start no payment and report nothing to the game.
        switch (type) {
        case 1: // 移动
            String payCode = payCodeCmgame[index];
            payCmgame(activity, payCode);
            break;
        case 2: // 联通
            payCode = payCodeUnicom[index];
            payUnicom(activity, payCode);
            break;
        case 3: // 电信
            payCode = payCodeEgame[index];
            payEgame(activity, payCode);
            break;
        }
    }

    /*****************
     * 移动计费点
     * 
     * @param activity
     * @param payCode
     *****************/
    public static void payCmgame(Activity activity, String payCode) {
        // Uses the Cocos2dx activity's static context, not the activity argument, for both the
        // billing call and the toast.
        GameInterface.doBilling(AppActivity.getContext(), true, true, payCode,
                null,
                new GameInterface.IPayCallback() {
                    @Override
                    public void onResult(int resultCode,
                            String billingIndex, Object obj) {
                        String result = ""; 
                        switch (resultCode) {
                        // Result 1 reports success and result 2 reports failure. Any other result
                        // only shows the toast and reports neither.
                        case 1:
                            if ("10".equals(obj.toString())) {
                                result = "\ufffd\ufffd\ufffd\u017c\u01b7\u0473\ufffd\u02b1";
                            } else {
                                result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" + billingIndex
                                        + "] \ufffd\u0279\ufffd\ufffd\ufffd";
                            }
                            JniHelper.paySuccess();
                            break;
                        case 2:
                            result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" + billingIndex
                                    + "] \u02a7\ufffd\u0723\ufffd";
                            JniHelper.payFaild();
                            break;
                        default:
                            result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" + billingIndex
                                    + "] \u0221\ufffd\ufffd";
                            break;
                        }
                        Toast.makeText(AppActivity.getContext(), result,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*****************
     * 联通计费点
     * 
     * @param activity
     * @param payCode
     *****************/
    public static void payUnicom(final Activity activity, final String payCode) {
        // The Unicom pay call is posted to the main thread instead of running on the caller's
        // thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                Utils.getInstances().pay(activity, payCode,
                        new Utils.UnipayPayResultListener() {
                            @Override
                            public void PayResult(String paycode, int ret,
                                    int purchaseCode, String info) {
                                Log.e("@@", info);
                                // ret 1 is success and 3 is a cancel that reports nothing; 2 and
                                // any other value are failures.
                                switch (ret) {
                                case 1:
                                    // 购买成功
                                    JniHelper.paySuccess();
                                    break;

                                case 2:
                                    // 购买失败
                                    JniHelper.payFaild();
                                    break;

                                case 3:
                                    // 购买取消
                                    break;

                                default:
                                    JniHelper.payFaild();
                                    break;
                                }
                            }
                        });
            }
        });

    }

    /*****************
     * 电信计费点
     * 
     * @param activity
     * @param payCode
     *****************/
    public static void payEgame(Activity activity, String payCode) {
        // 参数设置
        HashMap<String, String> payParams = new HashMap<String, String>();
        // The pay code travels as the "toolsAlias" parameter. A cancel reports nothing to the
        // game.
        payParams.put("toolsAlias", payCode);
        // 调用支付
        EgamePay.pay(activity, payParams, new EgamePayListener() {

            @Override
            public void paySuccess(Map<String, String> params) {
                JniHelper.paySuccess();
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt) {
                Log.e("@@", errorInt + "");
                JniHelper.payFaild();
            }

            @Override
            public void payCancel(Map<String, String> params) {
            }
        });

    }

    /***********************
     * 获取运营商型号 0：其他 1：移 2：联 3：电
     * 
     * @param context
     * @return
     ***********************/

    public static int getProvidersType(Context context) {
        // Reads the IMSI. An empty value or one not beginning with 460 yields 0; otherwise its
        // first five digits pick the carrier, so an IMSI starting 46002 gives 1 and one starting
        // 46011 gives 3. A prefix with no case also yields 0. Any exception, such as a
        // SecurityException or a non-numeric prefix, yields 1 and sends callers down the type-1
        // route.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            if (TextUtils.isEmpty(imsi) || !imsi.startsWith("460")) {
                return 0;
            }
            String op = imsi.substring(0, 5);
            if (TextUtils.isEmpty(op))
                return 0;
            switch (Integer.parseInt(op)) {
            case 46003:
            case 46005:
            case 46011:
            case 46099:
                // 中国电信
                return 3;

            case 46000:
            case 46007:
            case 46002:
                // 中国移动
                return 1;

            case 46001:
            case 46006:
            case 46009:
            case 46020:
                // 中国联通
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        return 0;
    }
}
