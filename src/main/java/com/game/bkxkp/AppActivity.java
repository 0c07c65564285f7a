/*
 * Hosts the cocos2d-x game and sets up its Java-side SDKs at startup. onCreate first points
 * JniHelper at this activity and sets its feature flags. It then initializes OkInterface, the
 * billing SDKs through PayManager, the ad setup in YosAd and the Mi layer through OtherClass, in
 * that order. The info overlay appears only when the "lidu" asset exists and the SIM maps to
 * provider type 1. Resume, pause and destroy are passed on to the OtherClass singleton, and
 * destroy ends the process.
 */
package com.game.bkxkp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.google.app.OkInterface;

import com.gzhsq.yanq.uuqn.Cfg;
import com.gzhsq.yanq.uuqn.M;

import org.cocos2dx.cpp.JniHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    static boolean isPayTime = false;
    /**
     * Kept as a field so the touch listener can detach this same button from its parent after the
     * first press.
     */
    ImageButton app_OK;

    static {
        // Both native libraries load once, when the class is first initialized, so they are
        // present before onCreate reaches JniHelper.
        System.loadLibrary("cocos2dcpp");
        System.loadLibrary("megjb");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // add this to prevent Screen SLEEP
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JniHelper.sActivity = this;
        JniHelper.setSDKExitWindowEnable(true);
        JniHelper.setShowGoldShop(false);
        JniHelper.setPauseCallBackJava(true);
        // init OK SDK
        try {
            OkInterface.init(this);
        } catch (Exception e1) {
        }
        // init billing SDKs
        PayManager.init(this);
        YosAd(this);
        try {
            // Opening the asset only tests that it exists: a missing "lidu" throws, the catch logs
            // it, and the provider check and overlay are skipped.
            getAssets().open("lidu").close();
            // 判断是否是移动用户
            if (PayManager.getProvidersType(this) == 1) {
                showInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 小米 SDK 初始化
        OtherClass.getInstance().init(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        OtherClass.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OtherClass.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OtherClass.getInstance().onDestroy();
        // The process exits after the SDK teardown, so no in-memory state, including the static
        // fields of OtherClass and PayManager, carries over to a later launch.
        System.exit(0);
    }

    /**
     * app_info
     */
    public void showInfo() {
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = 0;
        layoutParams1.gravity = Gravity.CENTER;
        LayoutInflater inflater = this.getLayoutInflater();
        // The layout and the button ID are resolved by name at runtime, so both must exist in the
        // package resources under exactly these names.
        int info_id = this.getResources().getIdentifier("app_info", "layout",
                this.getPackageName());
        this.addContentView(inflater.inflate(info_id, null), layoutParams1);
        int infoOkID = this.getResources().getIdentifier("info_OK", "id",
                this.getPackageName());
        app_OK = this.findViewById(infoOkID);
        app_OK.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is handled: the event goes to OkInterface.onTouch, then
                // the button is removed. Returning false leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        OkInterface.onTouch(AppActivity.this, event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewGroup parent = (ViewGroup) app_OK.getParent();
                    parent.removeView(app_OK);
                }
                return false;
            }
        });
    }

    private void YosAd(Context activity) {
        Cfg cfg = new Cfg();
        cfg.mChannelID = "0";
        // The second assignment overwrites the first, so the channel ID passed on is "BKXKP".
        cfg.mChannelID = "BKXKP";
        // cfg is handed to M.c before M.ism is called with the ad app ID and secret.
        M.c(activity, cfg);
        M.ism(activity, "YOUR_AD_APP_ID",
                "YOUR_AD_APP_SECRET");
    }
}
