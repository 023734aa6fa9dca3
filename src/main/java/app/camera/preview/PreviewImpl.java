/*
 * Base for preview surfaces: subclasses supply the Surface, the view, the output class and
 * readiness. The base keeps the last width and height and one SurfaceCallback that
 * dispatchSurfaceChanged forwards to.
 */
package app.camera.preview;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * 预览接口
 */
public abstract class PreviewImpl {
    public interface SurfaceCallback {
        public void onSurfaceChanged();
    }

    public SurfaceCallback callback;
    public int width;
    public int height;

    public abstract Surface getSurface();
    public abstract View getSurfaceView();
    public abstract Class getOutputClass();
    public abstract void setDisplayOrientation(int displayOrientation);
    public abstract boolean isReady();
    /**
     * Both default to null; only subclasses backed by a SurfaceHolder or a texture override them.
     */
    public SurfaceHolder getSurfaceHolder() { return null; };
    public Object getSurfaceTexture() { return null; }

    /**
     * setCallback must run first, otherwise callback is null and this throws a
     * NullPointerException.
     */
    public void dispatchSurfaceChanged() {
        callback.onSurfaceChanged();
    }

    public void setCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Empty hook; setDimensions does not call it.
     */
    public void onDimensionsChanged(int width, int height) {
    }
}
