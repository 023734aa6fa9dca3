/*
 * Connects MineFragment's five view fields and six click targets to a view tree, and undoes both
 * on unbind. Every listener forwards to the fragment's onClicked, which switches on the clicked
 * view's id; ivHead is both a bound field and a click target. The six click views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View ivHeadView;
    public View settingView;
    public View grpgView;
    public View authenticationView;
    public View aboutUsView;
    public View certificateView;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if ivHead is absent; castView then checks the class on its own,
        // because the same view serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClicked'");
        target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on a
        // row runs onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view, and onClicked switches on its id.
                target.onClicked(v);
            }
        });
        // These four are display-only and get no listener.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.mTotalStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.mTotalStudyTimeTv, "field 'mTotalStudyTimeTv'", TextView.class);
        target.mHasSmrzTv = Utils.findRequiredViewAsType(source, R.id.mHasSmrzTv, "field 'mHasSmrzTv'", TextView.class);
        target.mNoAuthentiactionTv = Utils.findRequiredViewAsType(source, R.id.mNoAuthentiactionTv, "field 'mNoAuthentiactionTv'", TextView.class);
        // Views bound only for clicks use an error message that names the method, since no field
        // receives them.
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mgraduateRatioTv, "method 'onClicked'");
        grpgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAuthentication, "method 'onClicked'");
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificateView, "method 'onClicked'");
        certificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvUserName = null;
        target.mTotalStudyTimeTv = null;
        target.mHasSmrzTv = null;
        target.mNoAuthentiactionTv = null;

        // Detaching the listeners removes the anonymous classes' captured reference to target, so
        // the view tree no longer reaches the fragment.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        grpgView.setOnClickListener(null);
        grpgView = null;
        authenticationView.setOnClickListener(null);
        authenticationView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        certificateView.setOnClickListener(null);
        certificateView = null;
    }
}
