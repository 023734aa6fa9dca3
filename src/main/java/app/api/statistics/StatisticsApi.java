/*
 * Reads whole-account learning and training-camp totals and the current user's info through GETs
 * with no parameters. It also posts logout and profile updates as JSON bodies built from the
 * caller's map. getInstance hands out one shared object.
 */
package app.api.statistics;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.LearnedTimeBean;
import com.teltevex.hrss.student.bean.TrainCampTimeBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.Map;

public class StatisticsApi {

    public static StatisticsApi instance;

    public static StatisticsApi getInstance(){
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers end up sharing a single instance. Every call takes the lock, even after
        // creation.
        synchronized (StatisticsApi.class) {
            if (instance == null) {
                instance = new StatisticsApi();
            }
            return instance;
        }
    }

    //获取全部学习数据
    public void getLearnedData(ResponseCallback<BaseBean<LearnedTimeBean>> responseCallback) {
        HttpClient.get("bi/v1/statistics/getAllLearnedData", null, responseCallback);
    }

    //获取全部训练营数据
    public void getTrainCampData(ResponseCallback<BaseBean<TrainCampTimeBean>> responseCallback) {
        HttpClient.get("bi/v1/statistics/getAllTrainCampData", null, responseCallback);
    }
    /**
     * 根据Token查询用户信息
     */
    public void getUserInfo(ResponseCallback<BaseBean<UserInfoBean>> responseCallback) {
        // This hits the same endpoint as StudentHomeApi.getUserInfo.
        HttpClient.get("usercenter/v1/user/getUserInfo", null, responseCallback);
    }
    /***
     * 退出登录
     */
    public void logout(Map<String, String> params, ResponseCallback<BaseBean>responseCallback){
        // The caller's map is posted as the JSON body, and the result type is the raw BaseBean.
        HttpClient.postJson("usercenter/v1/account/logout", params, responseCallback);
    }

    //修改用户信息
    public void updateAccountInfo(Map<String, String> params, ResponseCallback<BaseBean> baseBeanCallback) {
        HttpClient.postJson("usercenter/v1/accountProfile/updateAccountInfo", params, baseBeanCallback);
    }
}
