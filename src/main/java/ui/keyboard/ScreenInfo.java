/*
 * Measures the system bar heights from the platform's dimension resources, and the extra space the
 * real display has below the app area. All of this is done once, in the constructor; the getters
 * only return the stored fields.
 */
package ui.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 屏幕信息：状态栏、导航栏高度（像素）
 */
public class ScreenInfo {

    public int statusBarHeight;
    public int navBarHeight;
    public int bottomInset;
    public boolean layoutEnabled;

    public ScreenInfo(Activity activity) {
        statusBarHeight = getDimension(activity.getResources(), "status_bar_height");
        navBarHeight = getDimension(activity.getResources(), "navigation_bar_height");
        // The inset is what the real display has below the app's display area.
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics app = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(app);
        // For example, real 2340, app 2160 and navigation bar 144 give 36. When the app area
        // already includes the bar, the difference is negative and is clamped to 0.
        bottomInset = Math.max(0, real.heightPixels - app.heightPixels - navBarHeight);
        layoutEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // An identifier of 0 means the resource is not defined on this device, so the height is
        // taken as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }
}
