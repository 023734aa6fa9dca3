/*
 * Connects ForgetPwdActivity's @BindView fields and its @OnClick method to the views of its
 * layout. The constructor looks up each view by id, assigns it to the activity, and routes clicks
 * on the send and reset buttons to onButtonClick. unbind undoes all of this by clearing the fields
 * and the two click listeners, and it may run only once per binding.
 */
package com.teltevex.hrss.student.module.forgetpwd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.widget.AutoEditTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  public ForgetPwdActivity target;

  /**
   * Kept so unbind can remove the send-code view's click listener after the activity's fields are
   * cleared.
   */
  public View viewSendVerify;

  public View viewResetPwd;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", AutoEditTextView.class);
    target.etLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", AutoEditTextView.class);
    target.etSetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_set_new_pwd, "field 'etSetNewPwd'", AutoEditTextView.class);
    target.etResetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'etResetNewPwd'", AutoEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    viewSendVerify = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.sendVerifyCodeLl = Utils.findRequiredViewAsType(source, R.id.send_verify_code_ll, "field 'sendVerifyCodeLl'", LinearLayout.class);
    target.resetPwdLl = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ll, "field 'resetPwdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onButtonClick'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
    viewResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginVerifyCode = null;
    target.etSetNewPwd = null;
    target.etResetNewPwd = null;
    target.tvSendVerify = null;
    target.sendVerifyCodeLl = null;
    target.resetPwdLl = null;
    target.tvResetPwd = null;

    // Clearing the listeners drops their references to the activity.
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
  }
}
