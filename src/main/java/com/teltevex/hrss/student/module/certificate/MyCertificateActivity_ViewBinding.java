/*
 * ButterKnife view binding for MyCertificateActivity: the constructor looks up five views in
 * source by id and writes them into the activity's public fields, and unbind clears the same
 * fields. findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message.
 */
package com.teltevex.hrss.student.module.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  public MyCertificateActivity target;

  /**
   * The activity's view fields are usable only after this constructor returns, since all five are
   * assigned here.
   */
  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    this.target = target;

    target.ivCertificateEmpty = Utils.findRequiredViewAsType(source, R.id.iv_certificate_empty, "field 'ivCertificateEmpty'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlBigCertificate = Utils.findRequiredViewAsType(source, R.id.rl_big_certificate, "field 'rlBigCertificate'", RelativeLayout.class);
    target.customHeader = Utils.findRequiredViewAsType(source, R.id.custom_header, "field 'customHeader'", CustomHeaderView.class);
    target.customNetError = Utils.findRequiredViewAsType(source, R.id.custom_net_error, "field 'customNetError'", CustomNetErrorView.class);
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificateEmpty = null;
    target.rvList = null;
    target.rlBigCertificate = null;
    target.customHeader = null;
    target.customNetError = null;
  }
}
