/*
 * Binds MainActivity's three tab TextViews and routes clicks on the three tab containers to
 * onButtonClick, in the form ButterKnife's binder expects. Clicks pass through
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind clears the
 * activity's fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.teltevex.hrss.student.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    public MainActivity target;

    public View homeTabView;
    public View studyTabView;
    public View mineTabView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mHome'", TextView.class);
        target.mStudyPlan = Utils.findRequiredViewAsType(source, R.id.tv_study_plan, "field 'mStudyPlan'", TextView.class);
        target.mMy = Utils.findRequiredViewAsType(source, R.id.tv_myself, "field 'mMy'", TextView.class);

        // The tab containers, not the TextViews, take the clicks; they are kept in fields so
        // unbind can detach the listeners.
        homeTabView = Utils.findRequiredView(source, R.id.tab_home, "method 'onButtonClick'");
        homeTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
        studyTabView = Utils.findRequiredView(source, R.id.tab_study_plan, "method 'onButtonClick'");
        studyTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
        mineTabView = Utils.findRequiredView(source, R.id.tab_myself, "method 'onButtonClick'");
        mineTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's views are.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHome = null;
        target.mStudyPlan = null;
        target.mMy = null;

        // Removing the listeners drops their captured reference to the activity, so these views no
        // longer hold it.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        studyTabView.setOnClickListener(null);
        studyTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
    }
}
