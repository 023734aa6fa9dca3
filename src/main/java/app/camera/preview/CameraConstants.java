/*
 * Integer codes for camera facing and flash modes, and the 4:3 default aspect ratio.
 */
package app.camera.preview;

import com.teltevex.face.platform.camera.base.AspectRatio;

/**
 * 常量配置接口
 */
public interface CameraConstants {
    AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);

    /**
     * Values of CameraView's facing and flash settings.
     */
    int FACING_BACK = 0;
    int FACING_FRONT = 1;

    int FLASH_OFF = 0;
    int FLASH_ON = 1;
    int FLASH_TORCH = 2;
    int FLASH_AUTO = 3;
    int FLASH_RED_EYE = 4;
}
