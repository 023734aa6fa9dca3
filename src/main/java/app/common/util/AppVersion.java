/*
 * Reads the app's package info and caches its version name in a static field, so only the first
 * getVersionName call queries the package manager.
 */
package app.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.teltevex.hrss.student.application.MyApplication;

/**
 * 获取当前APP的版本信息
 */
public class AppVersion {
	public static String versionName;

	/**
	 * 获取当前应用的包信息，并缓存版本名称
	 */
	public static PackageInfo getPackageInfo() {
		try {
			PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					MyApplication.getAppContext().getPackageName(),
					PackageManager.GET_CONFIGURATIONS
			);

			versionName = packageInfo.versionName;

			return packageInfo;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup of the app's own package becomes an unchecked exception.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static String getVersionName() {
		// If the package has no version name, the cache stays null and each call queries again.
		return versionName == null ? getPackageInfo().versionName : versionName;
	}


}
