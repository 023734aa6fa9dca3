/*
 * Wires TrainingTaskDetailActivity's view fields to the views of a layout and routes taps on the
 * brief tab, catalog tab and back button to onButtonClick; unbind reverses both. The three
 * clickable views are kept in fields so unbind can remove their listeners, and every view looked
 * up must exist in the layout.
 */
package com.teltevex.hrss.student.module.traintaskdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class TrainingTaskDetailActivity_ViewBinding implements Unbinder {
  public TrainingTaskDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the brief tab; catalogTab and backButton
   * serve the same purpose.
   */
  public View briefTab;

  public View catalogTab;

  public View backButton;

  public TrainingTaskDetailActivity_ViewBinding(final TrainingTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout, so
    // a layout that drops a view fails here instead of leaving a null field.
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    // lineBrief and lineCatalog are plain View fields, so they need no typed lookup.
    target.lineBrief = Utils.findRequiredView(source, R.id.line_brief, "field 'lineBrief'");
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.lineCatalog = Utils.findRequiredView(source, R.id.line_catalog, "field 'lineCatalog'");
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.tvTaskCycle = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle, "field 'tvTaskCycle'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvLearnedTime = Utils.findRequiredViewAsType(source, R.id.tv_learned_time, "field 'tvLearnedTime'", TextView.class);
    target.ivTopHead = Utils.findRequiredViewAsType(source, R.id.iv_top_head, "field 'ivTopHead'", ImageView.class);
    target.ivStudyTimeTask = Utils.findRequiredViewAsType(source, R.id.iv_study_time_task, "field 'ivStudyTimeTask'", ImageView.class);
    target.llStudyOptions = Utils.findRequiredViewAsType(source, R.id.ll_study_options, "field 'llStudyOptions'", LinearLayout.class);
    // Here the description names the method, so a missing clickable view is reported against
    // onButtonClick.
    view = Utils.findRequiredView(source, R.id.ll_brief, "method 'onButtonClick'");
    briefTab = view;
    // DebouncingOnClickListener ignores further taps in quick succession, so a rapid double tap runs
    // onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onButtonClick, which tells them apart by view id.
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_catalog, "method 'onButtonClick'");
    catalogTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingTaskDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewPager = null;
    target.tvBrief = null;
    target.lineBrief = null;
    target.tvCatalog = null;
    target.lineCatalog = null;
    target.topImage = null;
    target.tvTaskCycle = null;
    target.tvStudyTime = null;
    target.tvTaskTitle = null;
    target.tvLearnedTime = null;
    target.ivTopHead = null;
    target.ivStudyTimeTask = null;
    target.llStudyOptions = null;

    // Each listener holds the activity, so removing the listeners stops the views from keeping it
    // reachable after unbind.
    briefTab.setOnClickListener(null);
    briefTab = null;
    catalogTab.setOnClickListener(null);
    catalogTab = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
