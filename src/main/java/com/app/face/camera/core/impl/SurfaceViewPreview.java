package com.app.face.camera.core.impl;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.camera.preview.PreviewImpl;

/**
 * Preview on a SurfaceView, used below API 23. The view is added to the camera view passed in.
 */
public class SurfaceViewPreview extends PreviewImpl {

    public final SurfaceView surfaceView;

    public SurfaceViewPreview(Context context, ViewGroup parent) {
        surfaceView = new SurfaceView(context);
        final SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
                setDimensions(width, height);
                // A change reported while the view is being laid out is followed by another.
                if (!ViewCompat.isInLayout(surfaceView)) {
                    dispatchSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                setDimensions(0, 0);
            }
        });
        PreviewViews.attach(parent, surfaceView);
    }

    @Override
    public Surface getSurface() {
        return getSurfaceHolder().getSurface();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    @Override
    public View getSurfaceView() {
        return surfaceView;
    }

    @Override
    public Class getOutputClass() {
        return SurfaceHolder.class;
    }

    /**
     * The camera turns the picture on a SurfaceView itself.
     */
    @Override
    public void setDisplayOrientation(int displayOrientation) {
    }

    @Override
    public boolean isReady() {
        return getWidth() != 0 && getHeight() != 0;
    }
}
