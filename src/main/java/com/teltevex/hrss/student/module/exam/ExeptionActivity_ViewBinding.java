/*
 * Connects the invalid-exam result layout to fields of an ExeptionActivity and sends taps on the
 * retry area, the back icon and the exam-info entry to its onViewClicked. The constructor finds
 * each view in source by id and casts it to the field's type. The three clickable views are also
 * kept in this object, so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ExeptionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a repeat call throws.
   */
  public ExeptionActivity target;

  public View btExamExePtionView;
  public View publicExamBackView;
  public View exeptionToExamInfoView;

  public ExeptionActivity_ViewBinding(final ExeptionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw an IllegalStateException
    // naming the quoted field, so a layout change fails as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.bt_exam_ExePtion, "field 'btExamExePtion' and method 'onViewClicked'");
    target.btExamExePtion = Utils.castView(view, R.id.bt_exam_ExePtion, "field 'btExamExePtion'", RelativeLayout.class);
    btExamExePtionView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, which
    // keeps a double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_exam_back, "field 'publicExamBack' and method 'onViewClicked'");
    target.publicExamBack = Utils.castView(view, R.id.public_exam_back, "field 'publicExamBack'", ImageView.class);
    publicExamBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examResultTitle = Utils.findRequiredViewAsType(source, R.id.exam_result_title, "field 'examResultTitle'", TextView.class);
    target.examTimeText = Utils.findRequiredViewAsType(source, R.id.exam_time_text, "field 'examTimeText'", TextView.class);
    target.useExamTimeText = Utils.findRequiredViewAsType(source, R.id.use_exam_time_text, "field 'useExamTimeText'", TextView.class);
    target.totalExamText = Utils.findRequiredViewAsType(source, R.id.total_exam_text, "field 'totalExamText'", TextView.class);
    target.totalExamScore = Utils.findRequiredViewAsType(source, R.id.total_exam_score, "field 'totalExamScore'", TextView.class);
    target.exeptionHistoryText = Utils.findRequiredViewAsType(source, R.id.exeption_history_text, "field 'exeptionHistoryText'", TextView.class);
    target.simpleText = Utils.findRequiredViewAsType(source, R.id.simple_text, "field 'simpleText'", TextView.class);
    target.littleText = Utils.findRequiredViewAsType(source, R.id.little_text, "field 'littleText'", TextView.class);
    target.examTotalScore = Utils.findRequiredViewAsType(source, R.id.exam_total_score, "field 'examTotalScore'", TextView.class);
    target.rvExeptionBottom = Utils.findRequiredViewAsType(source, R.id.rv_Exeption_bottom, "field 'rvExeptionBottom'", RelativeLayout.class);
    // Wired like the other two clickable views. The activity only changes this view's visibility,
    // which leaves the listener in place.
    view = Utils.findRequiredView(source, R.id.exeption_toExamInfo, "field 'exeption_toExamInfo' and method 'onViewClicked'");
    target.exeption_toExamInfo = Utils.castView(view, R.id.exeption_toExamInfo, "field 'exeption_toExamInfo'", RelativeLayout.class);
    exeptionToExamInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // publicExamTitle has to be bound here because onLoadData sets its text right after binding.
    target.publicExamTitle = Utils.findRequiredViewAsType(source, R.id.public_exam_title, "field 'publicExamTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExeptionActivity target = this.target;
    // Throws on a second call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btExamExePtion = null;
    target.publicExamBack = null;
    target.examResultTitle = null;
    target.examTimeText = null;
    target.useExamTimeText = null;
    target.totalExamText = null;
    target.totalExamScore = null;
    target.exeptionHistoryText = null;
    target.simpleText = null;
    target.littleText = null;
    target.examTotalScore = null;
    target.rvExeptionBottom = null;
    target.exeption_toExamInfo = null;
    target.publicExamTitle = null;

    // Clearing the listeners drops the anonymous instances that hold the activity as target, so
    // the views no longer refer to it.
    btExamExePtionView.setOnClickListener(null);
    btExamExePtionView = null;
    publicExamBackView.setOnClickListener(null);
    publicExamBackView = null;
    exeptionToExamInfoView.setOnClickListener(null);
    exeptionToExamInfoView = null;
  }
}
