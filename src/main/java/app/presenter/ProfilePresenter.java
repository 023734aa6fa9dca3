/*
 * Loads the profile screen's data through two clients. Learned time and user info come from the
 * statistics API, while the verification result and token come from a VerifyApi instance this
 * presenter creates. Each method fires one asynchronous request and forwards its outcome to the
 * attached view, so results may arrive in any order. None of these calls toggles a loading state.
 */
package app.presenter;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.LearnedTimeBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.api.statistics.StatisticsApi;
import app.api.verify.VerifyApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.view.ProfileView;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    public StatisticsApi client;
    public VerifyApi accountApi;

    public ProfilePresenter(ProfileView view) {
        client = StatisticsApi.getInstance();
        accountApi = new VerifyApi();
        attachView(view);
    }

    /**
     * Passes only the total learn time to the view. A rejected reply is toasted, and a failed
     * request is dropped without feedback.
     */
    public void loadLearnedTime() {
        client.getLearnedData(new ResponseCallback<BaseBean<LearnedTimeBean>>() {
            @Override
            public void onSuccess(BaseBean<LearnedTimeBean> response) {
                int code = response.getCode();
                Boolean success = response.isSuccess();
                if (code == 0 && success) {
                    LearnedTimeBean data = response.getData();
                    view.showLearnedTime(data.getTotalLearnTime());
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }

    /**
     * Unlike loadLearnedTime, a rejected reply goes to showError rather than a toast, and a failed
     * request is again silent.
     */
    public void loadUserInfo() {
        client.getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                int code = response.getCode();
                Boolean success = response.isSuccess();
                if (code == 0 && success) {
                    UserInfoBean data = response.getData();
                    view.showUserInfo(data);
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }

    /**
     * Only the code is checked here, not the success flag. A code of 0 sends the server message to
     * showVerifySuccess, and any other code or a failed request goes to showError.
     */
    public void loadVerifyResult(String tokenType) {
        accountApi.getVerifyResult(tokenType, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() == 0) {
                    view.showVerifySuccess(response.getMessage());
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                view.showError("请求失败");
            }
        });
    }

    /**
     * On code 0 the response data is turned into text with toString and handed to showToken. Other
     * codes and request failures go to showError, each with its own message.
     */
    public void fetchToken(String tokenType) {
        accountApi.getVerifyToken(tokenType, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() == 0) {
                    view.showToken(String.valueOf(response.getData().toString()));
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                view.showError("获取认证token失败");
            }
        });
    }
}
