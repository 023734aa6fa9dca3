/*
 * Loads the student home-page data: task rules, the user's organisations, upcoming exams, recently
 * played courses, training-class details and a short training list, plus user info. Most calls are
 * GETs that either pass no parameters or build a one-entry map from a single argument. The
 * training list is the exception: its paging is fixed in the URL.
 */
package app.api.student;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CommingExamBean;
import com.teltevex.hrss.student.bean.HomeRecentStudyBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.OrgListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class StudentHomeApi {
    /***
     * 获取任务规则
     */
    public void getTaskRule(String clientType, ResponseCallback<BaseBean<TaskRuleBean>> responseCallback) {
        Map<String, String> params = new HashMap<>();
        // The clientType argument is sent under the key "taskId", not under a client-type key.
        params.put("taskId", clientType);
        HttpClient.get("task/v1/taskRule/findTaskRule", params, responseCallback);
    }

    /**
     * 查询用户机构列表
     */
    public void getUserBranchList(ResponseCallback<BaseBean<List<OrgListBean>>> responseCallback) {
        // No parameters; the server answers for the current user.
        HttpClient.get("usercenter/v1/account/findUserBranchList", null, responseCallback);
    }

    /**
     * 查询学员即将参加考试
     */
    public void getComingExam(ResponseCallback<BaseBean<CommingExamBean>> responseCallback) {
        HttpClient.get("train/v1/train/student/findComingExam", null, responseCallback);
    }

    /**
     * 查看用户最近学习课程
     * 首页 已学列表
     */
    public void getRecentStudyCourses(ResponseCallback<BaseBean<HomeRecentStudyBean>> responseCallback) {
        HttpClient.get("course/v1/open/course/getRecentPlayCourse", null, responseCallback);
    }

    /**
     * 根据id查找详情
     */
    public void getTrainById(String trainId, ResponseCallback<BaseBean<ScheduleDetailBean>> responseCallback) {
        Map<String, String> params = new HashMap<>();
        // The id goes under "id" on findTrainById. TrainScheduleApi.getTrainById uses a different
        // path, findById, with the same key.
        params.put("id", trainId);
        HttpClient.get("train/v1/train/findTrainById", params, responseCallback);
    }

    //获取班列列表
    public void getTrainList(Map<String, String> params, ResponseCallback<BaseBean<HomeTrainingBean>> responseCallback) {

        // The URL fixes page 1 with page size 2 and sends trainStatus empty. The caller's map is
        // passed separately alongside these query values.
        HttpClient.get("train/v1/train/student/trainList"+"?pageNum=1&pageSize=2&trainStatus=",params, responseCallback);
    }

    /**
     * 根据Token查询用户信息
     */
    public void getUserInfo(ResponseCallback<BaseBean<UserInfoBean>> responseCallback) {
        // This hits the same endpoint as StatisticsApi.getUserInfo.
        HttpClient.get("usercenter/v1/user/getUserInfo", null, responseCallback);
    }
}
