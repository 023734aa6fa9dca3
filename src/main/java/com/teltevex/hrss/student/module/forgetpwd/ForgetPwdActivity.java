/*
 * Runs a two-step password reset screen: the first step takes an account and an SMS verify code,
 * the second takes a new password twice, and one shared button acts according to isVerifyStep.
 * Button clicks pass field contents to RegisterPresenter, which answers through the RegisterView
 * callbacks. Those callbacks start the send-code countdown, swap in the reset layout, show errors
 * or finish the screen. Each AutoEditTextView reports text changes to onResult, which enables the
 * shared button only when its field and a partner field are both non-empty. The back arrow returns
 * from the second step to the first before it will close the screen.
 */
package com.teltevex.hrss.student.module.forgetpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.widget.AutoEditTextView;

import app.register.presenter.RegisterPresenter;
import app.register.presenter.RegisterView;
import app.listener.ResultListener;
import app.common.util.ToastUtil;
import app.common.util.StatusBarUtil;
import app.common.util.KeyboardUtils;
import app.common.util.SmsCodeTimer;
import app.net.LoadingDialogHelper;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ForgetPwdActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterView, ResultListener {

    @BindView(R.id.et_login_account)
    public AutoEditTextView etLoginAccount;
    @BindView(R.id.et_login_verify_code)
    public AutoEditTextView etLoginVerifyCode;
    @BindView(R.id.et_set_new_pwd)
    public AutoEditTextView etSetNewPwd;
    @BindView(R.id.et_reset_new_pwd)
    public AutoEditTextView etResetNewPwd;
    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;
    @BindView(R.id.send_verify_code_ll)
    public LinearLayout sendVerifyCodeLl;
    @BindView(R.id.reset_pwd_ll)
    public LinearLayout resetPwdLl;
    @BindView(R.id.tv_reset_pwd)
    public TextView tvResetPwd;


    /**
     * Countdown tied to the send-code button; it is started only from showSendCodeSuccess and
     * cancelled in onDestroy so it stops updating the view once the screen is gone.
     */
    public SmsCodeTimer verifyCodeTimer;
    /**
     * True while the account and code layout is shown and false on the new-password layout; the
     * shared button, the back arrow and showVerifyCodeSuccess all read or flip it, so it must stay
     * in step with the visible layout.
     */
    public boolean isVerifyStep = true;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onLoadData(Intent intent) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.white);
        // Binding must come before the timer and listeners below, which use the bound views and
        // would otherwise get null.
        ButterKnife.bind(this);
        verifyCodeTimer = new SmsCodeTimer(tvSendVerify, 60000, 1000);
        KeyboardUtils.showKeyboard(this, etLoginAccount);
        setTitleText(getString(R.string.forget_pwd), true);
        setTouchListeners();
        // On the first step the back arrow closes the screen; on the second it only steps back.
        setBackButtonClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isVerifyStep) {
                    finish();
                } else {
                    // The flag is false here, so this sets it back to true, and the layout, button
                    // text and title below are restored to the first step.
                    isVerifyStep = !isVerifyStep;
                    sendVerifyCodeLl.setVisibility(View.VISIBLE);
                    resetPwdLl.setVisibility(View.GONE);
                    tvResetPwd.setText(R.string.next_step);
                    titleView.setText(R.string.forget_pwd);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Makes this activity the ResultListener of all four inputs, so every text change arrives in
     * onResult.
     */
    public void setTouchListeners() {
        etLoginAccount.setTouchListener(this);
        etLoginVerifyCode.setTouchListener(this);
        etSetNewPwd.setTouchListener(this);
        etResetNewPwd.setTouchListener(this);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * 设置重置按钮的状态
     */
    public void setResetButtonEnabled(boolean isCanReset) {
        // Returns early when asked to enable a button that is already enabled, so repeated
        // keystrokes do not reload the background; a disable request always goes through.
        if (tvResetPwd.isEnabled()&&isCanReset) {
            return;
        }
        if (isCanReset) {
            tvResetPwd.setBackground(getTheme().getDrawable(R.drawable.black_6_bg));
        } else {
            tvResetPwd.setBackground(getTheme().getDrawable(R.drawable.gray_6_bg));
        }
        tvResetPwd.setEnabled(isCanReset);
    }

    @Override
    public void showVerifyCodeSuccess() {
        // Flips the flag to false and swaps the layouts, so the next click on the shared button
        // calls resetPassword instead of verifyCode.
        isVerifyStep = !isVerifyStep;
        sendVerifyCodeLl.setVisibility(View.GONE);
        resetPwdLl.setVisibility(View.VISIBLE);
        tvResetPwd.setText(R.string.reset_pwd);
        titleView.setText(R.string.set_new_pwd);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showShortToast(errorMessage);
    }

    @Override
    public void showResetPasswordSuccess() {
        ToastUtil.showShortToast("重置成功,请重新登陆");
        finish();
    }

    @Override
    public void showSendCodeSuccess() {
        verifyCodeTimer.start();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @OnClick({R.id.tv_reset_pwd, R.id.tv_send_verify})
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onButtonClick(View view) {
        // The shared tvResetPwd button sends the account and code while on the first step, and the
        // two new-password entries on the second.
        switch (view.getId()) {
            case R.id.tv_reset_pwd:
                if (isVerifyStep) {
                    presenter.verifyCode(etLoginAccount.getEditTextContent(), etLoginVerifyCode.getEditTextContent());
                } else {
                    presenter.resetPassword(etSetNewPwd.getEditTextContent(), etResetNewPwd.getEditTextContent());
                }
                break;
            case R.id.tv_send_verify:
                presenter.sendVerifyCode(etLoginAccount.getEditTextContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
    }

    @Override
    public void onResult(String result, int type) {
        // The type says which field changed and result is its new text; the button is enabled only
        // when that text and one partner field are both non-empty. Type 0 is checked with the
        // verify-code field, 1 with the account field, 2 with the second password field and 3 with
        // the first. For example, type 1 with "1234" while the account field is empty keeps the
        // button disabled.
        switch (type) {
            case 0:
                setResetButtonEnabled(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etLoginVerifyCode.getEditTextContent()));
                break;
            case 1:
                setResetButtonEnabled(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etLoginAccount.getEditTextContent()));
                break;
            case 2:
                setResetButtonEnabled(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etResetNewPwd.getEditTextContent()));
                break;
            case 3:
                setResetButtonEnabled(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etSetNewPwd.getEditTextContent()));
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }
}
