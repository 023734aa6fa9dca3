/*
 * Assigns VerifyCodeActivity's five annotated view fields from the layout root, each lookup
 * failing with the quoted field name if the id is absent or the view has another type. No click
 * listeners are bound here, since the activity attaches its own in setListeners. unbind clears the
 * fields once and throws if called a second time.
 */
package com.teltevex.hrss.student.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.widget.VerifyCodeEditText;
import com.teltevex.hrss.student.module.login.widget.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  public VerifyCodeActivity target;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    target.mVerifyCodeToPhoneTv = Utils.findRequiredViewAsType(source, R.id.verify_code_to_phone_tv, "field 'mVerifyCodeToPhoneTv'", TextView.class);
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_input_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
    target.mVerifyCodeTimeTv = Utils.findRequiredViewAsType(source, R.id.verify_code_time_tv, "field 'mVerifyCodeTimeTv'", TextView.class);
    target.mVerifyCodeRegetCaptchaTv = Utils.findRequiredViewAsType(source, R.id.verify_code_reget_captcha_tv, "field 'mVerifyCodeRegetCaptchaTv'", TextView.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verify_code_edit_text, "field 'mVerifyCodeEditText'", VerifyCodeEditText.class);
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.mVerifyCodeToPhoneTv = null;
    target.mVerifyCodeView = null;
    target.mVerifyCodeTimeTv = null;
    target.mVerifyCodeRegetCaptchaTv = null;
    target.mVerifyCodeEditText = null;
  }
}
