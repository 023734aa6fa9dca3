package com.teltevex.hrss.student.module.faceverify.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.DebouncingClickListener;
import binding.util.ViewFinder;

import com.teltevex.hrss.student.R;

/**
 * Binds the count text and routes the close tap to onButtonClick.
 */
public class FaceVerifyRetryActivity_ViewBinding implements Unbinder {

  public FaceVerifyRetryActivity target;

  public View closeButton;

  public FaceVerifyRetryActivity_ViewBinding(final FaceVerifyRetryActivity target, View source) {
    this.target = target;

    View view;
    target.tvRetryNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvRetryNum'", TextView.class);
    // This is a required lookup, so a layout without iv_close fails at bind time.
    view = ViewFinder.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyRetryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRetryNum = null;

    // The listener is detached because it captures the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
