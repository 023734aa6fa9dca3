/*
 * Wraps the exam and practical-exam endpoints: fetching a question set by user paper or user
 * practice id, and submitting answers for one paper or for all papers. Each method builds its
 * request and passes it with the caller's callback to HttpClient. No state is kept between calls.
 */
package api.exam;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitExamBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitTestExamBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamListBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取考试，实操考试相关
 */
public class ExamApi {



    /**
     * 开始考试，获取考试试题接口
     */
    public void getPaperQuestions( String userPaperId, ResponseCallback<BaseBean<ExamQuestionBean>> callback){

        Map<String, String> params = new HashMap<>();
        params.put("userPaperId", userPaperId);
        // Sent through get with the single key userPaperId, and the callback expects an
        // ExamQuestionBean payload.
        HttpClient.get("exam/v1/userPaper/findQuestForExam",params,callback);
    }



    /**
     * 获取实操考试试题接口
     */
    public void getPracticeQuestions( String userPracticeId, ResponseCallback<BaseBean<TestExamListBean>> callback){

        Map<String, String> params = new HashMap<>();
        params.put("userPracticeId", userPracticeId);
        // Practical questions use the userPractice path and the userPracticeId key, and the
        // callback expects a TestExamListBean instead.
        HttpClient.get("exam/v1/userPractice/findQuestForExam",params,callback);
    }


    /**
     * 提交试卷接口
     */
    public void commitPaper( SubmitExamBean submitExamBean, ResponseCallback<BaseBean> callback){
        // The submit bean itself goes to postJsonBody instead of a parameter map, and the callback
        // takes a raw BaseBean with no typed payload.
        HttpClient.postJsonBody("exam/v1/userPaper/commitPaper",submitExamBean,callback);
    }

    /**
     * 提交全部试卷接口
     */
    public void commitAllPaper( SubmitExamBean submitExamBean, ResponseCallback<BaseBean> callback){
        HttpClient.postJsonBody("exam/v1/userPaper/commitAllPaper",submitExamBean,callback);
    }




    /**
     * 提交实操试卷接口
     */
    public void commitPracticePaper( SubmitTestExamBean submitExamBean, ResponseCallback<BaseBean> callback){
        // Practical submissions take a SubmitTestExamBean rather than the SubmitExamBean used by
        // the paper endpoints.
        HttpClient.postJsonBody("exam/v1/userPractice/commitPaper",submitExamBean,callback);
    }

    /**
     * 提交全部实操试卷接口
     */
    public void commitAllPracticePaper( SubmitTestExamBean submitExamBean, ResponseCallback<BaseBean> callback){
        HttpClient.postJsonBody("exam/v1/userPractice/commitAllPaper",submitExamBean,callback);
    }
}
