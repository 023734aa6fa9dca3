/*
 * Presenter that fetches a user's paper record for one exam through a UserPaperSurfaceApi and
 * hands it to an ExamErrorView. loadErrors makes one asynchronous request. A successful response
 * with data calls showExamError, a successful response without data shows a fixed toast, and a
 * server-reported failure shows the server's message.
 */
package exam.presenter;

import app.exam.view.ExamErrorView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.UserPaperSurfaceApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamErroBean;

public class ExamErrorPresenter extends BasePresenter<ExamErrorView> {

    public UserPaperSurfaceApi model = new UserPaperSurfaceApi();

    public ExamErrorPresenter(ExamErrorView view) {
        attachView(view);
    }

    public void loadErrors(String examId) {
        getView().hideLoading();
        model.getUserPaperSurface(examId, new ResponseCallback<BaseBean<ExamErroBean>>() {
            @Override
            public void onFailure(Exception exception) {
                // A transport failure produces no toast here; only the view's loading state
                // changes.
                getView().showLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamErroBean> examErroBeanBaseBean) {
                getView().showLoading();
                if (examErroBeanBaseBean.isSuccess()) {
                    ExamErroBean examErroBean = examErroBeanBaseBean.getData();
                    if (examErroBean != null) {
                        getView().showExamError(examErroBean);
                    } else {
                        ToastUtil.showShortToast("获取数据失败");
                    }
                } else {
                    ToastUtil.showShortToast(examErroBeanBaseBean.getMessage());
                }
            }
        });
    }
}
