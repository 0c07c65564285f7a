/*
 * Application entry that sets up crash reporting and the GApplication layer, then calls
 * OtherClass.init with an Application, whose overload has no body.
 */
package com.game.bkxkp;

import cn.google.app.GApplication;

import com.tencent.bugly.crashreport.CrashReport;
import com.unicom.shield.UnicomApplicationWrapper;

public class CmgameApplication extends UnicomApplicationWrapper {
    @Override
    public void onCreate() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        GApplication.initApp(this);
        OtherClass.getInstance().init(this);
    }
}
