/*
 * Abstract camera controller that pairs a CameraCallback, which receives open, close and picture
 * events, with a PreviewImpl that supplies the drawing surface. Subclasses implement the camera
 * lifecycle, aspect ratio, focus, flash, facing and capture, and report results through the shared
 * callback field.
 */
package app.camera.preview;

import android.view.View;

import com.teltevex.face.platform.camera.base.AspectRatio;

import java.util.Set;

/**
 * 拍照适配器
 */
public abstract class CameraViewImpl {
    public final CameraCallback callback;
    public final PreviewImpl preview;

    public CameraViewImpl(CameraCallback callback, PreviewImpl preview) {
        this.callback = callback;
        this.preview = preview;
    }

    /**
     * The preview owns the actual view, so the host places whatever PreviewImpl.getSurfaceView
     * returns.
     */
    public View getPreviewView() {
        return preview.getSurfaceView();
    }

    public abstract void start();
    public abstract void stop();
    public abstract boolean isCameraOpened();
    public abstract boolean setAspectRatio(AspectRatio ratio);
    public abstract void setAutoFocus(boolean autoFocus);
    public abstract boolean isAutoFocus();
    public abstract void setFlash(int flash);
    public abstract int getFlash();
    public abstract void setFacing(int facing);
    public abstract int getFacing();
    public abstract Set<AspectRatio> getSupportedAspectRatios();
    public abstract AspectRatio getAspectRatio();
    public abstract void setDisplayOrientation(int displayOrientation);
    public abstract boolean isPreviewActive();
    /**
     * Takes a picture, whose JPEG bytes arrive through CameraCallback.onPictureTaken.
     */
    public abstract void takePicture();

    /**
     * Receiver of camera lifecycle events and of the captured picture bytes.
     */
    public interface CameraCallback {
        void onCameraOpened();
        void onCameraClosed();
        void onPictureTaken(byte[] bs);
    }
}
