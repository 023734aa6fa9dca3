/*
 * Delivers a loaded training task detail bean to the requester.
 */
package app.net.callback;

import com.teltevex.hrss.student.bean.TrainTaskDetailBean;

/**
 请求结果回调
 **/
public interface TaskDetailCallback {
    void onDetailLoaded(TrainTaskDetailBean detailBean);
}
