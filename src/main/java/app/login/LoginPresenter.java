/*
 * Validates login input read from the attached LoginView, builds a password or verification-code
 * login request, and on success stores the returned token and account in PrefsCache before telling
 * the view. It also requests verification codes for a phone number or email. Each failed check
 * shows a toast and returns before any loading indicator or network call. Server success requires
 * code 0 plus the success flag.
 */
package app.login;

import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;

import app.api.account.AccountLoginApi;
import app.common.util.CommonUtil;
import app.common.util.PhoneUtils;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.user.cache.PrefsCache;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    public AccountLoginApi loginRepo;

    public LoginPresenter(LoginView view) {
        loginRepo = AccountLoginApi.getInstance();
        attachView(view);
    }

    /**
     * which selects the mode: 0 for password login and 1 for code login. Any other value passes
     * only the empty-account check and sends an empty parameter map.
     */
    public void login(int which) {
        Map<String, String> params = new HashMap<>();
        String account = view.getAccount();
        String pwOrAuthCode = view.getPassword();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast("请输入账号");
            return;
        }
        if (which == 0) {
            // Password login accepts a phone number, an email or an ID card number as the account.
            if (!PhoneUtils.isPhone(account)
                    && !PhoneUtils.isEmail(account)
                    && !PhoneUtils.isIdCard(account)) {
                ToastUtil.showShortToast("请输入正确的手机号/邮箱/身份证号");
                return;
            }
            if (TextUtils.isEmpty(pwOrAuthCode)) {
                ToastUtil.showShortToast("请输入密码");
                return;
            }
            int length = pwOrAuthCode.length();
            // The length bounds are inclusive: 5 characters is rejected, 6 and 20 pass, and 21 is
            // rejected.
            if (length < 6 || length > 20) {
                ToastUtil.showShortToast("请输入正确的密码");
                return;
            }
            params.put("account", account);
            // Both modes send both keys and leave the unused one empty. Here the password goes out
            // as an MD5 hash, not plain text.
            params.put("authCode", "");
            params.put("password", CommonUtil.md5(pwOrAuthCode));
        } else if (which == 1) {
            // Code login drops the ID card option, and the code must be exactly six characters
            // long.
            if (!PhoneUtils.isPhone(account) && !PhoneUtils.isEmail(account)) {
                ToastUtil.showShortToast("请输入正确的手机号/邮箱");
                return;
            }
            if (TextUtils.isEmpty(pwOrAuthCode)) {
                ToastUtil.showShortToast("请输入验证码");
                return;
            }
            if (pwOrAuthCode.length() != 6) {
                ToastUtil.showShortToast("请输入正确的验证码");
                return;
            }
            params.put("account", account);
            params.put("authCode", pwOrAuthCode);
            params.put("password", "");
        }
        view.showLoading();
        // which == 1 tells the API call whether this is a code login.
        loginRepo.login(params, which == 1, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.hideLoading();
                int code = data.getCode();
                Boolean isSuccess = data.isSuccess();
                if (code == 0 && isSuccess) {
                    // The payload's string form is stored as the token. The account saved next is
                    // read from the view again at response time, not reused from the request.
                    String dataStr = data.getData().toString();
                    saveToken(dataStr);
                    PrefsCache.getInstance().saveString("user_phone", view.getAccount());
                    // The view receives null instead of a user info object.
                    view.onLoginSuccess(null);
                } else {
                    ToastUtil.showShortToast(data.getMessage());
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast("登录失败");
                view.hideLoading();
            }
        });
    }

    /**
     * Stores the token under the key "token" in the PrefsCache singleton.
     */
    public final void saveToken(String token) {
        PrefsCache.getInstance().putString("token", token);
    }

    /**
     * Checks the phone or email the same way code login does, then sends it under both the account
     * and phone keys with type 1. Only a successful response reaches the view.
     */
    public void sendVerifyCode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号/邮箱");
            return;
        }
        if (!PhoneUtils.isPhone(phone) && !PhoneUtils.isEmail(phone)) {
            ToastUtil.showShortToast("请输入正确的手机号/邮箱");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("phone", phone);
        params.put("type", "1");
        view.showLoading();
        loginRepo.getAuthCode(params, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> data) {
                view.hideLoading();
                int code = data.getCode();
                boolean isSuccess = data.isSuccess();
                if (code == 0 && isSuccess) {
                    view.onSendCodeSuccess(data);
                } else {
                    ToastUtil.showShortToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast("发送验证码失败");
                view.hideLoading();
            }
        });
    }
}
