/*
 * Looks up tv_brief in the given root and stores it in the fragment's tvBrief field, failing at
 * construction if the view is missing or is not a TextView; unbind later nulls that field.
 */
package com.teltevex.hrss.student.module.traintaskdetail.brief;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class TaskBriefFragment_ViewBinding implements Unbinder {
  public TaskBriefFragment target;

  public TaskBriefFragment_ViewBinding(TaskBriefFragment target, View source) {
    this.target = target;

    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskBriefFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrief = null;
  }
}
