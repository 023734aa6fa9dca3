package com.app.face.camera.core.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;

import app.camera.preview.PreviewImpl;
import app.camera.preview.Size;
import app.camera.preview.SizeMap;

/**
 * Camera over the camera2 API, used from API 23, where cameras also offer picture sizes too
 * large for their usual frame rate.
 */
@TargetApi(23)
public class Camera2Impl extends Camera2LegacyImpl {

    public Camera2Impl(CameraCallback callback, PreviewImpl preview, Context context) {
        super(callback, preview, context);
    }

    @Override
    public void collectPictureSizes(SizeMap sizes, StreamConfigurationMap map) {
        android.util.Size[] highResolutionSizes = map.getHighResolutionOutputSizes(ImageFormat.JPEG);
        if (highResolutionSizes != null) {
            for (android.util.Size size : highResolutionSizes) {
                sizes.add(new Size(size.getWidth(), size.getHeight()));
            }
        }
        super.collectPictureSizes(sizes, map);
    }
}
