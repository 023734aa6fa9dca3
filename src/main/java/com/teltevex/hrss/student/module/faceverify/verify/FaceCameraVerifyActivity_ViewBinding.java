/*
 * Wires FaceCameraVerifyActivity for ButterKnife. The constructor looks up four fields and three
 * clickable views. It keeps the clickable views so that unbind can detach their listeners. unbind
 * clears the target first, so a second call throws.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.face.platform.camera.base.CameraView;
import com.teltevex.hrss.student.R;

/**
 * Binds four views and routes three clicks to onButtonClick through DebouncingOnClickListener.
 */
public class FaceCameraVerifyActivity_ViewBinding implements Unbinder {

  /**
   * Set to null in unbind, where it marks the binding as already cleared.
   */
  public FaceCameraVerifyActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View startButton;

  public View privacyLinkView;

  public View agreeView;

  public FaceCameraVerifyActivity_ViewBinding(final FaceCameraVerifyActivity target,
                                              View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and each result is stored in its own field
    // before the next lookup.
    View view;
    // Throws if camera_view is missing or is not a CameraView, and the description string names
    // the field in that error.
    target.faceCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'faceCameraView'", CameraView.class);
    target.rlBom = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'rlBom'", RelativeLayout.class);
    target.checkPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.check_face_policy, "field 'checkPrivacyPolicy'", ImageView.class);
    target.spaceVIewRl = Utils.findRequiredViewAsType(source, R.id.space_rl, "field 'spaceVIewRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'onButtonClick'");
    startButton = view;
    // Taps that come right after a handled tap are dropped, so a fast double tap on start reaches
    // onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_link, "method 'onButtonClick'");
    privacyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_face_layout, "method 'onButtonClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCameraVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeated unbind fail at the check above.
    this.target = null;

    target.faceCameraView = null;
    target.rlBom = null;
    target.checkPrivacyPolicy = null;
    target.spaceVIewRl = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    startButton.setOnClickListener(null);
    startButton = null;
    privacyLinkView.setOnClickListener(null);
    privacyLinkView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
