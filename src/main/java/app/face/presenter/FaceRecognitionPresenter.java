/*
 * Presenter that sends face comparison, real-name verification and token requests through a
 * VerifyApi and reports each outcome to the attached FaceView. Each method returns at once, and
 * the view is called later from the ResponseCallback. A network failure maps to a fixed error
 * text, while a reply is judged by its code and, for face comparison, also by its data.
 */
package app.face.presenter;

import com.teltevex.hrss.student.bean.BaseBean;

import app.api.verify.VerifyApi;
import app.common.util.CommonUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.user.cache.PrefsCache;

public class FaceRecognitionPresenter extends BasePresenter<FaceView> {

    /**
     * Assigned a new VerifyApi in the constructor and used by all three requests.
     */
    public VerifyApi model = null;

    public FaceRecognitionPresenter() {
        this.model = new VerifyApi();
    }

    /**
     * 认证人脸
     */
    public void recognizeFace(String data) {
        model.compareFace(data, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showFaceError("获取人脸对比失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 0) {
                    // Success needs the returned data, as a string, to match, ignoring case, the
                    // CommonUtil.md5 of the stored "token" preference followed by "true"; a code
                    // of 0 alone is not enough.
                    if (bean.getData().toString().equalsIgnoreCase(CommonUtil.md5(PrefsCache.getInstance().getString("token") + "true"))) {//人脸识别成功
                        view.showFaceSuccess("人脸识别成功");
                    } else {//人脸识别失败
                        view.showFaceError("人脸识别失败");
                    }
                } else if (bean.getCode() == 50000) {
                    view.showFaceError("人脸识别失败");
                } else {
                    view.showFaceError(bean.getMessage());
                }
            }
        });
    }

    /**
     * 实名认证
     */
    public void verifyRealName(String data) {
        model.getVerifyResult(data, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                view.showRealNameError("获取服务器端实名认证结果失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 0) {
                    view.showRealNameSuccess(bean.getMessage());
                } else {
                    view.showRealNameError(bean.getMessage());
                }
            }
        });
    }

    /**
     * 获取实名认证token
     */
    public void fetchAuthToken(String data) {
        model.getVerifyToken(data, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                // Token failures reuse the real-name error callback.
                view.showRealNameError("获取认证token失败");
            }

            @Override
            public void onSuccess(BaseBean token) {
                if (token.getCode() == 0) {
                    view.showToken(String.valueOf(token.getData().toString()));
                } else {
                    view.showRealNameError(token.getMessage());
                }
            }
        });
    }
}
