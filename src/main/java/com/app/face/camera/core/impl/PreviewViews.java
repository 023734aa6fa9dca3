package com.app.face.camera.core.impl;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a preview's view into the camera view. CameraView builds a fresh preview each time it
 * falls back to Camera1Impl, so the view of the preview it replaces is taken out first.
 */
final class PreviewViews {

    private static final String PREVIEW_TAG = "camera_preview";

    private PreviewViews() {
    }

    static void attach(ViewGroup parent, View previewView) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (PREVIEW_TAG.equals(parent.getChildAt(i).getTag())) {
                parent.removeViewAt(i);
            }
        }
        previewView.setTag(PREVIEW_TAG);
        parent.addView(previewView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
