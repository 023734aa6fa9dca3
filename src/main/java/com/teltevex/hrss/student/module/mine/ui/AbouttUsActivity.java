/*
 * Shows a static about-us screen: the base activity inflates the layout from getLayoutResource,
 * initViews styles the status bar and sets the title, and onLoadData binds the views.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;

import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

public class AbouttUsActivity extends BaseAppCompatActivity {
    @BindView(R.id.mCompanyProfileTv)
    public TextView mCompanyProfileTv;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.titleFFFFFF);
        setTitleText(getResources().getString(R.string.about_us),true);

    }

    @Override
    public void onLoadData(Intent intent) {
        // mCompanyProfileTv stays unset until this bind call runs, and no code in this class
        // writes text to it.
        ButterKnife.bind(this);
    }
}
