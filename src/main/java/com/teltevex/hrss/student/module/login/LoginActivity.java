/*
 * Login screen with two tabs, password login and SMS-code login, that swaps two input layouts and
 * keeps the login button enabled only while both fields of the visible tab hold text. currentTab
 * (0 or 1) is the shared state: updateTabs redraws from it, getAccount and getPassword read the
 * fields of the tab it selects, and the login click passes it to the presenter. onLoadData must
 * bind the views before anything touches them, then builds the presenter and the 60-second resend
 * timer. Each input field reports edits through onResult, and a successful login caches the user
 * and replaces this screen with the main screen.
 */
package com.teltevex.hrss.student.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.teltevex.hrss.student.module.forgetpwd.ForgetPwdActivity;
import com.teltevex.hrss.student.module.login.widget.AutoEditTextView;
import com.teltevex.hrss.student.module.main.MainActivity;

import app.user.cache.UserInfoCache;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.listener.ResultListener;
import app.common.util.KeyboardUtils;
import app.common.util.SmsCodeTimer;
import app.common.util.StatusBarUtil;
import app.net.LoadingDialogHelper;

import uniform.custom.activity.BaseMVPActivity;

/**
 * The lint check NonConstantResourceId flags switching on R.id values, which onButtonClick does;
 * this annotation silences it for the class.
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginView, ResultListener {
    @BindView(R.id.top_password_login)
    public TextView topPasswordLogin;                //密码登录
    @BindView(R.id.top_verify_login)
    public TextView topVerifyLogin;                  //验证码登录
    @BindView(R.id.top_password_line)
    public View topPasswordLine;                     //密码登录下划线
    @BindView(R.id.top_verify_line)
    public View topVerifyLine;                       //验证码登录下划线
    @BindView(R.id.et_pwd_account_login)
    public AutoEditTextView etPwdAccountLogin;       //密码登录-账号
    @BindView(R.id.login_password_code)
    public AutoEditTextView mLoginPasswordCode;      //密码登录密码
    @BindView(R.id.ll_pwd_login)
    public LinearLayout llPwdLogin;                  //密码登录布局
    @BindView(R.id.ll_verify_login)
    public LinearLayout llVerifyLogin;               //验证码登录布局
    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;                    //验证码登录-发送验证码
    @BindView(R.id.et_verify_account)
    public AutoEditTextView etVerifyAccount;         //验证码登录-账号
    @BindView(R.id.et_verify_code)
    public AutoEditTextView etVerifyCode;            //验证码登录-验证码
    @BindView(R.id.tv_login)
    public TextView mLoginTv;                        //登录按钮

    public int currentTab = 0; // 0=密码登录, 1=验证码登录
    /**
     * Created in onLoadData with 60 000 ms total and 1 000 ms ticks and given the send-code view;
     * started only from onSendCodeSuccess and cancelled in onDestroy.
     */
    public SmsCodeTimer countDownTimer;
    /**
     * The instance onButtonClick uses for sending codes and logging in; null until onLoadData
     * runs.
     */
    public LoginPresenter loginPresenter;

    @Override
    public boolean shouldSkipNetworkCheck() {
        return true;
    }

    @Override
    public void onLoadData(Intent savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.colorPrimary);
        // Binding must come before any field use below, because every annotated view field is null
        // until this call.
        ButterKnife.bind(this);

        // The keyboard opens on the password tab's account field, matching the default currentTab
        // of 0.
        KeyboardUtils.showKeyboard(this, etPwdAccountLogin);

        loginPresenter = createPresenter();
        countDownTimer = new SmsCodeTimer(this.tvSendVerify, 60 * 1000, 1000);

        // Applies tab 0 styling and sets the login button from whatever the fields already
        // contain.
        updateTabs();
        // After this, edits in all four fields reach onResult through the ResultListener
        // interface.
        bindTouchListeners();
    }

    public final void saveUserInfo(UserInfoBean user) {
        UserInfoCache.getInstance().setUserInfo(user);
    }

    // 切换上方标签的选中状态
    public final void updateTabs() {
        // Each branch styles both tabs, underlines and layouts together, then recomputes the
        // button from the newly visible tab's two fields only, so text left in the hidden tab
        // never enables login.
        if (currentTab == 0) {
            setTabStyle(topPasswordLogin, true);
            setTabStyle(topVerifyLogin, false);

            topPasswordLine.setVisibility(View.VISIBLE);
            topVerifyLine.setVisibility(View.GONE);

            llVerifyLogin.setVisibility(View.GONE);
            llPwdLogin.setVisibility(View.VISIBLE);

            boolean isEnabled =
                    !TextUtils.isEmpty(etPwdAccountLogin.getEditTextContent()) &&
                    !TextUtils.isEmpty(mLoginPasswordCode.getEditTextContent());
            updateLoginButtonState(isEnabled);

            mLoginPasswordCode.setPwdInputType(true); // 默认隐藏密码

        } else {
            setTabStyle(topPasswordLogin, false);
            setTabStyle(topVerifyLogin, true);

            topPasswordLine.setVisibility(View.GONE);
            topVerifyLine.setVisibility(View.VISIBLE);

            llPwdLogin.setVisibility(View.GONE);
            llVerifyLogin.setVisibility(View.VISIBLE);

            boolean isEnabled =
                    !TextUtils.isEmpty(etVerifyAccount.getEditTextContent()) &&
                    !TextUtils.isEmpty(etVerifyCode.getEditTextContent());
            updateLoginButtonState(isEnabled);

            mLoginPasswordCode.setPwdInputType(false);
        }
    }

    /**
     * 设置标签的样式（字体加粗和大小）
     */
    public final void setTabStyle(TextView textView, boolean isSelected) {
        // setSelected lets any selector-based colour or background follow the chosen tab; the
        // selected tab becomes 20 dip bold, the other 18 dip regular.
        textView.setSelected(isSelected);
        textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 20 : 18);
    }

    /**
     * 为各输入框设置回调监听。
     */
    public void bindTouchListeners() {
        etPwdAccountLogin.setTouchListener(this);
        mLoginPasswordCode.setTouchListener(this);
        etVerifyAccount.setTouchListener(this);
        etVerifyCode.setTouchListener(this);
    }

    @Override
    public String getPassword() {
        // In tab 1 the SMS code is returned as the password, so callers always get the credential
        // of the tab that is active at call time.
        if (currentTab == 0) {
            return mLoginPasswordCode.getEditTextContent();
        } else {
            return etVerifyCode.getEditTextContent();
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onLoginSuccess(UserInfoBean data) {
        // A null result still navigates to the main screen; only the cache write is skipped.
        if (data != null) {
            // 保存用户信息
            saveUserInfo(data);
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return to login.
        finish();
    }

    public void updateLoginButtonState(boolean isEnabled) {

        // Work is skipped only when the button is already enabled and should stay so. Example:
        // enabled and false sets the normal background and disables; disabled and true sets the
        // selector background and enables; disabled and false reapplies the normal background.
        if (!mLoginTv.isEnabled() || !isEnabled) {

            if (isEnabled) {
                mLoginTv.setBackground(getTheme().getDrawable(R.drawable.login_btn_bg_selector));
            }else {
                mLoginTv.setBackground(getTheme().getDrawable(R.drawable.login_btn_bg_normal));
            }

            mLoginTv.setEnabled(isEnabled);
        }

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
    public void onSendCodeSuccess(BaseBean data) {
        // The countdown starts only once the presenter reports the code as sent, not when the send
        // view is tapped.
        countDownTimer.start();
    }

    @OnClick
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.top_password_login: // 密码登录标签
                // The guard skips redrawing when the tab is already active, so a repeat tap does
                // not rerun updateTabs and re-hide the password.
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabs();
                }
                break;
            case R.id.top_verify_login: // 验证码登录标签
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabs();
                }
                break;

            case R.id.tv_send_verify: // 获取验证码按钮 (在验证码登录框)
                // Requests a code for the account typed in the verify tab; the timer is started
                // later by onSendCodeSuccess.
                loginPresenter.sendVerifyCode(etVerifyAccount.getEditTextContent());
                break;

            case R.id.tv_login: // 登录按钮
                // Only the tab index is passed; account and password are available to the
                // presenter through getAccount and getPassword, which follow the same currentTab.
                loginPresenter.login(currentTab);

                break;

            case R.id.forget_pwd_login: // 忘记密码
                Intent intent = new Intent(this,ForgetPwdActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onLoadData created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 获取用户账号。
     *
     * @return 用户输入的账号字符串
     */
    @Override
    public String getAccount() {

        if (currentTab == 0) {
            return etPwdAccountLogin.getEditTextContent();
        } else {
            return etVerifyAccount.getEditTextContent();
        }
    }

    /**
     * 输入框回调，根据输入内容更新登录按钮状态。
     *
     * @param input 输入的字符串
     * @param type  输入框类型
     */
    @Override
    public void onResult(String input, int type) {
        // Each case joins the incoming text with the current content of one other field: type 0
        // with the password field, 1 with the password-tab account, 2 with the verify code, 3 with
        // the verify-tab account. Example: type 2 with input "138" and an empty code field gives
        // false, so the button is disabled. Unknown types leave the button unchanged.
        switch (type) {
            case 0:

                boolean isEnabled0 =
                        !TextUtils.isEmpty(input) &&
                        !TextUtils.isEmpty(mLoginPasswordCode.getEditTextContent());

                updateLoginButtonState(isEnabled0);

                break;

            case 1: {
                boolean isEnabled1 =
                        !TextUtils.isEmpty(input) &&
                        !TextUtils.isEmpty(etPwdAccountLogin.getEditTextContent());

                updateLoginButtonState(isEnabled1);
                break;
            }
            case 2:

                boolean isEnabled2 =
                        !TextUtils.isEmpty(input) &&
                        !TextUtils.isEmpty(etVerifyCode.getEditTextContent());

                updateLoginButtonState(isEnabled2);
                break;
            case 3:

                boolean isEnabled3 =
                        !TextUtils.isEmpty(input) &&
                        !TextUtils.isEmpty(etVerifyAccount.getEditTextContent());

                updateLoginButtonState(isEnabled3);
                break;
            default:
                break;
        }
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_login;
    }
}
