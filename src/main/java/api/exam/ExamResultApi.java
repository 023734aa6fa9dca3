/*
 * Fetches the score summary of one user paper with a single GET.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamResultBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;

public class ExamResultApi {



    /**
     * 查看考试成绩
     */
    public void getUserPaperResult(String userPaperId, ResponseCallback<BaseBean<ExamResultBean>> callback){
        HashMap<String,String> params=new HashMap<>();
        params.put("userPaperId",userPaperId);
        // Same findUserPaperSurface endpoint that UserPaperSurfaceApi calls, but here the callback
        // expects an ExamResultBean.
        HttpClient.get("exam/v1/userPaper/findUserPaperSurface",params,callback);
    }

}
