/*
 * Binds tvRetryNum and routes iv_close clicks to FaceVerifyRetryActivity.onButtonClick through a
 * debouncing listener. unbind clears both and throws if it is called a second time.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class FaceVerifyRetryActivity_ViewBinding implements Unbinder {

  public FaceVerifyRetryActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  public View closeButton;

  public FaceVerifyRetryActivity_ViewBinding(final FaceVerifyRetryActivity target, View source) {
    this.target = target;

    View view;
    target.tvRetryNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvRetryNum'", TextView.class);
    // Throws if iv_close is not in the layout, and the description string names the handler method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onButtonClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyRetryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // cleared views.
    this.target = null;

    target.tvRetryNum = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
