/*
 * Thin wrappers that turn task and live-room requests into HttpClient calls on relative endpoint
 * paths. Each method builds its parameter map, picks GET or POST, and hands the caller's
 * ResponseCallback straight to HttpClient, so parsing the reply and delivering the result are left
 * to HttpClient and the callback.
 */
package app.api.task;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.TrainTaskDetailBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class TaskApi {

    /**
     * 观看人员进入直播间
     */
    public void enterLiveRoom(Map<String,String> params, final ResponseCallback<BaseBean> callback){
        String url = "live/v1/liveRoomUserX/audienceEnterRoom";
        HttpClient.post(url,params,callback);
    }

    /**
     * Fetches the rules of one task. The id is sent under the key taskId, whereas getTaskDetail
     * sends the same kind of id under the key id.
     */
    public void getTaskRule(String taskId, final ResponseCallback<BaseBean<TaskRuleBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        String url = "task/v1/taskRule/findTaskRule";
        HttpClient.get(url, params, callback);
    }

    /**
     * 获取任务流详情（客户端）
     */
    public void getTaskDetail(String taskId, final ResponseCallback<BaseBean<TrainTaskDetailBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", taskId);
        String url = "task/v1/client/taskDetail";
        HttpClient.get(url, params, callback);
    }


}
