/*
 * Drives one camera2 device from selection to still capture. start() picks a camera id, reads its
 * preview and JPEG sizes, builds a JPEG ImageReader at the largest size of the chosen ratio, and
 * opens the device. Both the device opening and the preview surface changing call
 * startCaptureSession, which goes ahead only once both are present. The session outputs to the
 * preview surface and the reader; once it is configured, focus and flash are written into the
 * shared preview request builder and the request is repeated. Setters store their value and
 * reapply it at once only where a device or request already exists.
 */
package com.app.face.camera.core.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;
import android.view.Surface;

import com.teltevex.face.platform.camera.base.AspectRatio;

import app.camera.preview.CameraConstants;
import app.camera.preview.CameraViewImpl;
import app.camera.preview.PreviewImpl;
import app.camera.preview.Size;
import app.camera.preview.SizeMap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * Camera over the camera2 API, used on API 21 and 22. Settings made before start() are kept and
 * applied when the camera opens. Focus is continuous where the camera can, so a picture is taken
 * without a separate focus pass.
 */
@TargetApi(21)
public class Camera2LegacyImpl extends CameraViewImpl {

    public static final String TAG = "Camera2LegacyImpl";

    /**
     * Preview sizes above this are left out; the preview surface is never larger than the screen.
     */
    public static final int MAX_PREVIEW_WIDTH = 1920;
    public static final int MAX_PREVIEW_HEIGHT = 1080;

    /**
     * Obtained once from the context's system service; every camera lookup and open in this class
     * goes through it.
     */
    public final CameraManager cameraManager;
    /**
     * Set together with cameraCharacteristics by chooseCameraIdByFacing; the characteristics feed
     * size collection, focus modes and JPEG orientation.
     */
    public String cameraId;
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Non-null only between onOpened and close, disconnect or error; isCameraOpened reads it.
     */
    public CameraDevice camera;
    /**
     * Non-null only while a configured session is current; isPreviewActive and updatePreview
     * depend on it.
     */
    public CameraCaptureSession captureSession;
    /**
     * Created fresh in each startCaptureSession and shared by focus, flash, preview restarts and
     * takePicture, which copies its AF, AE and flash modes into the still request.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    /**
     * Sizes keyed by aspect ratio; after collectCameraInfo, previewSizes holds only ratios that
     * pictureSizes also has.
     */
    public final SizeMap previewSizes = new SizeMap();
    public final SizeMap pictureSizes = new SizeMap();
    /**
     * Requested settings, kept even while the camera is closed so the next start or session
     * applies them.
     */
    public int facing;
    public AspectRatio aspectRatio = CameraConstants.DEFAULT_ASPECT_RATIO;
    public boolean autoFocus;
    public int flash;
    public int displayOrientation;

