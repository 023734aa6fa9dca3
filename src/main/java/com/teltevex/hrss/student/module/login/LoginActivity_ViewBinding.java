/*
 * Connects LoginActivity's annotated fields to views under the given layout root and routes clicks
 * on five views to onButtonClick. The constructor looks up each view by id, failing with the
 * quoted field or method description if one is absent or of the wrong type, and wraps every click
 * handler in ButterKnife's DebouncingOnClickListener. unbind reverses this once: it nulls the
 * activity's fields, detaches every listener and throws if called again.
 */
package com.teltevex.hrss.student.module.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.widget.AutoEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public LoginActivity target;

  /**
   * Clickable views are also kept here because unbind must still reach them to detach listeners
   * after the activity's fields are nulled.
   */
  public View viewTopPasswordLogin;

  public View viewTopVerifyLogin;

  public View viewSendVerify;

  public View viewLogin;

  /**
   * forget_pwd_login has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  public View viewForgetPwd;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first so the same reference can be stored for
    // unbind, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.top_password_login, "field 'topPasswordLogin' and method 'onButtonClick'");
    target.topPasswordLogin = Utils.castView(view, R.id.top_password_login, "field 'topPasswordLogin'", TextView.class);
    viewTopPasswordLogin = view;
    // The debouncing listener ignores further clicks until the main thread processes its reset, so
    // one quick double tap cannot run onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_verify_login, "field 'topVerifyLogin' and method 'onButtonClick'");
    target.topVerifyLogin = Utils.castView(view, R.id.top_verify_login, "field 'topVerifyLogin'", TextView.class);
    viewTopVerifyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // Views without click handling are looked up directly into the field, with no extra reference
    // kept.
    target.topPasswordLine = Utils.findRequiredView(source, R.id.top_password_line, "field 'topPasswordLine'");
    target.topVerifyLine = Utils.findRequiredView(source, R.id.top_verify_line, "field 'topVerifyLine'");
    target.etPwdAccountLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_account_login, "field 'etPwdAccountLogin'", AutoEditTextView.class);
    target.mLoginPasswordCode = Utils.findRequiredViewAsType(source, R.id.login_password_code, "field 'mLoginPasswordCode'", AutoEditTextView.class);
    target.llPwdLogin = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
    target.llVerifyLogin = Utils.findRequiredViewAsType(source, R.id.ll_verify_login, "field 'llVerifyLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
    target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
    viewSendVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.etVerifyAccount = Utils.findRequiredViewAsType(source, R.id.et_verify_account, "field 'etVerifyAccount'", AutoEditTextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", AutoEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLoginTv' and method 'onButtonClick'");
    target.mLoginTv = Utils.castView(view, R.id.tv_login, "field 'mLoginTv'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The description names only the method, because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.forget_pwd_login, "method 'onButtonClick'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPasswordLogin = null;
    target.topVerifyLogin = null;
    target.topPasswordLine = null;
    target.topVerifyLine = null;
    target.etPwdAccountLogin = null;
    target.mLoginPasswordCode = null;
    target.llPwdLogin = null;
    target.llVerifyLogin = null;
    target.tvSendVerify = null;
    target.etVerifyAccount = null;
    target.etVerifyCode = null;
    target.mLoginTv = null;

    // Removing listeners means the views no longer hold the anonymous handlers that reference the
    // activity.
    viewTopPasswordLogin.setOnClickListener(null);
    viewTopPasswordLogin = null;
    viewTopVerifyLogin.setOnClickListener(null);
    viewTopVerifyLogin = null;
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
