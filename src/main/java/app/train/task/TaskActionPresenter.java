/*
 * Runs two task actions through TaskApi: joining a live room and loading a task's rules. Each
 * request calls showLoading first and calls hideLoading in both callbacks, so the loading
 * indicator closes on success and failure alike. The view is used without a null check, so one
 * must be attached both when a request starts and when its response returns.
 */
package app.train.task;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;

import java.util.HashMap;
import java.util.Map;

import app.api.task.TaskApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

/**
 * <p>Description: 任务处理器<p>
 */

public class TaskActionPresenter extends BasePresenter<TaskActionView> {
    public TaskApi model = new TaskApi();

    /**
     * 请求进入直播间
     */
    public void enterLiveRoom(String contentId) {
        Map<String, String> param = new HashMap<>();
        // The content id is sent under the key id; String.valueOf on a null id yields the text
        // null.
        param.put("id", String.valueOf(contentId));
        view.showLoading();
        model.enterLiveRoom(param, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showResult(false, "进入直播间失败");
            }

            @Override
            public void onSuccess(BaseBean result) {
                view.hideLoading();
                // Success needs both a zero code and the success flag; otherwise showResult(false)
                // carries the server's message.
                if (result.getCode() == 0 && result.isSuccess())
                    view.showResult(true, result.getMessage());
                else
                    view.showResult(false, result.getMessage());
            }
        });
    }

    /**
     * 请求任务规则
     */
    public void loadTaskRule(String taskId) {
        view.showLoading();
        model.getTaskRule(taskId,new ResponseCallback<BaseBean<TaskRuleBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showError("获取课程详情信息失败");
            }

            @Override
            public void onSuccess(BaseBean<TaskRuleBean> result) {
                view.hideLoading();
                if (result.getCode() == 0 && result.isSuccess())
                    view.showRule(result.getData());
                else
                    view.showError(result.getMessage());
            }
        });
    }
}
