/*
 * Presenter for an ExamHistoryView that makes two independent requests on one ExamListApi.
 * loadExamInfo fetches exam details as an ExamInfoBean, and loadHistory fetches the user's paper
 * history as an ExamHistoryBean. Both show loading before the asynchronous call and hide it on
 * either outcome. Neither method shows a toast when the request itself fails.
 */
package exam.presenter;

import app.exam.view.ExamHistoryView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.ExamListApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamHistoryBean;
import com.teltevex.hrss.student.module.exam.bean.ExamInfoBean;

public class ExamInfoPresenter extends BasePresenter<ExamHistoryView> {

    public ExamListApi model = new ExamListApi();

    public ExamInfoPresenter(ExamHistoryView view) {
        attachView(view);
    }

    /**
     * examId, userId and clientTime are passed to the API exactly as given. A successful response
     * with null data shows a fixed toast instead of calling showExamInfo.
     */
    public void loadExamInfo(String examId, String userId, String clientTime) {
        getView().showLoading();
        model.getExamListByIds(examId, userId, clientTime, new ResponseCallback<BaseBean<ExamInfoBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamInfoBean> examInfoBeanBaseBean) {
                getView().hideLoading();
                if (examInfoBeanBaseBean.isSuccess()) {
                    ExamInfoBean examInfoBean = examInfoBeanBaseBean.getData();
                    if (examInfoBean != null) {
                        getView().showExamInfo(examInfoBean);
                    } else {
                        ToastUtil.showShortToast("获取数据失败");
                    }
                } else {
                    ToastUtil.showShortToast(examInfoBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * All five strings are forwarded to getUserPaperHistory unchanged. Unlike loadExamInfo, there
     * is no null check on the data.
     */
    public void loadHistory(String examId, String userId, String examType, String paperTypeClass, String clientTime) {
        getView().showLoading();
        model.getUserPaperHistory(examId, userId, examType, paperTypeClass, clientTime, new ResponseCallback<BaseBean<ExamHistoryBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamHistoryBean> examHistoryBeanBaseBean) {
                getView().hideLoading();
                if (examHistoryBeanBaseBean.isSuccess()) {
                    ExamHistoryBean examHistoryBean = examHistoryBeanBaseBean.getData();
                    // showExamHistory can receive null when the server reports success without
                    // data, so the view must handle a null history.
                    getView().showExamHistory(examHistoryBean);
                } else {
                    ToastUtil.showShortToast(examHistoryBeanBaseBean.getMessage());
                }
            }
        });
    }

}
