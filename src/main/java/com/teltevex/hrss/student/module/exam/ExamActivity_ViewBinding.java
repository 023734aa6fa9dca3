/*
 * Connects ExamActivity to the views inside its layout root. The constructor looks up each id in
 * source, stores the typed views in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked, which has to tell the clicks apart by
 * view id. The clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind may run only once: it clears the activity's view fields and the
 * listeners, and a second call throws.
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
import com.teltevex.hrss.student.module.exam.wight.MyViewPager;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public ExamActivity target;

  /**
   * Raw view kept only so unbind can remove its click listener; the other View fields below serve
   * the same purpose.
   */
  public View bottomExamCardView;

  public View bottomExamLastView;

  public View bottomExamNextView;

  public View examTagView;

  public View examBackImgView;

  public View backView;

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the described field, when the id is missing from source or
    // the view has the wrong type, so the layout and the activity fields must stay in step.
    target.examViewPager = Utils.findRequiredViewAsType(source, R.id.exam_view_pager, "field 'examViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.bottom_exam_card, "field 'bottomExamCard' and method 'onViewClicked'");
    target.bottomExamCard = Utils.castView(view, R.id.bottom_exam_card, "field 'bottomExamCard'", Button.class);
    bottomExamCardView = view;
    // The debounced listener drops a rapid second tap instead of delivering two onViewClicked
    // calls, for example two page jumps from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_exam_last, "field 'bottomExamLast' and method 'onViewClicked'");
    target.bottomExamLast = Utils.castView(view, R.id.bottom_exam_last, "field 'bottomExamLast'", Button.class);
    bottomExamLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_exam_next, "field 'bottomExamNext' and method 'onViewClicked'");
    target.bottomExamNext = Utils.castView(view, R.id.bottom_exam_next, "field 'bottomExamNext'", Button.class);
    bottomExamNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_tag, "field 'examTag' and method 'onViewClicked'");
    target.examTag = Utils.castView(view, R.id.exam_tag, "field 'examTag'", TextView.class);
    examTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examCurrentNum = Utils.findRequiredViewAsType(source, R.id.exam_current_num, "field 'examCurrentNum'", TextView.class);
    target.examSumText = Utils.findRequiredViewAsType(source, R.id.exam_sum_text, "field 'examSumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_back_img, "field 'examBackImg' and method 'onViewClicked'");
    target.examBackImg = Utils.castView(view, R.id.exam_back_img, "field 'examBackImg'", ImageView.class);
    examBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examQuestioInfo = Utils.findRequiredViewAsType(source, R.id.exam_questio_info, "field 'examQuestioInfo'", TextView.class);
    target.examUseTime = Utils.findRequiredViewAsType(source, R.id.exam_use_time, "field 'examUseTime'", TextView.class);
    target.rvExamHead = Utils.findRequiredViewAsType(source, R.id.rv_exam_head, "field 'rvExamHead'", RelativeLayout.class);
    target.testExamTitle = Utils.findRequiredViewAsType(source, R.id.test_exam_title, "field 'testExamTitle'", TextView.class);
    // The back button has no activity field, only the click method, so backView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examViewPager = null;
    target.bottomExamCard = null;
    target.bottomExamLast = null;
    target.bottomExamNext = null;
    target.examTag = null;
    target.examCurrentNum = null;
    target.examSumText = null;
    target.examBackImg = null;
    target.examQuestioInfo = null;
    target.examUseTime = null;
    target.rvExamHead = null;
    target.testExamTitle = null;

    // Removing the listeners as well as dropping the references means a view that outlives the
    // activity no longer holds the anonymous listener, and through it the activity.
    bottomExamCardView.setOnClickListener(null);
    bottomExamCardView = null;
    bottomExamLastView.setOnClickListener(null);
    bottomExamLastView = null;
    bottomExamNextView.setOnClickListener(null);
    bottomExamNextView = null;
    examTagView.setOnClickListener(null);
    examTagView = null;
    examBackImgView.setOnClickListener(null);
    examBackImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
