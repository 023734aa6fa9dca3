/*
 * Wraps the live-room endpoints: entering a room, listing rooms, fetching SDK parameters and
 * checking online status. A lazily created shared instance is exposed. Most calls pass the
 * caller's map straight to HttpClient.post. The list call instead moves the paging values into the
 * URL through getUrl and sends no body map.
 */
package app.api.live;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CourseLiveBean;
import com.teltevex.hrss.student.bean.LiveSdkParamsBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.Map;

public class LiveApi {
    public static LiveApi instance;
    public static LiveApi getInstance(){
        // The instance is created on the first call and the same object is reused afterwards.
        if(instance==null){
            instance=new LiveApi();
        }
        return instance;
    }

    /**
     * 进入直播间
     */
    public void enterLiveRoom(Map<String, String> params, ResponseCallback<BaseBean> responseCallback){
        HttpClient.post("live/v1/liveRoomUserX/audienceEnterRoom",params,responseCallback);
    }
    public final String getUrl(Map<String,String>params){
        // Values are concatenated without encoding, and a missing key becomes the text "null". For
        // example, {pageNum=2} yields "?pageNum=2&pageSize=null".
        return "?pageNum="+params.get("pageNum")+"&pageSize="+params.get("pageSize");
    }
    /**
     *获取直播列表
     * @param params {
      "pageNum": int|String,//页码
      "pageSize": int|String,//页面容量
      }
     */
    public void findLiveRoomByCondition(Map<String, String> params
            , ResponseCallback<BaseBean<CourseLiveBean>>responseCallback){
        // The map only feeds the query string here; the JSON body argument is null.
        HttpClient.postJson("live/v1/liveRoom/findByCondition"+getUrl(params)
                , null, responseCallback);
    }

    /**
     * 获取直播SDK参数
     */
    public void getLiveSdkParams(Map<String, String> params
            , ResponseCallback<BaseBean<LiveSdkParamsBean>> responseCallback){
        HttpClient.post("live/v1/tencentyun/findGenParam",params,responseCallback);
    }

    //判断在线信息
    public void checkOnlineInfo(Map<String, String> params,
                                ResponseCallback<BaseBean> responseCallback){
        HttpClient.post("live/v1/liveRoomUserX/judgeOnlineInfo",
                params,responseCallback);
    }
}
