/*
 * Presenter for the live room screen that turns two user actions into LiveApi requests and routes
 * the answers back to the LiveRoomView attached in the constructor. Each request shows loading
 * first and hides it in both callbacks. A response counts as successful only when its code is 0
 * and its success flag is set.
 */
package app.live.room;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CourseLiveBean;

import app.api.live.LiveApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomPresenter extends BasePresenter<LiveRoomView> {
    public LiveApi liveRepo;

    public LiveRoomPresenter(LiveRoomView view) {
        liveRepo = LiveApi.getInstance();
        attachView(view);
    }

    /**
     * Asks the server to enter the room with the given id. In every outcome the view gets
     * onEnterResult, carrying the server message or, on a network failure, a fixed failure text.
     */
    public void enterRoom(int liveRoomId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(liveRoomId));
        view.showLoading();
        liveRepo.enterLiveRoom(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.hideLoading();
                if (data.getCode() == 0 && data.isSuccess()) {
                    view.onEnterResult(true, data.getMessage());
                } else {
                    view.onEnterResult(false, data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.onEnterResult(false, "进入直播间失败");
            }
        });
    }

    /**
     * Requests one page of live rooms, with the page number passed through as given and a fixed
     * page size of 10. Both server rejections and network failures update the view with showError
     * and also show a toast.
     */
    public void loadCourseLives(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        view.showLoading();
        liveRepo.findLiveRoomByCondition(params, new ResponseCallback<BaseBean<CourseLiveBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseLiveBean> data) {
                view.hideLoading();
                if (data.getCode() == 0 && data.isSuccess()) {
                    CourseLiveBean courseLiveBean = data.getData();
                    view.showCourseLives(courseLiveBean);
                } else {
                    view.showError(data.getMessage());
                    ToastUtil.showShortToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("获取直播间列表失败");
                ToastUtil.showShortToast("获取直播间列表失败");
            }
        });
    }
}
