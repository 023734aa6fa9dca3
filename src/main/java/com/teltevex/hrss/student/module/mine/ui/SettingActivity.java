/*
 * Settings screen showing the account identifier and nickname, which the presenter pushes in
 * through the AccountView setters. It also has a row that opens ModifyNickNameActivity and a
 * logout button. Logout goes through presenter.logout. On success, onLogoutSuccess clears the
 * cached user, real-name flag and preferences, starts LoginActivity, posts a LogoutEvent and
 * finishes. onReload asks the presenter to sync the account info again.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.LogoutEvent;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.presenter.AccountPresenter;
import app.common.util.StatusBarUtil;
import app.common.util.PhoneUtils;
import app.net.LoadingDialogHelper;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;
import app.view.AccountView;

import org.greenrobot.eventbus.EventBus;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseMVPActivity<AccountPresenter> implements AccountView{


    @BindView(R.id.rl_nickname_area)
    public RelativeLayout mNickNameAreaRl;
    @BindView(R.id.iv_head)
    public RoundedImageView mHeadIv;
    @BindView(R.id.tv_nickname)
    public TextView mNickNameTv;
    @BindView(R.id.tv_account)
    public TextView mPhoneTv;
    @BindView(R.id.tv_logout)
    public TextView mLoginOutTv;

    public AccountPresenter presenter;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_setting;
    }


    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.color_f6f5fa);
        setTitleText(getResources().getString(R.string.set_title), true);
    }

    @Override
    public void onLoadData(Intent arg) {
        // Views are bound and the presenter created here, while initViews only styles the status
        // bar and title. Click handlers that use presenter rely on this having run.
        ButterKnife.bind(this);
        presenter = createPresenter();
    }

    @OnClick({R.id.rl_nickname_area, R.id.tv_logout})
    public void onClicked(View v) {
        // Only the two ids listed in @OnClick reach this switch; any other id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.rl_nickname_area:
                startActivity(new Intent(this, ModifyNickNameActivity.class));
                break;
            case R.id.tv_logout:
                presenter.logout();
                break;
        }
    }

    @Override
    public void setPhone(String phone) {
        // Null or empty input returns early and leaves the previous text in place.
        if (TextUtils.isEmpty(phone)) return;
        // Checks run in order: phone number (masked), then account name (shown as is), then email
        // (masked). A value matching none of them leaves the field unchanged.
        if (PhoneUtils.isPhoneNumber(phone))
            mPhoneTv.setText(PhoneUtils.maskPhoneNumber(phone));
        else if (PhoneUtils.isAccountName(phone))
            mPhoneTv.setText(phone);
        else if (PhoneUtils.isEmail(phone))
            mPhoneTv.setText(PhoneUtils.maskEmail(phone));
    }


    @Override
    public void setNickname(String nickname) {
        mNickNameTv.setText(nickname);
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onLogoutSuccess() {
        // The cache is cleared before the login screen starts and before the event is posted, so
        // anything reacting to the event already sees no user.
        clearUserData();
        startActivity(new Intent(this, LoginActivity.class));
        sendLogoutEvent();
        finish();
    }

    @Override
    public void onReload() {
        super.onReload();
        // The base reload runs first, then the presenter refreshes the account data that later
        // arrives through setPhone and setNickname.
        presenter.syncAccountInfo();
    }

    public final void clearUserData() {
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setRealNameVerified(false);
        PrefsCache.getInstance().clearAll();
    }

    /**
     * 发送退出登录消息
     */
    public final void sendLogoutEvent() {
        LogoutEvent event = new LogoutEvent();
        event.setAction(1);
        EventBus.getDefault().post(event);
    }
}
