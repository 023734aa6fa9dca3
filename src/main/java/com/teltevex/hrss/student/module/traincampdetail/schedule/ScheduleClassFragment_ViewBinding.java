/*
 * Connects ScheduleClassFragment's rvList to the rv_list view of a given layout and clears it on
 * unbind; the view must exist in that layout.
 */
package com.teltevex.hrss.student.module.traincampdetail.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ScheduleClassFragment_ViewBinding implements Unbinder {
  public ScheduleClassFragment target;

  public ScheduleClassFragment_ViewBinding(ScheduleClassFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleClassFragment target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
