/*
 * Binds and releases CourseIntroFragment's intro view. The constructor finds tv_intro under the
 * given root and fails if it is absent or not a TextView. unbind nulls that field once and throws
 * on any later call.
 */
package com.teltevex.hrss.student.module.course.courseIntro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class CourseIntroFragment_ViewBinding implements Unbinder {
  public CourseIntroFragment target;

  public CourseIntroFragment_ViewBinding(CourseIntroFragment target, View source) {
    this.target = target;

    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
  }
}
