/*
 * Connects BaseStudyListFragment's empty-view stub, list and refresh layout to its layout. Binding
 * fails at once if any of these ids is missing. unbind clears the three fields and can run only
 * once; a second call throws because target is already cleared.
 */
package com.teltevex.hrss.student.module.study.base;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class BaseStudyListFragment_ViewBinding implements Unbinder {
  public BaseStudyListFragment target;

  public BaseStudyListFragment_ViewBinding(BaseStudyListFragment target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", ViewStub.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseStudyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
