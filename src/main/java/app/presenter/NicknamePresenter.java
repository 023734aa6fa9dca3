/*
 * Checks the nickname typed in the view and submits it as the "nickname" parameter of an account
 * update, showing a loading state while the request runs. The view supplies input through
 * getNickname and learns the outcome through onNicknameSaved or a toast.
 */
package app.presenter;

import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;

import app.api.statistics.StatisticsApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.view.NicknameView;

import java.util.HashMap;
import java.util.Map;

public class NicknamePresenter extends BasePresenter<NicknameView> {

    public StatisticsApi client;

    public NicknamePresenter(NicknameView view) {
        client = StatisticsApi.getInstance();
        attachView(view);
    }

    public void updateNickname() {
        String nickname = view.getNickname();
        // Empty or null input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showShortToast("请输入用户昵称");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);

        view.showLoading();
        client.updateAccountInfo(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                view.hideLoading();
                int code = response.getCode();
                Boolean success = response.isSuccess();
                // A reply counts as saved only when the code is 0 and the success flag is set;
                // otherwise the server's message is toasted.
                if (code == 0 && success) {
                    view.onNicknameSaved();
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtil.showShortToast("修改用户昵称失败");
                view.hideLoading();
            }
        });
    }
}
