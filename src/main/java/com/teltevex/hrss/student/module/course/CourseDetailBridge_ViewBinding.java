/*
 * Links five views in CourseDetailBridge's layout to its fields for ButterKnife: the top selector,
 * the info ViewPager, the comment and score texts, and the rating bar. No listeners are attached.
 * unbind only nulls the five fields and its target, and calling it twice throws
 * IllegalStateException.
 */
package com.teltevex.hrss.student.module.course;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.home.selector.topitemselector.MTopSelectorController;

public class CourseDetailBridge_ViewBinding implements Unbinder {
    public CourseDetailBridge target;

    public CourseDetailBridge_ViewBinding(CourseDetailBridge target, View source) {
        this.target = target;

        // Each lookup fails fast if the id is absent or the view has a different type.
        target.topSelector = Utils.findRequiredViewAsType(source, R.id.top_selector, "field 'topSelector'", MTopSelectorController.class);
        target.courseInfoViewpager = Utils.findRequiredViewAsType(source, R.id.course_info_viewpager, "field 'courseInfoViewpager'", ViewPager.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
        CourseDetailBridge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topSelector = null;
        target.courseInfoViewpager = null;
        target.tvComment = null;
        target.tvCommentScore = null;
        target.ratingBar = null;

    }
}
