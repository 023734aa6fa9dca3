/*
 * Binds the activity's recyclerView field: the constructor looks up R.id.recyclerView in source,
 * and unbind sets the field back to null.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ExamInfoActivity_ViewBinding implements Unbinder {
    public ExamInfoActivity target;

    public ExamInfoActivity_ViewBinding(ExamInfoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExamInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw IllegalStateException.
        this.target = null;

        target.recyclerView = null;
    }
}
