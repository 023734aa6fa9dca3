/*
 * Loads a practical attempt's details and starts a practical exam, each as one GET through
 * HttpClient with the caller's callback.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 实操考试接口类
 */
public class PracticeApi {


    /**
     * 获取实操考试的考试信息
     */
    public void getUserPracticeInfo(String userPracticeId, ResponseCallback<BaseBean<TestExamResultBean>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("userPracticeId", userPracticeId);
        HttpClient.get("exam/v1/userPractice/findUserPaperInfo",params,callback);
    }



    /**
     * 开始实操考试
     */
    public void joinPractice( String practiceId, ResponseCallback<BaseBean> callback){
        Map<String, String> params = new HashMap<>();
        params.put("practiceId", practiceId);
        // Starting sends only practiceId through get, whereas ExamBasicApi.joinExam sends three
        // ids through getByUrl.
        HttpClient.get("exam/v1/userPractice/joinExam",params,callback);
    }


}
