/*
 * Covers training and course requests: training details, live-room entry, course evaluation,
 * course and item lookups, resource access tokens and URLs, and learning progress reports. Numeric
 * ids become strings through String.valueOf before they go into the parameter map. Three methods
 * post to the same saveLog endpoint with the same keys, and they differ only in how cur, max and
 * pollingTime are filled. reportLearningLength posts to a separate statistics endpoint. No state
 * is kept, so methods may be called in any order.
 */
package api.train;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CourseDetailBean;
import com.teltevex.hrss.student.bean.CourseEvaluationInfo;
import com.teltevex.hrss.student.bean.CourseItemInfo;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.bean.ResTokenInfo;
import com.teltevex.hrss.student.bean.ResourcePlayAuth;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import e.b.b.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  计划培训相关
 */
public class TrainApi {

    /**
     * 获取计划培训详情
     */
    public void getTrainById(int trainId, d_2<BaseBean> callback){
        // The callback here is typed d_2 rather than ResponseCallback, and the request goes
        // through getByUrl.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(trainId));
        HttpClient.getByUrl("train/v1/train/findTrainById",params,callback);
    }


    /**
     * 进入直播间接口
     */
    public void enterLiveRoom(Map<String, String> params, ResponseCallback<BaseBean> callback){
        // The caller builds the whole parameter map, which is handed to post as given.
        HttpClient.post("live/v1/liveRoomUserX/audienceEnterRoom",params,callback);
    }



    /**
     * 课程评价接口
     * @param courseId 课程id
     * @param score 评价分数
     */
    public void evaluateCourse( String courseId,String score,ResponseCallback<BaseBean> callback){
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("score", score);
        // Sent through postJson, with score kept as the caller's string, for example "5".
        HttpClient.postJson("course/v1/open/courseEvaluation/evaluateCourse",params,callback);
    }

    /**
     * 获取课程详情
     */
    public void getCourseInfo(String id, String taskId,String taskType, ResponseCallback<BaseBean<CourseDetailBean>> callback){
        Map<String, String> params = new HashMap<>();
        // The id argument goes out under the key courseId.
        params.put("courseId", id);
        params.put("taskId", taskId);
        params.put("taskType", taskType);
        HttpClient.get("course/v1/open/course/findCourseInfo",params,callback);
    }

    /**
     * 获取文档访问参数
     */
    public void getDocumentAccessToken(int resId,int courseId, ResponseCallback<BaseBean<ResTokenInfo>> callback){
        Map<String, String> params = new HashMap<>();
        // Both ints become decimal strings, so resId 12 and courseId 3 go out as "12" and "3".
        params.put("resId", String.valueOf(resId));
        params.put("courseId", String.valueOf(courseId));
        HttpClient.get("resource/v1/resAccessToken/getDocumentAccessToken",params,callback);
    }

    /**
     * 获取课程评价信息
     */
    public void getEvaluationInfo(String courseId, ResponseCallback<BaseBean<CourseEvaluationInfo>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        HttpClient.get("course/v1/open/courseEvaluation/getEvaluationInfo",params,callback);
    }




    /**
     * 获取图片和Word、XLS的访问地址
     */
    public void getImageOrDocUrl( int id,int userId , d_2<BaseBean> callback){
        // Like getTrainById, the callback here is typed d_2.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        HttpClient.get("resource/v1/resource/getImageOrDocUrl",params,callback);
    }

    /**
     * 获取视频播放凭证
     */
    public void getPlayAuthToken(int resId , ResponseCallback<BaseBean<ResourcePlayAuth>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("resId", String.valueOf(resId));
        HttpClient.get("resource/v1/resAccessToken/getPlayAuthToken",params,callback);
    }



    /**
     * 根据id获取课程详情
     */
    public void getResourceInfoById(long courseId, long detailId, ResponseCallback<BaseBean<CourseItemInfo>> callback){
        Map<String, String> params = new HashMap<>();
        // Both longs become decimal strings, so courseId 1001 and detailId 7 are sent as "1001"
        // and "7".
        params.put("courseId", String.valueOf(courseId));
        params.put("detailId", String.valueOf(detailId));
        HttpClient.get("course/v1/open/courseItem/getResourceInfoById",params,callback);
    }



    /**
     * 获取课程信息，子项列表
     */
    public void getValidCourseItems(String courseId,String taskId,String taskType, ResponseCallback<BaseBean<List<ItemBean>>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("taskId", taskId);
        params.put("taskType", taskType);

        // Uses the same three keys as getCourseInfo, but the callback expects a list of ItemBean.
        HttpClient.get("course/v1/open/courseItem/getValidCourseItemInfo",params,callback);
    }


    /**
     *  提交课程学习记录
     * @param max 最大值
     * @param courseItemId  课程详情id
     * @param cur 当前进度
     */
    public void saveLearningLog(int courseId,int ext,String taskType,int courseItemId,int cur,int max,int pollingTime,ResponseCallback<BaseBean> callback){

        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        // The ext argument is sent under the key taskId.
        params.put("taskId", String.valueOf(ext));
        params.put("courseItemId", String.valueOf(courseItemId));
        params.put("cur", String.valueOf(cur));
        // Integer division by 1000 means a max of 95500 is sent as "95", while the other saveLog
        // methods send max unchanged. This method also sends the caller's pollingTime, whereas the
        // others fix it at "5".
        params.put("max", String.valueOf(max/1000));
        params.put("pollingTime", String.valueOf(pollingTime));
        params.put("taskType", taskType);
        HttpClient.postJsonFiltered("course/v1/open/courseLearningLog/saveLog",params,callback);
    }

    /**
     * 课程子项学习进度提交
     * @param courseItemId  课程详情id
     * @param cur 当前进度
     * @param max 最大进度
     */
    public void saveLearningProgress(int courseId, int ext, String taskType, int courseItemId, int cur, int max, ResponseCallback<BaseBean> callback){

        Map<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("taskId", String.valueOf(ext));
        params.put("courseItemId", String.valueOf(courseItemId));
        params.put("cur", String.valueOf(cur));
        // max goes out as given, without the division that saveLearningLog applies.
        params.put("max", String.valueOf(max));
        params.put("taskType", taskType);
        params.put("pollingTime", "5");
        HttpClient.postJsonFiltered("course/v1/open/courseLearningLog/saveLog",params,callback);
    }

    /**
     * 课程子项完整学习记录
     * @param courseItemId  课程详情id
     */
    public void saveTaskCompletion( String courseId, String ext, String courseItemId,String taskType, ResponseCallback<BaseBean> callback){

        // The ids arrive as strings and are put in unchanged, unlike the int parameters of the two
        // methods above.
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("taskId", ext);
        params.put("courseItemId", courseItemId);
        params.put("taskType", taskType);
        // Setting cur and max both to "1" makes the reported progress equal its maximum, which
        // reports the item as fully studied.
        params.put("cur", "1");
        params.put("max", "1");
        params.put("pollingTime", "5");
        HttpClient.postJsonFiltered("course/v1/open/courseLearningLog/saveLog",params,callback);
    }



    /**
     * 学习时长上报
     */
    public void reportLearningLength( int learningLength, ResponseCallback<BaseBean> callback){
        Map<String, String> params = new HashMap<>();
        // Only the length is posted, so 300 is sent as "300", and it goes to the statistics
        // endpoint rather than saveLog.
        params.put("learningLength", String.valueOf(learningLength));
        HttpClient.postJsonFiltered("bi/v1/statistics/timingNotify",params,callback);
    }
}
