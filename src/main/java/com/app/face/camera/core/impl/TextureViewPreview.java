package com.app.face.camera.core.impl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import app.camera.preview.PreviewImpl;

/**
 * Preview on a TextureView, used from API 23. The view is added to the camera view passed in.
 */
public class TextureViewPreview extends PreviewImpl {

    public final TextureView textureView;
    public int displayOrientation;

    public TextureViewPreview(Context context, ViewGroup parent) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                setDimensions(width, height);
                configureTransform();
                dispatchSurfaceChanged();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                setDimensions(width, height);
                configureTransform();
                dispatchSurfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                setDimensions(0, 0);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        PreviewViews.attach(parent, textureView);
    }

    @Override
    public Surface getSurface() {
        return new Surface(textureView.getSurfaceTexture());
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    @Override
    public View getSurfaceView() {
        return textureView;
    }

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        configureTransform();
    }

    @Override
    public boolean isReady() {
        return textureView.getSurfaceTexture() != null;
    }

    /**
     * The camera always fills the texture in the sensor's landscape frame. At display rotation 90
     * or 270 the frame's corners are mapped onto the view turned a quarter, and at 180 the frame
     * is turned half around.
     */
    public void configureTransform() {
        Matrix matrix = new Matrix();
        int width = getWidth();
        int height = getHeight();
        if (displayOrientation % 180 == 90) {
            matrix.setPolyToPoly(
                    new float[]{
                            0.f, 0.f, // top left
                            width, 0.f, // top right
                            0.f, height, // bottom left
                            width, height, // bottom right
                    }, 0,
                    displayOrientation == 90 ?
                            // Clockwise
                            new float[]{
                                    0.f, height, // top left
                                    0.f, 0.f, // top right
                                    width, height, // bottom left
                                    width, 0.f, // bottom right
                            } :
                            // Counter-clockwise
                            new float[]{
                                    width, 0.f, // top left
                                    width, height, // top right
                                    0.f, 0.f, // bottom left
                                    0.f, height, // bottom right
                            }, 0,
                    4);
        } else if (displayOrientation == 180) {
            matrix.postRotate(180, width / 2f, height / 2f);
        }
        textureView.setTransform(matrix);
    }
}
