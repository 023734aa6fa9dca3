/*
 * Queries a student's training class and its details, and checks whether a completion certificate
 * can be claimed. Each method wraps its single id argument in a one-entry map and issues a GET.
 * The key name differs per endpoint: "trainId", "id" and "businessId".
 */
package app.api.train;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 *  培训进度 接口
 */
public class TrainScheduleApi {

    /***
     * 学员通过培训班id 查看培训班
     * @param trainId 培训班ID
     */
    public void getUserTrainClasses(String trainId, ResponseCallback<BaseBean<ScheduleClassListBean>> responseCallback){

        Map<String,String> params=new HashMap<>();
        // findUserTrain expects the class id under "trainId".
        params.put("trainId",trainId);
        //请求地址
        String url = "train/v1/train/student/findUserTrain";
        HttpClient.get(url,params,responseCallback);
    }

    /**
     * 根据ID查询
     *
     * @param trainId 培训班ID
     * @param callback 返回 培训班详情
     */
    public void getTrainById(String trainId, ResponseCallback<BaseBean<ScheduleDetailBean>> callback) {

        Map<String,String> params=new HashMap<>();
        // This is the same id as in getUserTrainClasses, but this endpoint reads it under "id".
        params.put("id",trainId);
        HttpClient.get("train/v1/train/findById", params, callback);
    }

    //检查结业证书是否可领取
    public void getCertificateWithCheck(String trainID, ResponseCallback<BaseBean<UserTrainCheckCert>> responseCallback){
        Map<String,String> params=new HashMap<>();
        // The certificate service takes the training class id under "businessId".
        params.put("businessId",trainID);
        HttpClient.get("subsidy/v1/certificate/findByIdWithCheck",params,responseCallback);
    }
}
