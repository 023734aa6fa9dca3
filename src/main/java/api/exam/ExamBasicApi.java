/*
 * Reads an exam's basic details by id and records the user joining an exam, each as one request
 * through HttpClient with the caller's callback.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamBeforeBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取考试基本信息
 */
public class ExamBasicApi {



    /**
     * 获取考试信息
     */
    public void getExamBasicById(String id, ResponseCallback<BaseBean<ExamBeforeBean>> callback){
        HashMap<String,String> params=new HashMap<>();
        params.put("id",id);
        HttpClient.get("exam/v1/exam/findBasicExamById",params,callback);
    }



    /**
     * 开始考试
     */
    public void joinExam(String businessId, String businessType, String examId, ResponseCallback<BaseBean> callback){
        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("businessType", businessType);
        params.put("examId", examId);
        // Joining goes through getByUrl rather than get. All three values go into the map even
        // when null, since HashMap accepts null values.
        HttpClient.getByUrl("exam/v1/exam/joinExam",params,callback);
    }

}
