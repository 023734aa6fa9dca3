/*
 * Connects BriefFragment's tvBrief to the tv_brief view of a given layout and disconnects it again
 * on unbind, which may run only once.
 */
package com.teltevex.hrss.student.module.traincampdetail.brief;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class BriefFragment_ViewBinding implements Unbinder {
  public BriefFragment target;

  public BriefFragment_ViewBinding(BriefFragment target, View source) {
    this.target = target;

    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    BriefFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrief = null;
  }
}
