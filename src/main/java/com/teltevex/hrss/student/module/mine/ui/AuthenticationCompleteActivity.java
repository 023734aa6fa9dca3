/*
 * Shows the cached user's real-name details read-only. onLoadData styles the screen, binds the
 * views, then copies the name, ID number and the two upload states from UserInfoCache into the
 * text views. Nothing is fetched here, so the screen shows whatever the cache held when it opened.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import app.user.cache.UserInfoCache;
import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

public class AuthenticationCompleteActivity extends BaseAppCompatActivity {

    @BindView(R.id.mAuthenticationNameTv)
    public TextView mAuthenticationNameTv;
    @BindView(R.id.mAuthenticationIDNumberTv)
    public TextView mAuthenticationIDNumberTv;
    @BindView(R.id.mHeadImgRiv)
    public RoundedImageView mHeadImgRiv;
    @BindView(R.id.authenticationIdStatusTv)
    public TextView authenticationIdStatusTv;
    @BindView(R.id.authenticationHeadStatusTv)
    public TextView authenticationHeadStatusTv;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_authentication_complete;
    }

    @Override
    public void onLoadData(Intent intent) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.titleFFFFFF);
        // Binding must come before the writes below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.real_name_authentication), true);
        UserInfoBean userInfo = UserInfoCache.getInstance().getUserInfo();
        // With no cached user, every view keeps its layout default.
        if (userInfo != null) {
            mAuthenticationNameTv.setText(userInfo.getName());
            mAuthenticationIDNumberTv.setText(userInfo.getIdCardNo());
            // Only a status of exactly 1 shows the uploaded label; 0, 2 or any other value shows
            // the not-uploaded label.
            authenticationIdStatusTv.setText(userInfo.getIdAuthStatus() == 1 ? "已上传" : "未上传");
            authenticationHeadStatusTv.setText(userInfo.getFaceAuthStatus() == 1 ? "已上传" : "未上传");
        }

    }
}
