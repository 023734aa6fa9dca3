package ui.keyboard;

import android.os.Build;

/**
 * 设备相关判断
 */
public class DeviceUtils {

    /**
     * Before Lollipop a translucent navigation bar lies inside the visible frame, so its height
     * must always be taken off the keyboard height.
     */
    public static boolean shouldUseCompatPadding() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
