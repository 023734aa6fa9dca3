/*
 * Connects ExamResultActivity's fields to views in its layout and routes clicks to its handler.
 * The constructor looks up every view by id, requiring each one to be present and of the expected
 * type. It wires the exam-info row and the retake button to onViewClicked through debounced
 * listeners, keeping both views so their listeners can be removed later. unbind reverses all of
 * this and may run only once.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  public ExamResultActivity target;

  /**
   * Holds the exam-info row so unbind can detach its click listener.
   */
  public View view2131231521;

  /**
   * Holds the retake button for the same reason.
   */
  public View view2131230953;

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong class; the quoted
    // text names the field in that error.
    target.rvExamResultParent = Utils.findRequiredViewAsType(source, R.id.rvExamResultParent, "field 'rvExamResultParent'", RelativeLayout.class);
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.resultImg, "field 'resultImg'", ImageView.class);
    target.resultScore = Utils.findRequiredViewAsType(source, R.id.resultScore, "field 'resultScore'", TextView.class);
    target.examCenterText = Utils.findRequiredViewAsType(source, R.id.examCenterText, "field 'examCenterText'", TextView.class);
    target.examResultPassOrSum = Utils.findRequiredViewAsType(source, R.id.examResultPassOrSum, "field 'examResultPassOrSum'", TextView.class);
    target.resultRightSection = Utils.findRequiredViewAsType(source, R.id.resultRightSection, "field 'resultRightSection'", TextView.class);
    target.resultErroSection = Utils.findRequiredViewAsType(source, R.id.resultErroSection, "field 'resultErroSection'", TextView.class);
    target.resultNoAnswerSection = Utils.findRequiredViewAsType(source, R.id.resultNoAnswerSection, "field 'resultNoAnswerSection'", TextView.class);
    target.resultExamSumSection = Utils.findRequiredViewAsType(source, R.id.resultExamSumSection, "field 'resultExamSumSection'", TextView.class);
    target.resultExamTitleText = Utils.findRequiredViewAsType(source, R.id.resultExamTitleText, "field 'resultExamTitleText'", TextView.class);
    target.resultExamTimeText = Utils.findRequiredViewAsType(source, R.id.resultExamTimeText, "field 'resultExamTimeText'", TextView.class);
    target.resultExamuseTimeText = Utils.findRequiredViewAsType(source, R.id.resultExamuseTimeText, "field 'resultExamuseTimeText'", TextView.class);
    // Clickable views use findRequiredView followed by castView, because the plain View is also
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.resultToExamInfo, "field 'resultToExamInfo' and method 'onViewClicked'");
    target.resultToExamInfo = Utils.castView(view, R.id.resultToExamInfo, "field 'resultToExamInfo'", RelativeLayout.class);
    view2131231521 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_join_exam_agin, "field 'btJoinExamAgin' and method 'onViewClicked'");
    target.btJoinExamAgin = Utils.castView(view, R.id.bt_join_exam_agin, "field 'btJoinExamAgin'", Button.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examNum = Utils.findRequiredViewAsType(source, R.id.examNum, "field 'examNum'", TextView.class);
    target.resultExamTitle = Utils.findRequiredViewAsType(source, R.id.resultExamTitle, "field 'resultExamTitle'", TextView.class);
    target.rvResultExamAgin = Utils.findRequiredViewAsType(source, R.id.rvResultExamAgin, "field 'rvResultExamAgin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.rvExamResultParent = null;
    target.resultImg = null;
    target.resultScore = null;
    target.examCenterText = null;
    target.examResultPassOrSum = null;
    target.resultRightSection = null;
    target.resultErroSection = null;
    target.resultNoAnswerSection = null;
    target.resultExamSumSection = null;
    target.resultExamTitleText = null;
    target.resultExamTimeText = null;
    target.resultExamuseTimeText = null;
    target.resultToExamInfo = null;
    target.btJoinExamAgin = null;
    target.examNum = null;
    target.resultExamTitle = null;
    target.rvResultExamAgin = null;

    // Removing the listeners stops the views from holding the listener objects, which keep a
    // reference to the activity.
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}
