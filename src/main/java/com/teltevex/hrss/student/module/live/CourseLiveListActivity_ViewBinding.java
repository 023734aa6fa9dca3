/*
 * Connects CourseLiveListActivity's three view fields to views in a layout and clears them again.
 * The constructor looks each one up by id in source and assigns it to target. unbind nulls those
 * fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.teltevex.hrss.student.module.live;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CourseLiveListActivity_ViewBinding implements Unbinder {
    public CourseLiveListActivity target;

    /**
     * Each lookup is required, so a missing view or one of another class throws here instead of
     * leaving the field null.
     */
    public CourseLiveListActivity_ViewBinding(CourseLiveListActivity target, View source) {
        this.target = target;
        target.viewEmpty = Utils.findRequiredViewAsType(source, 2131231999, "field 'viewEmpty'", ViewStub.class);
        target.mCourseLiveListRl = Utils.findRequiredViewAsType(source, 2131231573, "field 'mCourseLiveListRl'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, 2131231282, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseLiveListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewEmpty = null;
            target.mCourseLiveListRl = null;
            target.layoutRefresh = null;
        }
    }
}
