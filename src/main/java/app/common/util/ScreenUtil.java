/*
 * Converts dp to pixels and reads screen and status bar sizes from the application's resources and
 * default display. The real-size and status-bar readers use reflection and return 0 when it fails,
 * so callers get 0 instead of an exception.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.teltevex.hrss.student.application.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 屏幕相关设置
 */
public class ScreenUtil {

    /**
     * @param dpValue dp
     * @return Device independent pixel to physical pixel
     */
    public static int dp2px(float dpValue) {
        //density是像素比例：倍数
        float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5F);
    }


    @Deprecated
    public static int dp2pxWithContext(Context context, float dpValue) {
        // Same rounding, but the density comes from the given context instead of the application.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }


    /**
     * 获取屏幕高度(px)：会受到虚拟按键存在的影响
     *
     * @return int
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取全屏屏幕高度(px)，获取失败时返回 0
     */
    public static int getRealScreenHeight() {
        Display display = ((WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // Every step is inside the try, so a missing class or method and an invocation error
            // all lead to the 0 return.
            Class<?> displayClazz = Class.forName("android.view.Display");
            Method realMetricsMethod = displayClazz.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills the metrics with the full display size, system bars included.
            realMetricsMethod.invoke(display, realDisplayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
            // A 0 here gives CountdownPopup a height of 0.
            return 0;
        }
        return realDisplayMetrics.heightPixels;
    }

    /**
     * 获取全屏屏幕宽度(px)，获取失败时返回 0
     */
    public static int getRealScreenWidth() {
        Display display = ((WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            Class<?> displayClazz = Class.forName("android.view.Display");
            Method realMetricsMethod = displayClazz.getMethod("getRealMetrics", DisplayMetrics.class);
            realMetricsMethod.invoke(display, realDisplayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Same lookup as getRealScreenHeight, but it returns the width.
        return realDisplayMetrics.widthPixels;
    }

    /**
     * 通过内部类获取statusBar高度值
     *
     * @return int
     */
    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight() {
        int statusHeight = 0;
        Class<?> ficl;
        try {
            // The internal dimen class holds the resource id of the status bar height. The id is
            // read from its field and turned into pixels by getDimensionPixelSize.
            ficl = Class.forName("com.android.internal.R$dimen");
            Object ob = ficl.newInstance();
            Field field = ficl.getField("status_bar_height");
            int fieldValue = Integer.parseInt(field.get(ob).toString());
            statusHeight = MyApplication.getInstance().getResources().getDimensionPixelSize(fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 when any reflective step fails.
        return statusHeight;
    }


}
