/*
 * Fills the account screen from the cached user info and signs the user out through the statistics
 * API. syncAccountInfo reads the cache synchronously. logout sends the stored token and reports
 * back to the attached view from the request callback.
 */
package app.presenter;

import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.api.statistics.StatisticsApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;
import app.view.AccountView;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<AccountView> {

    public StatisticsApi client;

    public AccountPresenter(AccountView view) {
        client = StatisticsApi.getInstance();
        attachView(view);
    }

    /**
     * Does nothing when no user info is cached. The nickname is pushed only when it is non-empty,
     * while the phone falls back to the value saved under "user_phone" in prefs.
     */
    public void syncAccountInfo() {
        UserInfoBean infoBean = UserInfoCache.getInstance().getUserInfo();
        if (infoBean != null) {
            String nickname = infoBean.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                view.setNickname(nickname);
            }

            String phone = infoBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                view.setPhone(phone);
            } else {
                view.setPhone(PrefsCache.getInstance().getString("user_phone"));
            }
        }
    }

    public void logout() {
        // When the stored token is empty, the token key is left out entirely rather than sent
        // blank.
        Map<String, String> params = new HashMap<>();
        String token = PrefsCache.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        view.showLoading();
        // Loading is hidden on both paths. Success is judged only by the request completing, not
        // by any response code.
        client.logout(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                view.onLogoutSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtil.showShortToast("退出登录失败");
                view.hideLoading();
            }
        });
    }
}
