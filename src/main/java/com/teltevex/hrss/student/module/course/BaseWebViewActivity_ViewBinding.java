/*
 * Connects BaseWebViewActivity's views for ButterKnife. The constructor looks up the progress bar,
 * root layout and title in source and stores them in the target's fields. It also gives the back
 * and close views debounced listeners that forward to target.onViewClicked. unbind reverses this:
 * it clears the target's fields and both listeners and drops its own view references.
 */
package com.teltevex.hrss.student.module.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    public BaseWebViewActivity target;

    public View backView;
    public View closeView;

    public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, so the
        // layout must contain all three views.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        BaseWebViewActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.layoutRoot = null;
        target.tvTitle = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;

    }
}
