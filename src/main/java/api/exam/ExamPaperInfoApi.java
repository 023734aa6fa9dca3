/*
 * Fetches the stored details of one written exam attempt, keyed by user paper id, or one practical
 * attempt, keyed by user practice id, each as a single GET through HttpClient.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取试题信息
 */

public class ExamPaperInfoApi {

    /**
     * 获取考试试题信息
     */
    public void getUserPaperInfo(String userPaperId, ResponseCallback<BaseBean<ExamQuestionBean>> callback){
        HashMap<String,String> params=new HashMap<>();
        params.put("userPaperId",userPaperId);
        HttpClient.get("exam/v1/userPaper/findUserPaperInfo",params,callback);
    }


    /**
     * 获取实操考试的考试信息
     */
    public void getUserPracticeInfo(String userPracticeId, ResponseCallback<BaseBean<TestExamResultBean>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("userPracticeId", userPracticeId);
        // Same endpoint and key as PracticeApi.getUserPracticeInfo, so both methods request the
        // same data for the same id.
        HttpClient.get("exam/v1/userPractice/findUserPaperInfo",params,callback);
    }


}
