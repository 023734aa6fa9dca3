/*
 * ButterKnife binding for TrainingDetailActivity. The constructor looks up eleven required views
 * and stores them in the activity's fields, then wires the brief, schedule and back buttons to
 * onButtonClick. unbind clears those fields, removes the three click listeners and drops its own
 * references, so it may run only once.
 */
package com.teltevex.hrss.student.module.traindetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class TrainingDetailActivity_ViewBinding implements Unbinder {
  public TrainingDetailActivity target;

  /**
   * The three button views are kept so that unbind can detach their listeners.
   */
  public View briefTabView;

  public View scheduleTabView;

  public View backView;

  public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target, View source) {
    this.target = target;

    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'contentViewPager'", ViewPager.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    // findRequiredView throws when the id is absent; the line views are stored as plain View with
    // no type check.
    target.lineBrief = Utils.findRequiredView(source, R.id.line_brief, "field 'lineBrief'");
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.lineSchedule = Utils.findRequiredView(source, R.id.line_schedule, "field 'lineSchedule'");
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_trainTitle, "field 'tvTrainTitle'", TextView.class);
    target.tvTrainTTime = Utils.findRequiredViewAsType(source, R.id.tv_trainTTime, "field 'tvTrainTTime'", TextView.class);
    target.tvTrainLong = Utils.findRequiredViewAsType(source, R.id.tv_train_long, "field 'tvTrainLong'", TextView.class);
    target.progressBarTime = Utils.findRequiredViewAsType(source, R.id.pb_time, "field 'progressBarTime'", ProgressBar.class);
    briefTabView = Utils.findRequiredView(source, R.id.btn_brief, "method 'onButtonClick'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // runs onButtonClick only once.
    briefTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three buttons share onButtonClick, which switches on the view id.
        target.onButtonClick(view);
      }
    });
    scheduleTabView = Utils.findRequiredView(source, R.id.btn_schedule, "method 'onButtonClick'");
    scheduleTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onButtonClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingDetailActivity target = this.target;
    // A second unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewPager = null;
    target.tvBrief = null;
    target.lineBrief = null;
    target.tvSchedule = null;
    target.lineSchedule = null;
    target.topImage = null;
    target.ivHead = null;
    target.tvTrainTitle = null;
    target.tvTrainTTime = null;
    target.tvTrainLong = null;
    target.progressBarTime = null;

    // The listeners capture target, so they are removed along with the field references.
    briefTabView.setOnClickListener(null);
    briefTabView = null;
    scheduleTabView.setOnClickListener(null);
    scheduleTabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
