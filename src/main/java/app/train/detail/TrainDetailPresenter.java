/*
 * Fetches one training task's detail through TaskApi and passes the result, or an error message,
 * to the attached view.
 */
package app.train.detail;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.TrainTaskDetailBean;

import app.api.task.TaskApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

/**
 * <p>Description: 训练详情 <p>
 */

public class TrainDetailPresenter extends BasePresenter<TrainDetailView> {
    public TaskApi model = new TaskApi();

    public void loadTaskDetail(String currentMenuId) {
        model.getTaskDetail(currentMenuId, new ResponseCallback<BaseBean<TrainTaskDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                // The view may be null by the time the response arrives, so each callback checks
                // it before use.
                if (view != null)
                    view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<TrainTaskDetailBean> result) {
                if (view != null) {
                    // Code 0 is success and delivers the data; any other code passes the server's
                    // message to showError.
                    if (result.getCode() == 0)
                        view.showDetail(result.getData());
                    else
                        view.showError(result.getMessage());
                }
            }
        });
    }
}
