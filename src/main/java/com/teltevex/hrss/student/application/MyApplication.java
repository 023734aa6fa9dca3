/*
 * Application subclass that, in onCreate, initialises RPVerify, publishes itself through the
 * static sInstance, configures HTTP logging from the debuggable flag and starts analytics. It then
 * installs LeakCanary except in LeakCanary's analyzer process. The static accessors getInstance
 * and getAppContext read sInstance.
 */
package com.teltevex.hrss.student.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.security.realidentity.RPVerify;
import app.common.util.AnalyticsUtil;
import app.common.util.CommonUtil;
import app.common.util.LogUtil;

import com.squareup.leakcanary.LeakCanary;

public class MyApplication extends Application {
    /**
     * Usable only after onCreate assigns sInstance. Before that, sInstance is null and this throws
     * NullPointerException.
     */
    public static Context getAppContext() {

        return sInstance.getApplicationContext();
    }

    public static MyApplication sInstance;

    public static MyApplication getInstance() {
        return sInstance;
    }

   @Override
   public void attachBaseContext(Context base) {
       super.attachBaseContext(base);
   }

    public String getVersionName() {
        try {
            // Concatenating with "" turns a null versionName into the string "null". An unknown
            // package yields "" instead.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RPVerify.init(this);

        sInstance = this;


        LogUtil.configureHttpLog(CommonUtil.isDebuggable(this));
        AnalyticsUtil.initAnalytics(this);

        // Every step above also runs in the analyzer process; only the install is skipped there.
        if (LeakCanary.isInAnalyzerProcess(this))
            return;

        LeakCanary.install(this);
    }

}
