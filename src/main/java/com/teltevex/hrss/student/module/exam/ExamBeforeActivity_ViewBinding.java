/*
 * Binds ExamBeforeActivity's select text, start button and notes text from the layout root. Clicks
 * on the first two go through debounced listeners to the activity's onViewClicked. unbind is
 * allowed only once; it nulls those fields and detaches the listeners.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class ExamBeforeActivity_ViewBinding implements Unbinder {
  public ExamBeforeActivity target;

  public View boforeSelectTextView;

  public View btBeforeView;

  public ExamBeforeActivity_ViewBinding(final ExamBeforeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so every bound id must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.boforeSelectText, "field 'boforeSelectText' and method 'onViewClicked'");
    target.boforeSelectText = Utils.castView(view, R.id.boforeSelectText, "field 'boforeSelectText'", TextView.class);
    boforeSelectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBefore, "field 'btBefore' and method 'onViewClicked'");
    target.btBefore = Utils.castView(view, R.id.btBefore, "field 'btBefore'", Button.class);
    btBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notes text is display-only, so it gets no listener and no saved reference here.
    target.examInfoText = Utils.findRequiredViewAsType(source, R.id.examInfoText, "field 'examInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamBeforeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boforeSelectText = null;
    target.btBefore = null;
    target.examInfoText = null;

    boforeSelectTextView.setOnClickListener(null);
    boforeSelectTextView = null;
    btBeforeView.setOnClickListener(null);
    btBeforeView = null;
  }
}
