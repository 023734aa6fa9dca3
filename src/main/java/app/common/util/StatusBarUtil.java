/*
 * Adjusts status bar appearance and reports its height. setStatusBarStyle acts only on Android 6.0
 * (API 23) and above, where the light-status-bar flag exists; on older versions it does nothing.
 */
package app.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 设置状态栏的样式
 */
public class StatusBarUtil {
    /**
     * lightColor is a color resource id resolved with ContextCompat.getColor and used only when
     * not full screen; full screen lays content under a transparent bar.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarStyle(Activity activity, boolean isFullScreen, boolean lightStatus, int lightColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //让应用的主体内容占用系统状态栏的空间
            int option = (isFullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0);
            // Needed for the setStatusBarColor call below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //亮色状态栏，状态栏中字体为深色
            option |= (lightStatus ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            // Replaces the whole system UI flag set, so flags set earlier on this decor view are
            // cleared.
            decorView.setSystemUiVisibility(option);
            //改变状态栏的颜色
            window.setStatusBarColor(isFullScreen ? Color.TRANSPARENT : ContextCompat.getColor(activity,lightColor));
        }
    }

    /**
     * Status bar height in pixels, from the system dimension status_bar_height; 0 when the system
     * does not define it.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
