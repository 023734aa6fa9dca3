/*
 * Requests the outcome overview of one user paper by its id.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamErroBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;

/**
 * 获取考试情况
 */
public class UserPaperSurfaceApi {

    /**
     * 获取考试情况
     */
    public void getUserPaperSurface(String userPaperId, ResponseCallback<BaseBean<ExamErroBean>> callback){
        HashMap<String,String> params=new HashMap<>();
        params.put("userPaperId",userPaperId);
        // Shares its endpoint and key with ExamResultApi.getUserPaperResult, and the two methods
        // differ only in the callback's declared payload type.
        HttpClient.get("exam/v1/userPaper/findUserPaperSurface",params,callback);
    }

}
