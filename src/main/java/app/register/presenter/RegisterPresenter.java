/*
 * Presenter driving a two-step account flow: sendVerifyCode requests a code for a phone number or
 * email, verifyCode checks it with the server, and resetPassword then submits a new password. Each
 * method first validates input locally and, on the first failed check, shows a toast and returns
 * without touching the view. Requests run asynchronously through an AccountApi, with loading shown
 * before each call and hidden in both callbacks. Only a successful verifyCode stores the account
 * and code that resetPassword later sends, so the calls must run in that order.
 */
package app.register.presenter;

import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;

import app.api.account.AccountApi;
import app.common.util.PhoneUtils;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Both fields stay null until verifyCode succeeds, and each later successful verification
     * overwrites them.
     */
    public String account;     //帐号、手机号、邮箱
    public String authCode;    //验证码
    public AccountApi model = null;

    public RegisterPresenter() {
        this.model = new AccountApi();
    }

    /**
     * 验证验证码
     */
    public void verifyCode(final String phone, final String smsCode) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号/邮箱");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }

        // Codes must be exactly six characters: "12345" is rejected here, while "123456" passes on
        // to the format check.
        if (smsCode.length() != 6) {
            ToastUtil.showShortToast("请输入正确的验证码");
            return;
        }

        // The account passes if PhoneUtils accepts it as either a phone number or an email.
        if (!PhoneUtils.isPhoneNumber(phone) && !PhoneUtils.isEmail(phone)) {
            ToastUtil.showShortToast("请输入正确的手机号/邮箱");
            return;
        }

        view.showLoading();

        model.checkAuthCode(phone, smsCode, new ResponseCallback<BaseBean<Boolean>>() {

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<Boolean> result) {
                view.hideLoading();
                int resultCode = result.getCode();
                boolean resultData = result.isSuccess();
                // Success needs both code 0 and isSuccess(); if either fails, the error branch
                // shows the server message.
                if (resultCode == 0 && resultData) {
                    // The verified values are kept only at this point, for resetPassword to send.
                    RegisterPresenter.this.account = phone;
                    RegisterPresenter.this.authCode = smsCode;
                    view.showVerifyCodeSuccess();
                } else {
                    view.showError(result.getMessage());
                }
            }
        });

    }

    /**
     * 注册
     */
    public void resetPassword(final String password, String rePassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("请输入登陆密码");
            return;
        }

        if (TextUtils.isEmpty(rePassword)) {
            ToastUtil.showShortToast("请再次输入登陆密码");
            return;
        }

        // Compared with equals, so any difference in case or whitespace counts as a mismatch.
        if (!password.equals(rePassword)) {
            ToastUtil.showShortToast("两次密码输入不一致");
            return;
        }

        // The stored account fills both the account and phone fields, and authCode is the one
        // saved by verifyCode; without a prior successful verification, both are put into the map
        // as null.
        final Map<String, String> params = new HashMap<>();
        params.put("account", account); //手机号或者邮箱
        params.put("phone", account); //手机号或者邮箱
        params.put("authCode", authCode);
        params.put("type", "0");
        params.put("password", password);
        params.put("adminFlag", "0");

        view.showLoading();
        model.resetPassword(params, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<Boolean> result) {
                view.hideLoading();
                int resultCode = result.getCode();
                boolean resultData = result.isSuccess();
                if (resultCode == 0 && resultData) {
                    view.showResetPasswordSuccess();
                } else {
                    view.showError(result.getMessage());
                }
            }
        });

    }


    /**
     * 发送验证码
     *
     * @param phone 手机号或邮箱
     */
    public void sendVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号/邮箱");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone) && !PhoneUtils.isEmail(phone)) {
            ToastUtil.showShortToast("请输入正确的手机号/邮箱");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("phone", phone);
        map.put("type", "1");

        view.showLoading();
        model.getAuthCode(map, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onFailure(Exception e) {
                // Unlike the other two methods, a network failure here shows a fixed text rather
                // than the exception message.
                view.hideLoading();
                view.showError("发送验证码失败");
            }

            @Override
            public void onSuccess(BaseBean<Boolean> result) {
                view.hideLoading();
                int resultCode = result.getCode();
                boolean resultData = result.isSuccess();
                if (resultCode == 0 && resultData) {
                    view.showSendCodeSuccess();
                } else {
                    view.showError(result.getMessage());
                }

            }
        });

    }

}
