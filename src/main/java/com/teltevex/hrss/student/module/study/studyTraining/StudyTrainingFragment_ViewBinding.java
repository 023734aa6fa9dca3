/*
 * ButterKnife binding that, when constructed, looks up the three views StudyTrainingFragment needs
 * in the given root and writes them into its fields; unbind sets those fields and its own target
 * to null.
 */
package com.teltevex.hrss.student.module.study.studyTraining;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class StudyTrainingFragment_ViewBinding implements Unbinder {
  public StudyTrainingFragment target;

  public StudyTrainingFragment_ViewBinding(StudyTrainingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all three.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", ViewStub.class);
    target.rvTraining = Utils.findRequiredViewAsType(source, R.id.rv_training, "field 'rvTraining'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyTrainingFragment target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.rvTraining = null;
    target.layoutRefresh = null;
  }
}
