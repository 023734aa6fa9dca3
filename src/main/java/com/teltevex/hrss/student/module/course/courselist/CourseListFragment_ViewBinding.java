/*
 * Binds and releases CourseListFragment's error text and course list. The constructor finds tv_err
 * and rv_course_list under the given root and fails if either is absent or of another type. unbind
 * clears both fields once and throws if it is called again.
 */
package com.teltevex.hrss.student.module.course.courselist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  public CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err,
        "field 'tvErr'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list,
        "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErr = null;
    target.rvCourseList = null;
  }
}
