/*
 * Binds the five view fields of SettingActivity. It also gives the nickname row and the logout
 * button debouncing click listeners that forward to onClicked. The binding keeps those two views
 * so unbind can detach the listeners after nulling the fields and its target.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View nickNameAreaView;
    public View logoutView;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast. The same instance serves as both the field and
        // the click source, and the error message names both uses.
        view = Utils.findRequiredView(source, R.id.rl_nickname_area, "field 'mNickNameAreaRl' and method 'onClicked'");
        target.mNickNameAreaRl = Utils.castView(view, R.id.rl_nickname_area, "field 'mNickNameAreaRl'", RelativeLayout.class);
        nickNameAreaView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap forwards only one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mLoginOutTv' and method 'onClicked'");
        target.mLoginOutTv = Utils.castView(view, R.id.tv_logout, "field 'mLoginOutTv'", TextView.class);
        logoutView = view;
        // Same forwarding as the nickname row. onClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNickNameAreaRl = null;
        target.mHeadIv = null;
        target.mNickNameTv = null;
        target.mPhoneTv = null;
        target.mLoginOutTv = null;

        // The anonymous listeners capture the constructor's target parameter, so clearing
        // this.target alone would not release the activity. Detaching the listeners drops that
        // reference.
        nickNameAreaView.setOnClickListener(null);
        nickNameAreaView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
