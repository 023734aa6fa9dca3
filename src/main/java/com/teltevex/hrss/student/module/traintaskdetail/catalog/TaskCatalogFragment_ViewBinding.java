/*
 * Looks up rv_list in the given root and stores it in the fragment's rvList field, failing at
 * construction if the view is missing or is not a RecyclerView; unbind later nulls that field.
 */
package com.teltevex.hrss.student.module.traintaskdetail.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class TaskCatalogFragment_ViewBinding implements Unbinder {
  public TaskCatalogFragment target;

  public TaskCatalogFragment_ViewBinding(TaskCatalogFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCatalogFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
