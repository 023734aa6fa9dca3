/*
 * Starts an update check by sending the installed version code and a platform value to
 * VersionManager, which performs the request and handles the update dialog. isAuto is passed
 * through unchanged, and showUpdateDialog likewise only forwards to VersionManager.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.teltevex.versioncomponent.bean.VersionBean;

import version.VersionManager;
import app.user.cache.PrefsCache;

import java.util.HashMap;

public class VersionChecker {
    public static void checkVersion(final Activity activity, final boolean isAuto) {
        HashMap<String, String> params = new HashMap<>();
        int versionCode = getVersionCode(activity);
        params.put("innerVersion", "" + versionCode);//内部版本号
        params.put("platform", "1");
        LogUtil.info("版本请求参数"+versionCode+"***");
        // Clears the value stored under VersionManager.STORE_KEY before each check.
        PrefsCache.getInstance().putString(VersionManager.STORE_KEY,"");
        VersionManager.getInstance().checkVersion(isAuto, activity, "https://api.example/operate/v1/version/getInfo",params);
    }
    /**
     * 获取内部版本号
     */
    public static int getVersionCode(Context context) {
        // Falls back to 0 when the package is not found.
        int versionCode = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void showUpdateDialog(boolean isAuto, Activity activity,VersionBean versionBean) {
        VersionManager.getInstance().showUpdateDialog(isAuto,activity,versionBean);
    }
}
