/*
 * Issues the catalog screen's network requests and relays the results to the CatalogView attached
 * in the constructor. Course, resource, live and progress calls go through the train API object;
 * joining a practice goes through the practice API object. Each method starts one asynchronous
 * request and, in its callback, calls at most one view method, for success or for failure. Most
 * callbacks treat a response as successful only when its code is 0 and its success flag is set.
 */
package app.course.catalog;

import com.google.gson.JsonElement;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CourseItemInfo;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.bean.ResTokenInfo;
import com.teltevex.hrss.student.bean.ResourcePlayAuth;

import api.exam.PracticeApi;
import api.train.TrainApi;
import app.net.request.ResponseCallback;
import app.common.util.GsonHolder;

import app.fragment.BasePresenter;
import e.b.b.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogPresenter extends BasePresenter<CatalogView> {

    public TrainApi courseApi = new TrainApi();
    public PracticeApi liveApi = new PracticeApi();
    /**********
     * 构造方法
     **********/
    public CatalogPresenter(CatalogView imageFetchView) {
        attachView(imageFetchView);
    }

    /**
     * 判断课程是否开始，是否可以开始学习
     */
    public void checkTrainTime(ItemBean itemBean,String train_id){

        // train_id must be numeric text, since Integer.parseInt throws before any request is sent
        // otherwise. onError only defers to super, so the view is not told about transport errors.
        courseApi.getTrainById(Integer.parseInt(train_id), new d_2<BaseBean>() {

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }

            @Override
            public void onResponse(BaseBean info) {
                super.onResponse(info);
                if(info.getCode()==0&&info.isSuccess()){
                    Object data  = info.getData();
                    // A successful response with no data is reported as the course not having
                    // started yet.
                    if (data==null){
                        getView().showError("课程还未开始，不能进入学习");
                    }else{
                        JsonElement element = GsonHolder.getGson().fromJson(data.toString(),JsonElement.class);
                        // Takes the field's JSON text, e.g. {"isTrainTimePassed":true} gives
                        // "true"; a missing field gives "null".
                        String isTrainTimePassed = String.valueOf(element.getAsJsonObject().get("isTrainTimePassed"));
                        getView().showTrainTimeResult(itemBean,isTrainTimePassed);
                    }
                }else{
                    //失败
                    getView().showError(info.getMessage());
                }
            }
        });

    }

    //进入直播间
    public void enterLive(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",String.valueOf(id));

        courseApi.enterLiveRoom(params, new ResponseCallback<BaseBean>() {
            // A transport failure uses a fixed message, while a rejection by the server passes on
            // the server's message.
            @Override
            public void onFailure(Exception ex) {
                //失败
                view.showLiveResult(false,"进入直播间失败");
            }

            @Override
            public void onSuccess(BaseBean info) {
                if(info.getCode()==0&&info.isSuccess()){
                    view.showLiveResult(true,info.getMessage());
                }else{
                    //失败
                    view.showLiveResult(false,info.getMessage());
                }
            }
        });
    }

    /**
     * 获取DocToken
     */
    public void loadPreview(final ItemBean itemBean) {
        // Sends the detail id and then the course id; on success the view gets the preview URL and
        // access token together with the item.
        courseApi.getDocumentAccessToken(itemBean.getDetailId(), itemBean.getCourseId(),
                new ResponseCallback<BaseBean<ResTokenInfo>>() {
                    @Override
                    public void onFailure(Exception ex) {
                        getView().showPreviewError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean<ResTokenInfo> info) {
                        if (info.getCode() == 0 && info.isSuccess()) {
                            ResTokenInfo resTokenInfo = info.getData();
                            String previewUrl = resTokenInfo.getPreviewURL();
                            String mAccessToken = resTokenInfo.getAccessToken();
                            getView().showPreview(previewUrl, mAccessToken, itemBean);
                        } else {
                            getView().showPreviewError(info.getMessage());
                        }
                    }
                });
    }

    //获取图片资源的url
    public void loadItemUrl(final ItemBean itemBean){
        courseApi.getImageOrDocUrl(itemBean.getDetailId(),itemBean.getCourseId(), new d_2<BaseBean>() {
            @Override
            public void onError(Exception e) {
                super.onError(e);
            }

            @Override
            public void onResponse(BaseBean info) {
                super.onResponse(info);
                if(info.getCode()==0&&info.isSuccess()){
                    // String.valueOf turns the data into the URL text, so null data would arrive
                    // as "null"; the empty second argument means no extra info.
                    String imageUrl = String.valueOf(info.getData());
                    getView().openResource(imageUrl,"",itemBean);
                }else{
                    // Failures are reported through showCatalogError, not a resource-specific
                    // error method.
                    getView().showCatalogError(info.getMessage());
                }

            }
        });
    }

    /**
     * 获取播放密钥
     *
     * @param itemBean 资源对象
     */
    public void loadPlayAuth(final ItemBean itemBean, final boolean showOnly) {
        // showOnly plays no part in the request; it is passed to showPlayAuth as its brief flag.
        courseApi.getPlayAuthToken(itemBean.getDetailId(),
                new ResponseCallback<BaseBean<ResourcePlayAuth>>() {
                    @Override
                    public void onFailure(Exception ex) {
                        getView().showPlayAuthError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean<ResourcePlayAuth> info) {
                        if (info.getCode() == 0 && info.isSuccess()) {
                            ResourcePlayAuth auth = info.getData();
                            getView().showPlayAuth(auth, itemBean, showOnly);
                        } else {
                            getView().showPlayAuthError(info.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取资源对应记录信息
     * @param itemBean 课程目录对象
     */
    public void loadItemInfo(final ItemBean itemBean) {
        courseApi.getResourceInfoById(itemBean.getCourseId(),itemBean.getDetailId(),
                new ResponseCallback<BaseBean<CourseItemInfo>>() {
                    @Override
                    public void onFailure(Exception ex) {
                        getView().showItemError(ex.getMessage());

                    }

                    @Override
                    public void onSuccess(BaseBean<CourseItemInfo> info) {
                        // There is no code or success check here: the view receives the data as
                        // returned, which may be null.
                        CourseItemInfo courseInfo = info.getData();
                        getView().showItemInfo(itemBean, courseInfo);
                    }
                });
    }

    public void loadCatalog(String courseId, String bizType, String taskId,
                            final boolean briefMode) {
        courseApi.getValidCourseItems(courseId, bizType, taskId,
                new ResponseCallback<BaseBean<List<ItemBean>>>() {

                    @Override
                    public void onFailure(Exception ex) {
                        getView().showCatalogError("获取课程目录失败");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<ItemBean>> info) {
                        if (info.getCode() == 0 && info.isSuccess()) {
                            List<ItemBean> catalog = info.getData();
                            // The selected item is passed as null, and briefMode goes through
                            // unchanged.
                            getView().showCatalog(catalog, null, briefMode);
                        } else {
                            getView().showCatalogError(info.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取学习时长
     *
     * @param itemId 资源id
     */
    public void joinPractice(String itemId){
        liveApi.joinPractice(itemId, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception ex) {
                getView().showPracticeJoined(false,ex.getMessage());
            }

            @Override
            public void onSuccess(BaseBean info) {
                // Only the success flag and non-null data are checked, not the code.
                if(info.isSuccess()&&!(info.getData()==null)){
                    // The data must be a Double, and its fraction is dropped, e.g. 125.9 becomes
                    // 125 and reaches the view as "125".
                    long duration = (int)(double)info.getData();
                    getView().showPracticeJoined(true,String.valueOf(duration));
                }else{
                  getView().showPracticeJoined(false,info.getMessage());
                }
            }
        });
    }

    /**
     * 同步进度到服务器
     * @param courseId 课程ID
     * @param resId  资源ID
     * @param rate 完成进度
     * @param seconds 完成的时间
     */
    public void reportProgress(String courseId,final String resId,String rate,String seconds){
        // Both callbacks are empty, so neither success nor failure reaches the view, and a failed
        // report is not sent again.
        courseApi.saveTaskCompletion(courseId, resId, rate, seconds, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception ex) {
            }

            @Override
            public void onSuccess(BaseBean info) {
            }
        });
    }

}
