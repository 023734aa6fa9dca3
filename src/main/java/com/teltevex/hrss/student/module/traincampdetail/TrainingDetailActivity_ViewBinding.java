/*
 * Binds TrainingDetailActivity's annotated fields to views found in a given root view and routes
 * clicks on four views to its onButtonClick. Each lookup goes through a required-view helper whose
 * description string names the field or method in its error if the view is missing. unbind
 * reverses the binding: it clears the activity's view fields and removes the click listeners, and
 * may run only once.
 */
package com.teltevex.hrss.student.module.traincampdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

import uniform.custom.widget.views.CustomCommonRows19;

public class TrainingDetailActivity_ViewBinding implements Unbinder {
  public TrainingDetailActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners.
   */
  public View view890;

  public View view891;

  public View view894;

  public View backView;

  /**
   * Each click listener is a debouncing listener that filters rapid repeated clicks before
   * forwarding the view to onButtonClick.
   */
  public TrainingDetailActivity_ViewBinding(final TrainingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.lineBrief = Utils.findRequiredView(source, R.id.line_brief, "field 'lineBrief'");
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.lineSchedule = Utils.findRequiredView(source, R.id.line_shedule, "field 'lineSchedule'");
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", CustomCommonRows19.class);
    target.rlBigCertificate = Utils.findRequiredViewAsType(source, R.id.rl_big_certificate, "field 'rlBigCertificate'", RelativeLayout.class);
    // The certificate row is both a bound field and a click target, so it is looked up once, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'LLCertificate' and method 'onButtonClick'");
    target.LLCertificate = Utils.castView(view, R.id.ll_certificate, "field 'LLCertificate'", LinearLayout.class);
    view890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    // The two numeric-id views get only click listeners and no field.
    view = Utils.findRequiredView(source, 2131231327, "method 'onButtonClick'");
    view891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231352, "method 'onButtonClick'");
    view894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewPager = null;
    target.tvBrief = null;
    target.lineBrief = null;
    target.tvSchedule = null;
    target.lineSchedule = null;
    target.topImage = null;
    target.layoutHeader = null;
    target.rlBigCertificate = null;
    target.LLCertificate = null;
    target.ivCertificate = null;

    view890.setOnClickListener(null);
    view890 = null;
    view891.setOnClickListener(null);
    view891 = null;
    view894.setOnClickListener(null);
    view894 = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
