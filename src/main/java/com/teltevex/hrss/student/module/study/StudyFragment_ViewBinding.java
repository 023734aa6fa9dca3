/*
 * Connects StudyFragment's three view fields to the views in its layout and routes taps on the
 * status label to onClicked; unbind reverses all of this.
 */
package com.teltevex.hrss.student.module.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.home.selector.topitemselector.MTopSelectorController;

public class StudyFragment_ViewBinding implements Unbinder {
  public StudyFragment target;

  public View tvStatusView;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, so a layout without these
    // views fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.topSelector = Utils.findRequiredViewAsType(source, R.id.top_selector, "field 'topSelector'", MTopSelectorController.class);
    target.courseInfoViewpager = Utils.findRequiredViewAsType(source, R.id.course_info_viewpager, "field 'courseInfoViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second unbind throws here because target is cleared on the first; removing the click
    // listener below stops the label from referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.topSelector = null;
    target.courseInfoViewpager = null;

    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
