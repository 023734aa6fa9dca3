package app.camera.preview;

import com.teltevex.face.platform.camera.base.AspectRatio;

/**
 * 常量配置接口
 */
public interface CameraConstants {
    /**
     * 4:3 ratio, shared by every class implementing this interface.
     */
    AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);
}