    public final CameraDevice.StateCallback cameraDeviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            // Stored before the session is started, because startCaptureSession returns early
            // while no camera is open.
            camera = cameraDevice;
            callback.onCameraOpened();
            // If the surface became ready first, its callback already returned early, so this call
            // is the one that builds the session.
            startCaptureSession();
        }

        @Override
        public void onClosed(CameraDevice cameraDevice) {
            callback.onCameraClosed();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            cameraDevice.close();
            // Clearing the field makes isCameraOpened false, so later setters and takePicture skip
            // the lost device.
            camera = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            Log.e(TAG, "onError: " + cameraDevice.getId() + " (" + error + ")");
            cameraDevice.close();
            camera = null;
        }
    };

    public final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The camera may have been closed by stop or an error while the session was
            // configuring; then the session is not adopted.
            if (camera == null) {
                return;
            }
            captureSession = session;
            // Focus and flash are written into the builder here because setters called before the
            // session only stored their value.
            updateAutoFocus();
            updateFlash();
            try {
                // The preview request targets only the preview surface, so the reader receives
                // frames only from takePicture's still request.
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e(TAG, "Failed to start the camera preview", e);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Log.e(TAG, "Failed to configure the capture session");
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            // setAspectRatio closes the old session and may already hold a new one when the old
            // one reports closed; the equality check keeps the new session from being cleared.
            if (captureSession != null && captureSession.equals(session)) {
                captureSession = null;
            }
        }
    };

    public final ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Closing the image in finally frees its slot; the reader holds at most two images, so
            // unreleased ones would block later pictures.
            Image image = reader.acquireNextImage();
            try {
                Image.Plane[] planes = image.getPlanes();
                // A JPEG image carries its whole compressed file in the first plane, so its
                // remaining bytes are copied out as the picture.
                if (planes.length > 0) {
                    ByteBuffer buffer = planes[0].getBuffer();
                    byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    callback.onPictureTaken(data);
                }
            } finally {
                image.close();
            }
        }
    };

    public Camera2LegacyImpl(CameraCallback callback, PreviewImpl preview, Context context) {
        super(callback, preview);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The surface listener lets a surface that becomes ready or changes size after the device
        // opened still trigger session setup.
        preview.setCallback(new PreviewImpl.SurfaceCallback() {
            @Override
            public void onSurfaceChanged() {
                startCaptureSession();
            }
        });
    }

    /**
     * Picks the camera facing the chosen way (the first one if none does) and opens it; the
     * preview starts once both the camera and the surface are there.
     */
    @Override
    public void start() {
        // When no camera can be listed or access fails, nothing else runs and the camera stays
        // closed.
        if (!chooseCameraIdByFacing()) {
            return;
        }
        collectCameraInfo();
        // The reader is built before opening, since startCaptureSession returns early without it.
        prepareImageReader();
        startOpeningCamera();
    }

    @Override
    public void stop() {
        // Session, then device, then reader are closed, and each field is cleared so a later start
        // rebuilds them; calling stop with nothing open does nothing.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public boolean isCameraOpened() {
        return camera != null;
    }

    @Override
    public boolean isPreviewActive() {
        return captureSession != null;
    }

    @Override
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        // A closed camera only stores the new facing for the next start; an open one is reopened,
        // which recollects sizes and may change the ratio.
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
     * Before the camera's sizes are known any ratio is taken. After that, only a supported one
     * is, and false means it was not changed.
     */
    @Override
    public boolean setAspectRatio(AspectRatio ratio) {
        // An empty previewSizes means no camera info yet, so any ratio is stored; once sizes are
        // known, a ratio with no surviving preview size is refused.
        if (ratio == null || ratio.equals(aspectRatio)
                || (!previewSizes.isEmpty() && previewSizes.getSizesFor(ratio) == null)) {
            return false;
        }
        aspectRatio = ratio;
        if (isCameraOpened()) {
            // The reader is rebuilt for the largest picture of the new ratio, and the old session
            // is closed because a session's outputs are fixed when it is created.
            prepareImageReader();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            startCaptureSession();
        }
        return true;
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
        this.autoFocus = autoFocus;
        // Without a builder no session has started yet; the stored value is applied when the next
        // session configures.
        if (previewRequestBuilder != null) {
            updateAutoFocus();
            updatePreview();
        }
    }

    @Override
    public boolean isAutoFocus() {
        return autoFocus;
    }

    @Override
    public void setFlash(int flash) {
        if (this.flash == flash) {
            return;
        }
        this.flash = flash;
        if (previewRequestBuilder != null) {
            updateFlash();
            updatePreview();
        }
    }

    @Override
    public int getFlash() {
        return flash;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        // Only the preview is turned now; the value is read again by calcJpegOrientation at each
        // capture.
        preview.setDisplayOrientation(displayOrientation);
    }

    /**
     * Takes a still picture; the JPEG bytes come through the image reader to the callback, and
     * the preview goes on afterwards.
     */
    @Override
    public void takePicture() {
        // Calls before the session configures or after stop are ignored.
        if (camera == null || captureSession == null || imageReader == null) {
            return;
        }
        try {
            CaptureRequest.Builder captureRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.addTarget(imageReader.getSurface());
            // Copying AF, AE and flash modes from the preview request gives the still the same
            // focus and flash settings the preview uses.
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
            captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, previewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE));
            captureRequestBuilder.set(CaptureRequest.FLASH_MODE, previewRequestBuilder.get(CaptureRequest.FLASH_MODE));
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, calcJpegOrientation());
            // The repeating preview is stopped for the single still request; onCaptureCompleted
            // repeats the preview request again.
            captureSession.stopRepeating();
            captureSession.capture(captureRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    updatePreview();
                }
            }, null);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Cannot capture a still picture.", e);
        }
    }

    public boolean chooseCameraIdByFacing() {
        try {
            // Any facing value other than FACING_FRONT is treated as back.
            int internalFacing = facing == CameraConstants.FACING_FRONT
                    ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length == 0) {
                return false;
            }
            for (String id : ids) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == internalFacing) {
                    cameraId = id;
                    cameraCharacteristics = characteristics;
                    return true;
                }
            }
            // With no lens facing the wanted way, the first listed camera is used so start still
            // opens one; the facing field keeps the requested value.
            cameraId = ids[0];
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            return true;
        } catch (CameraAccessException e) {
            Log.e(TAG, "Failed to get a list of camera devices", e);
            return false;
        }
    }

    /**
     * Reads the camera's sizes, keeping only the ratios it can both preview and shoot in.
     */
    public void collectCameraInfo() {
        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return;
        }
        previewSizes.clear();
        // Example: with limits 1920 by 1080, a 1920x1080 output is kept while 2560x1440 or
        // 1080x1920 are dropped.
        for (android.util.Size size : map.getOutputSizes(preview.getOutputClass())) {
            int width = size.getWidth();
            int height = size.getHeight();
            if (width <= MAX_PREVIEW_WIDTH && height <= MAX_PREVIEW_HEIGHT) {
                previewSizes.add(new Size(width, height));
            }
        }
        pictureSizes.clear();
        collectPictureSizes(pictureSizes, map);
        // Ratios to remove are collected first so the ratio set is not changed while it is being
        // iterated.
        List<AspectRatio> unmatched = new ArrayList<>();
        for (AspectRatio ratio : previewSizes.getRatios()) {
            if (pictureSizes.getSizesFor(ratio) == null) {
                unmatched.add(ratio);
            }
        }
        for (AspectRatio ratio : unmatched) {
            previewSizes.remove(ratio);
        }
        // If the current ratio did not survive, the first remaining ratio in the set's order
        // becomes current; an empty previewSizes leaves it unchanged.
        if (!previewSizes.isEmpty() && previewSizes.getSizesFor(aspectRatio) == null) {
            aspectRatio = previewSizes.getRatios().iterator().next();
        }
    }

    /**
     * Camera2Impl overrides this to add its high-resolution JPEG sizes before these standard ones.
     */
    public void collectPictureSizes(SizeMap sizes, StreamConfigurationMap map) {
        for (android.util.Size size : map.getOutputSizes(ImageFormat.JPEG)) {
            sizes.add(new Size(size.getWidth(), size.getHeight()));
        }
    }

    /**
     * Pictures are taken at the largest size of the chosen ratio.
     */
    public void prepareImageReader() {
        SortedSet<Size> sizes = pictureSizes.getSizesFor(aspectRatio);
        // With no picture size for the ratio, any existing reader is kept unchanged.
        if (sizes == null) {
            return;
        }
        if (imageReader != null) {
            imageReader.close();
        }
        // The set is sorted, so last() returns its largest element.
        Size largest = sizes.last();
        imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(onImageAvailableListener, null);
    }

    @SuppressLint("MissingPermission")
    public void startOpeningCamera() {
        try {
            // Opening is asynchronous; with a null handler the result arrives through
            // cameraDeviceCallback on the calling thread's looper.
            cameraManager.openCamera(cameraId, cameraDeviceCallback, null);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "Failed to open camera: " + cameraId, e);
        }
    }

    /**
     * Runs once the camera is open and the surface ready, whichever comes last.
     */
    public void startCaptureSession() {
        if (!isCameraOpened() || !preview.isReady() || imageReader == null) {
            return;
        }
        Size previewSize = chooseOptimalSize();
        // A SurfaceTexture's buffer size is set to the chosen preview size so camera frames come
        // at that size rather than the view's size.
        if (preview.getOutputClass() == SurfaceTexture.class) {
            ((SurfaceTexture) preview.getSurfaceTexture()).setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        }
        Surface surface = preview.getSurface();
        try {
            previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // Both surfaces must be session outputs, or takePicture could not target the reader;
            // the new session is adopted in sessionCallback.
            camera.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), sessionCallback, null);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Failed to start the camera session", e);
        }
    }

    /**
     * The smallest size of the chosen ratio that covers the preview surface, or the largest if
     * none does.
     */
    public Size chooseOptimalSize() {
        int surfaceLonger, surfaceShorter;
        final int surfaceWidth = preview.getWidth();
        final int surfaceHeight = preview.getHeight();
        // Sizes are compared landscape-first: a 1080x1920 portrait surface becomes longer 1920 and
        // shorter 1080, so a 1920x1080 candidate covers it while 1280x720 does not.
        if (surfaceWidth < surfaceHeight) {
            surfaceLonger = surfaceHeight;
            surfaceShorter = surfaceWidth;
        } else {
            surfaceLonger = surfaceWidth;
            surfaceShorter = surfaceHeight;
        }
        SortedSet<Size> candidates = previewSizes.getSizesFor(aspectRatio);
        // Candidates iterate in ascending order, so the first covering size is the smallest that
        // covers.
        for (Size size : candidates) {
            if (size.getWidth() >= surfaceLonger && size.getHeight() >= surfaceShorter) {
                return size;
            }
        }
        return candidates.last();
    }

    public void updateAutoFocus() {
        if (autoFocus) {
            int[] modes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            // Fixed-focus cameras list only OFF.
            if (modes == null || modes.length == 0 || (modes.length == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)) {
                // autoFocus is reset here, so isAutoFocus reports false on a camera without focus
                // control.
                autoFocus = false;
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
            } else {
                // Continuous picture focus adjusts on its own, so takePicture can copy this mode
                // without a separate focus trigger.
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            }
        } else {
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        }
    }

    public void updateFlash() {
        switch (flash) {
            // The flash-firing AE modes drive the flash themselves, so FLASH_MODE stays OFF with
            // them; FLASH_MODE only acts with AE mode ON or OFF.
            case CameraConstants.FLASH_ON:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            // Torch keeps the light on during preview, which needs plain AE ON together with
            // FLASH_MODE_TORCH.
            case CameraConstants.FLASH_TORCH:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            case CameraConstants.FLASH_AUTO:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case CameraConstants.FLASH_RED_EYE:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case CameraConstants.FLASH_OFF:
            // Unknown flash values get the flash-off settings.
            default:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
    }

    /**
     * Sends the preview request again after a setting changed or a picture was taken.
     */
    public void updatePreview() {
        // A builder can exist while no session is current, such as between sessions; then the
        // change waits for onConfigured.
        if (captureSession == null) {
            return;
        }
        try {
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Failed to restart the camera preview", e);
        }
    }

    /**
     * Degrees the JPEG is turned by, so that the picture comes out upright.
     */
    public int calcJpegOrientation() {
        Integer sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int sensor = sensorOrientation == null ? 0 : sensorOrientation;
        // Front cameras add the display rotation and back cameras subtract it; +360 keeps the sum
        // non-negative before the modulo. Example: sensor 90, display 270, back camera gives (90 -
        // 270 + 360) % 360 = 180; front gives (90 + 270 + 360) % 360 = 0.
        return (sensor + displayOrientation * (facing == CameraConstants.FACING_FRONT ? 1 : -1) + 360) % 360;
    }
}
