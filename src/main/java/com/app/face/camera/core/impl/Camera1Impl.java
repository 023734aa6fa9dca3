package com.app.face.camera.core.impl;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.teltevex.face.platform.camera.base.AspectRatio;

import app.camera.preview.CameraConstants;
import app.camera.preview.CameraViewImpl;
import app.camera.preview.PreviewImpl;
import app.camera.preview.Size;
import app.camera.preview.SizeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera over the android.hardware.Camera API. Settings made before start() are kept and applied
 * when the camera opens.
 */
@SuppressWarnings("deprecation")
public class Camera1Impl extends CameraViewImpl {

    public static final int INVALID_CAMERA_ID = -1;

    /**
     * CameraView's flash values to the camera's flash modes.
     */
    public static final SparseArray<String> FLASH_MODES = new SparseArray<>();

    static {
        FLASH_MODES.put(CameraConstants.FLASH_OFF, Camera.Parameters.FLASH_MODE_OFF);
        FLASH_MODES.put(CameraConstants.FLASH_ON, Camera.Parameters.FLASH_MODE_ON);
        FLASH_MODES.put(CameraConstants.FLASH_TORCH, Camera.Parameters.FLASH_MODE_TORCH);
        FLASH_MODES.put(CameraConstants.FLASH_AUTO, Camera.Parameters.FLASH_MODE_AUTO);
        FLASH_MODES.put(CameraConstants.FLASH_RED_EYE, Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public int cameraId = INVALID_CAMERA_ID;
    public Camera camera;
    public Camera.Parameters cameraParameters;
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public final SizeMap previewSizes = new SizeMap();
    public final SizeMap pictureSizes = new SizeMap();
    public AspectRatio aspectRatio;
    public boolean showingPreview;
    public boolean autoFocus;
    public int facing;
    public int flash;
    public int displayOrientation;
    /**
     * Set while a picture is being taken, so a second shutter release in the meantime is ignored.
     */
    public final AtomicBoolean capturing = new AtomicBoolean(false);

    public Camera1Impl(CameraCallback callback, PreviewImpl preview) {
        super(callback, preview);
        preview.setCallback(new PreviewImpl.SurfaceCallback() {
            @Override
            public void onSurfaceChanged() {
                // The surface may come after the camera has opened; the preview is attached then.
                if (camera != null) {
                    setUpPreview();
                    adjustCameraParameters();
                }
            }
        });
    }

    /**
     * Opens the camera facing the chosen way (the first camera if none does) and starts the
     * preview. Does nothing on a device without a camera.
     */
    @Override
    public void start() {
        chooseCamera();
        if (cameraId == INVALID_CAMERA_ID) {
            return;
        }
        openCamera();
        if (preview.isReady()) {
            setUpPreview();
        }
        showingPreview = true;
        camera.startPreview();
    }

    @Override
    public void stop() {
        if (camera != null) {
            camera.stopPreview();
        }
        showingPreview = false;
        releaseCamera();
    }

    @Override
    public boolean isCameraOpened() {
        return camera != null;
    }

    @Override
    public boolean isPreviewActive() {
        return camera != null && showingPreview;
    }

    @Override
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (isCameraOpened()) {
            stop();
            start();
        }
    }

    @Override
    public int getFacing() {
        return facing;
    }

    @Override
    public Set<AspectRatio> getSupportedAspectRatios() {
        return previewSizes.getRatios();
    }

    /**
     * Before the camera opens any ratio is taken. Once open, only a supported one is, and false
     * means it was not changed.
     */
    @Override
    public boolean setAspectRatio(AspectRatio ratio) {
        if (ratio == null) {
            return false;
        }
        if (aspectRatio == null || !isCameraOpened()) {
            aspectRatio = ratio;
            return true;
        }
        if (!aspectRatio.equals(ratio) && previewSizes.getSizesFor(ratio) != null) {
            aspectRatio = ratio;
            adjustCameraParameters();
            return true;
        }
        return false;
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        if (this.autoFocus == autoFocus) {
            return;
        }
        if (setAutoFocusInternal(autoFocus)) {
            camera.setParameters(cameraParameters);
        }
    }

    /**
     * Once open, true only while the camera focuses continuously.
     */
    @Override
    public boolean isAutoFocus() {
        if (!isCameraOpened()) {
            return autoFocus;
        }
        String focusMode = cameraParameters.getFocusMode();
        return focusMode != null && focusMode.contains("continuous");
    }

    @Override
    public void setFlash(int flash) {
        if (flash == this.flash) {
            return;
        }
        if (setFlashInternal(flash)) {
            camera.setParameters(cameraParameters);
        }
    }

    @Override
    public int getFlash() {
        return flash;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        if (this.displayOrientation == displayOrientation) {
            return;
        }
        this.displayOrientation = displayOrientation;
        if (isCameraOpened()) {
            cameraParameters.setRotation(calcCameraRotation(displayOrientation));
            camera.setParameters(cameraParameters);
            camera.setDisplayOrientation(calcDisplayOrientation(displayOrientation));
        }
    }

    /**
     * Takes a picture straight away (focus is continuous where the camera can). The JPEG bytes go
     * to the callback, and the preview goes on afterwards if the camera is still open.
     */
    @Override
    public void takePicture() {
        if (!isCameraOpened() || capturing.getAndSet(true)) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                capturing.set(false);
                callback.onPictureTaken(data);
                // The callback may have stopped the camera.
                if (camera != null && showingPreview) {
                    camera.startPreview();
                }
            }
        });
    }

    public void chooseCamera() {
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
                return;
            }
        }
        if (count > 0) {
            cameraId = 0;
            Camera.getCameraInfo(0, cameraInfo);
        } else {
            cameraId = INVALID_CAMERA_ID;
        }
    }

    /**
     * Reads the camera's sizes, keeping only the ratios it can both preview and shoot in, then
     * applies the settings.
     */
    public void openCamera() {
        if (camera != null) {
            releaseCamera();
        }
        camera = Camera.open(cameraId);
        cameraParameters = camera.getParameters();
        previewSizes.clear();
        for (Camera.Size size : cameraParameters.getSupportedPreviewSizes()) {
            previewSizes.add(new Size(size.width, size.height));
        }
        pictureSizes.clear();
        for (Camera.Size size : cameraParameters.getSupportedPictureSizes()) {
            pictureSizes.add(new Size(size.width, size.height));
        }
        List<AspectRatio> unmatched = new ArrayList<>();
        for (AspectRatio ratio : previewSizes.getRatios()) {
            if (pictureSizes.getSizesFor(ratio) == null) {
                unmatched.add(ratio);
            }
        }
        for (AspectRatio ratio : unmatched) {
            previewSizes.remove(ratio);
        }
        if (aspectRatio == null) {
            aspectRatio = CameraConstants.DEFAULT_ASPECT_RATIO;
        }
        adjustCameraParameters();
        camera.setDisplayOrientation(calcDisplayOrientation(displayOrientation));
        callback.onCameraOpened();
    }

    public void setUpPreview() {
        try {
            if (preview.getOutputClass() == SurfaceHolder.class) {
                camera.setPreviewDisplay(preview.getSurfaceHolder());
            } else {
                camera.setPreviewTexture((SurfaceTexture) preview.getSurfaceTexture());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An unsupported ratio falls back to the default, or else to the first supported one. The
     * picture is taken at the largest size of the ratio.
     */
    public void adjustCameraParameters() {
        if (!previewSizes.isEmpty()) {
            SortedSet<Size> sizes = previewSizes.getSizesFor(aspectRatio);
            if (sizes == null) {
                aspectRatio = chooseAspectRatio();
                sizes = previewSizes.getSizesFor(aspectRatio);
            }
            Size size = chooseOptimalSize(sizes);
            Size pictureSize = pictureSizes.getSizesFor(aspectRatio).last();
            if (showingPreview) {
                camera.stopPreview();
            }
            cameraParameters.setPreviewSize(size.getWidth(), size.getHeight());
            cameraParameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        } else if (showingPreview) {
            camera.stopPreview();
        }
        cameraParameters.setRotation(calcCameraRotation(displayOrientation));
        setAutoFocusInternal(autoFocus);
        setFlashInternal(flash);
        camera.setParameters(cameraParameters);
        if (showingPreview) {
            camera.startPreview();
        }
    }

    public AspectRatio chooseAspectRatio() {
        Set<AspectRatio> ratios = previewSizes.getRatios();
        if (ratios.contains(CameraConstants.DEFAULT_ASPECT_RATIO)) {
            return CameraConstants.DEFAULT_ASPECT_RATIO;
        }
        return ratios.iterator().next();
    }

    /**
     * The smallest size that covers the preview surface, or the largest if none does. Before the
     * surface is ready, the smallest.
     */
    public Size chooseOptimalSize(SortedSet<Size> sizes) {
        if (!preview.isReady()) {
            return sizes.first();
        }
        int desiredWidth;
        int desiredHeight;
        final int surfaceWidth = preview.getWidth();
        final int surfaceHeight = preview.getHeight();
        // Camera sizes are landscape; at display 0 or 180 the surface is compared turned.
        if (displayOrientation % 180 == 0) {
            desiredWidth = surfaceHeight;
            desiredHeight = surfaceWidth;
        } else {
            desiredWidth = surfaceWidth;
            desiredHeight = surfaceHeight;
        }
        Size result = null;
        for (Size size : sizes) {
            result = size;
            if (desiredWidth <= size.getWidth() && desiredHeight <= size.getHeight()) {
                return size;
            }
        }
        return result;
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            callback.onCameraClosed();
        }
    }

    /**
     * Degrees to turn the preview so that it shows upright, e.g. 90 for a back camera mounted at
     * 90 on a display at 0.
     */
    public int calcDisplayOrientation(int screenOrientationDegrees) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored.
            return (360 - (cameraInfo.orientation + screenOrientationDegrees) % 360) % 360;
        } else {
            return (cameraInfo.orientation - screenOrientationDegrees + 360) % 360;
        }
    }

    /**
     * Degrees the JPEG is turned by, so that the picture comes out upright.
     */
    public int calcCameraRotation(int screenOrientationDegrees) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation + screenOrientationDegrees) % 360;
        } else {
            final int landscapeFlip = isLandscape(screenOrientationDegrees) ? 180 : 0;
            return (cameraInfo.orientation + screenOrientationDegrees + landscapeFlip) % 360;
        }
    }

    public boolean isLandscape(int orientationDegrees) {
        return orientationDegrees == 90 || orientationDegrees == 270;
    }

    /**
     * Returns true when the parameters were changed and must be set on the camera.
     */
    public boolean setAutoFocusInternal(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (!isCameraOpened()) {
            return false;
        }
        final List<String> modes = cameraParameters.getSupportedFocusModes();
        if (modes == null || modes.isEmpty()) {
            return false;
        }
        if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else {
            cameraParameters.setFocusMode(modes.get(0));
        }
        return true;
    }

    /**
     * A mode the camera lacks is not applied; if the current one is lacking too, flash goes off.
     * Returns true when the parameters were changed and must be set on the camera.
     */
    public boolean setFlashInternal(int flash) {
        if (!isCameraOpened()) {
            this.flash = flash;
            return false;
        }
        List<String> modes = cameraParameters.getSupportedFlashModes();
        String mode = FLASH_MODES.get(flash);
        if (modes != null && modes.contains(mode)) {
            cameraParameters.setFlashMode(mode);
            this.flash = flash;
            return true;
        }
        String currentMode = FLASH_MODES.get(this.flash);
        if (modes == null || !modes.contains(currentMode)) {
            // setFlashMode is ignored by cameras without flash; off is what they have.
            if (modes != null) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            this.flash = CameraConstants.FLASH_OFF;
            return modes != null;
        }
        return false;
    }
}
