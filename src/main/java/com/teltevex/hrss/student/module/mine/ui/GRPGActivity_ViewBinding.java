/*
 * Connects the nine TextView fields of GRPGActivity to a view tree and clears them on unbind. All
 * lookups happen eagerly in the constructor, so a layout missing any of the nine ids fails at bind
 * time rather than on first use.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class GRPGActivity_ViewBinding implements Unbinder {
    public GRPGActivity target;

    public GRPGActivity_ViewBinding(GRPGActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view is not a TextView.
        target.mStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.mStudyTimeTv, "field 'mStudyTimeTv'", TextView.class);
        target.mTodayStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.mTodayStudyTimeTv, "field 'mTodayStudyTimeTv'", TextView.class);
        target.mThisWeekStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.mThisWeekStudyTimeTv, "field 'mThisWeekStudyTimeTv'", TextView.class);
        target.mThisMonthStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.mThisMonthStudyTimeTv, "field 'mThisMonthStudyTimeTv'", TextView.class);
        target.mCampTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.mCampTotalTimeTv, "field 'mCampTotalTimeTv'", TextView.class);
        target.mCampNotStatedTimeTv = Utils.findRequiredViewAsType(source, R.id.mCampNotStatedTimeTv, "field 'mCampNotStatedTimeTv'", TextView.class);
        target.mCampTrainingTimeTv = Utils.findRequiredViewAsType(source, R.id.mCampTrainingTimeTv, "field 'mCampTrainingTimeTv'", TextView.class);
        target.mCampIncompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.mCampIncompleteTimeTv, "field 'mCampIncompleteTimeTv'", TextView.class);
        target.mCampCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.mCampCompleteTimeTv, "field 'mCampCompleteTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GRPGActivity target = this.target;
        // Guards against a second unbind: target is nulled just below, so every later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one list has to
        // be added to the other.
        target.mStudyTimeTv = null;
        target.mTodayStudyTimeTv = null;
        target.mThisWeekStudyTimeTv = null;
        target.mThisMonthStudyTimeTv = null;
        target.mCampTotalTimeTv = null;
        target.mCampNotStatedTimeTv = null;
        target.mCampTrainingTimeTv = null;
        target.mCampIncompleteTimeTv = null;
        target.mCampCompleteTimeTv = null;
    }
}
