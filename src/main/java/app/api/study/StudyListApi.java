/*
 * Builds the paged study lists: course assessments, exams, tasks and training classes, all with a
 * fixed page size of 10. Assessments are posted as JSON with paging in the URL and an optional
 * filter in the body. The other three are GETs whose status, page size and page number all travel
 * in the parameter map.
 */
package app.api.study;

import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.StudyEvaluationBean;
import com.teltevex.hrss.student.bean.StudyExamListBean;
import com.teltevex.hrss.student.bean.StudyTaskListBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class StudyListApi {

    /**
     * 课程测评列表
     */
    public void getMyAssessList(String isValid, String pageNum,
                                ResponseCallback<BaseBean<StudyEvaluationBean>> responseCallback) {
        Map<String, String> params=new HashMap<>();
        // pageNum is concatenated unencoded, so a null page becomes "pageNum=null".
        String url = "assess/v1/open/assess/myAssess?pageNum="+pageNum+"&pageSize=10";
        // TextUtils.isEmpty is true for both null and "". In either case the filter is left out
        // and an empty JSON object is posted.
        if (!TextUtils.isEmpty(isValid)) {
            params.put("isValid", isValid);
        }

        HttpClient.postJson(url, params, responseCallback);
    }

    /**
     * 考试列表
     */
    public void getUserExams(String status, String pageNum, ResponseCallback<BaseBean<StudyExamListBean>> responseCallback) {
        Map<String, String> params=new HashMap<>();
        // HashMap accepts null values, so a null status is still put under "examStatus".
        params.put("examStatus", status);
        params.put("pageSize", "10");
        params.put("pageNum", pageNum);
        HttpClient.get("exam/v1/userExam/findUserExams", params, responseCallback);
    }

    /**
     * 任务列表
     */
    public void getTaskList(String status, String pageNum, ResponseCallback<BaseBean<StudyTaskListBean>> responseCallback) {
        Map<String, String> params =new HashMap<>();
        // Same layout as getUserExams, but the status key is "taskStatus".
        params.put("taskStatus", status);
        params.put("pageSize", "10");
        params.put("pageNum", pageNum);
        HttpClient.get("task/v1/client/taskList", params, responseCallback);
    }

    /**
     * 获取全部培训班列表
     */
    public void getTrainList(ResponseCallback<BaseBean<HomeTrainingBean>> responseCallback, String trainStatus, String pageNum) {

        Map<String, String> params=new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");
        params.put("trainStatus", trainStatus);
        // The path ends with "?", while paging and status are supplied through the map rather than
        // written into the URL.
        HttpClient.get("train/v1/train/student/trainList?", params, responseCallback);
    }
}
