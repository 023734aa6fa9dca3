/*
 * Queries exam lists and the paged history of a user's exam or practice attempts, both filtered by
 * business id, exam id and type.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamHistoryBean;
import com.teltevex.hrss.student.module.exam.bean.ExamInfoBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 *   获取考试列表，历史记录
 */
public class ExamListApi {


    /**
     * 获取考试列表
     */
    public void getExamListByIds( String businessId, String examId, String type, ResponseCallback<BaseBean<ExamInfoBean>> callback){
        Map<String, String> params = new HashMap<>();
        // The key is spelled bussinessId, not the businessId used by ExamBasicApi.joinExam, and
        // changing the spelling changes what the endpoint receives.
        params.put("bussinessId", businessId);
        params.put("examId", examId);
        params.put("type", type);
        HttpClient.get("exam/v1/exam/findExamListByIds",params,callback);
    }


    /**
     * 获取考试或实操历史记录
     */
    public void getUserPaperHistory(String businessId, String examId, String type, String pageNum,String pageSize, ResponseCallback<BaseBean<ExamHistoryBean>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("bussinessId", businessId);
        params.put("examId", examId);
        params.put("type", type);
        // Paging values arrive as strings and pass through unchanged, so the caller formats them,
        // for example pageNum "1" and pageSize "10".
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpClient.get("exam/v1/userPaper/findUserPaperListById",params,callback);
    }


}
