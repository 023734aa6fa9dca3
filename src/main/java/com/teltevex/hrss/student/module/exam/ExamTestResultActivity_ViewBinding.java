/*
 * Connects the exam-result layout to fields of an ExamTestResultActivity and sends taps on three
 * of its views to that activity's onViewClicked. The constructor looks up each view in source by
 * id and casts it to the field's type. It attaches a debouncing click listener to the button, the
 * retry layout and the back icon. The three *View fields keep those views so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.wight.ExamResultView;

public class ExamTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it first so that a second unbind call reaches the
   * IllegalStateException.
   */
  public ExamTestResultActivity target;

  /**
   * These three views are kept here as well as in the activity because unbind clears the
   * activity's fields before it removes the click listeners.
   */
  public View lookTestExamInfoView;
  public View rvTestExamAginView;
  public View publicExamBackView;

  public ExamTestResultActivity_ViewBinding(final ExamTestResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another class. A layout change that drops or retypes one
    // of these views therefore fails at bind time rather than later.
    target.examView = Utils.findRequiredViewAsType(source, R.id.exam_view, "field 'examView'", ExamResultView.class);
    view = Utils.findRequiredView(source, R.id.look_test_exam_info, "field 'lookTestExamInfo' and method 'onViewClicked'");
    target.lookTestExamInfo = Utils.castView(view, R.id.look_test_exam_info, "field 'lookTestExamInfo'", Button.class);
    lookTestExamInfoView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused here. All three clickable views share the one onViewClicked
    // handler, which has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rv_test_exam_agin, "field 'rvTestExamAgin' and method 'onViewClicked'");
    target.rvTestExamAgin = Utils.castView(view, R.id.rv_test_exam_agin, "field 'rvTestExamAgin'", RelativeLayout.class);
    rvTestExamAginView = view;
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
    // The remaining views get no listener, so the single find-and-cast call is enough.
    target.examResultJoinAgain = Utils.findRequiredViewAsType(source, R.id.exam_result_join_again, "field 'examResultJoinAgain'", LinearLayout.class);
    target.bottomExamResult = Utils.findRequiredViewAsType(source, R.id.bottom_exam_result, "field 'bottomExamResult'", LinearLayout.class);
    target.publicExamTitle = Utils.findRequiredViewAsType(source, R.id.public_exam_title, "field 'publicExamTitle'", TextView.class);
    target.testExamName = Utils.findRequiredViewAsType(source, R.id.test_exam_name, "field 'testExamName'", TextView.class);
    target.testRightExamText = Utils.findRequiredViewAsType(source, R.id.test_right_exam_text, "field 'testRightExamText'", TextView.class);
    target.testErroText = Utils.findRequiredViewAsType(source, R.id.test_erro_text, "field 'testErroText'", TextView.class);
    target.testNoAnswerText = Utils.findRequiredViewAsType(source, R.id.test_noAnswer_text, "field 'testNoAnswerText'", TextView.class);
    target.testExamNumText = Utils.findRequiredViewAsType(source, R.id.test_exam_num_text, "field 'testExamNumText'", TextView.class);
    target.testResultRecycle = Utils.findRequiredViewAsType(source, R.id.test_result_recycle, "field 'testResultRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamTestResultActivity target = this.target;
    // Fails fast on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examView = null;
    target.lookTestExamInfo = null;
    target.rvTestExamAgin = null;
    target.publicExamBack = null;
    target.examResultJoinAgain = null;
    target.bottomExamResult = null;
    target.publicExamTitle = null;
    target.testExamName = null;
    target.testRightExamText = null;
    target.testErroText = null;
    target.testNoAnswerText = null;
    target.testExamNumText = null;
    target.testResultRecycle = null;

    // Removing the listeners drops the anonymous instances that capture the activity as target, so
    // the views no longer refer to it.
    lookTestExamInfoView.setOnClickListener(null);
    lookTestExamInfoView = null;
    rvTestExamAginView.setOnClickListener(null);
    rvTestExamAginView = null;
    publicExamBackView.setOnClickListener(null);
    publicExamBackView = null;
  }
}
