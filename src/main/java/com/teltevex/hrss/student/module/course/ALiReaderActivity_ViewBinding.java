/*
 * Wires ALiReaderActivity's views for ButterKnife on top of the base binding. The super
 * constructor already attaches click listeners to the back and close views. This constructor looks
 * the views up again and sets new listeners that replace the earlier ones; both forward to
 * target.onViewClicked, so ALiReaderActivity's override handles the click. unbind clears this
 * level's field and listeners, then delegates to the base unbind.
 */
package com.teltevex.hrss.student.module.course;

import android.view.View;
import android.widget.Chronometer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ALiReaderActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
    public ALiReaderActivity target;

    public View backView;
    public View closeView;

    public ALiReaderActivity_ViewBinding(final ALiReaderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.chronometerTimer = Utils.findRequiredViewAsType(source, R.id.chronometer_timer, "field 'chronometerTimer'", Chronometer.class);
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
        ALiReaderActivity target = this.target;
        // A second unbind call fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chronometerTimer = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;

        super.unbind();
    }
}
