/*
 * Presenter that fetches live SDK parameters for the attached LiveSdkView and reports a room's
 * online status to the server. Parameter loading wraps its request in showLoading and hideLoading
 * and hands the data on only when code is 0 and the success flag is set. Failures appear only as
 * toasts, because the view has no error method.
 */
package app.live.room;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.LiveSdkParamsBean;

import app.api.live.LiveApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class LiveSdkPresenter extends BasePresenter<LiveSdkView> {
    public LiveApi liveSdkRepo;

    public LiveSdkPresenter(LiveSdkView view) {
        liveSdkRepo = LiveApi.getInstance();
        attachView(view);
    }

    public void loadSdkParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pre", "student-");
        view.showLoading();
        liveSdkRepo.getLiveSdkParams(params, new ResponseCallback<BaseBean<LiveSdkParamsBean>>() {
            @Override
            public void onSuccess(BaseBean<LiveSdkParamsBean> data) {
                view.hideLoading();
                if (data.getCode() == 0 && data.isSuccess()) {
                    LiveSdkParamsBean paramsBean = data.getData();
                    view.showSdkParams(paramsBean);
                } else {
                    // On a server rejection the view keeps its current state, and only the server
                    // message is toasted.
                    ToastUtil.showShortToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                ToastUtil.showShortToast("获取参数失败");
            }
        });
    }

    /**
     * Sends the room id to the online-info endpoint without showing loading. Neither the result
     * nor a failure is passed to the view.
     */
    public void reportRoomStatus(int liveRoomId) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(liveRoomId));
        liveSdkRepo.checkOnlineInfo(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode() == 0 && data.isSuccess()) {
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
