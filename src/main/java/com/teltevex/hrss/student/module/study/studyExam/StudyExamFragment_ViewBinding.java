/*
 * ButterKnife binding for StudyExamFragment that binds no views or listeners: the View constructor
 * only passes the view's Context on, and unbind has nothing to clear.
 */
package com.teltevex.hrss.student.module.study.studyExam;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class StudyExamFragment_ViewBinding implements Unbinder {
  @Deprecated
  public StudyExamFragment_ViewBinding(StudyExamFragment target, View source) {
    this(target, source.getContext());
  }

  public StudyExamFragment_ViewBinding(StudyExamFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
