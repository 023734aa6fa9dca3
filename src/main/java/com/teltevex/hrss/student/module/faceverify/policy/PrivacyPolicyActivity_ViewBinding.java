/*
 * Binds the one AutoSplitTextView of PrivacyPolicyActivity by its id and clears it again in
 * unbind. findRequiredViewAsType throws if the view is missing from the layout or has another
 * type.
 */
package com.teltevex.hrss.student.module.faceverify.policy;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.mine.widget.AutoSplitTextView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {

  public PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.autoSplitTextView = Utils.findRequiredViewAsType(source, R.id.auto_split_text_view, "field 'autoSplitTextView'", AutoSplitTextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any second unbind call throw at the check
    // above.
    this.target = null;
    target.autoSplitTextView = null;
  }
}
