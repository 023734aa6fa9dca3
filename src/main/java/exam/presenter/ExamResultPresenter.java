/*
 * Presenter that loads one paper's result through an ExamResultApi and passes it to an
 * ExamResultView2. loadResult shows loading, makes one asynchronous request and hides loading on
 * every outcome. A transport failure toasts the exception's message, a success without data toasts
 * a fixed message, and a server-reported failure toasts the server's message.
 */
package exam.presenter;

import app.exam.view.ExamResultView2;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.ExamResultApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamResultBean;

public class ExamResultPresenter extends BasePresenter<ExamResultView2> {

    public ExamResultApi model = new ExamResultApi();

    public ExamResultPresenter(ExamResultView2 view) {
        attachView(view);
    }

    public void loadResult(String paperId) {
        getView().showLoading();
        model.getUserPaperResult(paperId, new ResponseCallback<BaseBean<ExamResultBean>>() {
            @Override
            public void onFailure(Exception exception) {
                ToastUtil.showShortToast(exception.getMessage());
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamResultBean> examResultBeanBaseBean) {
                // Loading is hidden before any branch, so the view never stays in its loading
                // state after a response.
                getView().hideLoading();
                if (examResultBeanBaseBean.isSuccess()) {
                    ExamResultBean examResultBean = examResultBeanBaseBean.getData();
                    if (examResultBean != null) {
                        getView().showExamResult(examResultBean);
                    } else {
                        ToastUtil.showShortToast("获取数据异常");
                    }
                } else {
                    ToastUtil.showShortToast(examResultBeanBaseBean.getMessage());
                }
            }
        });
    }
}
