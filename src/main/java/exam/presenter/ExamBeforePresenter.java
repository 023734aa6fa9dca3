/*
 * Presenter that requests pre-exam data through an ExamBasicApi and reports the outcome to the
 * ExamBeforeView attached in the constructor. Each public method shows the view's loading state,
 * makes one asynchronous call, and hides loading in both callbacks before branching on the
 * response. A response flagged successful passes its data to a view method, and one flagged
 * unsuccessful shows the server's message as a short toast. getView() is called inside the
 * callbacks, so the attached view is expected to still be there when the response arrives.
 */
package exam.presenter;

import app.exam.view.ExamBeforeView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.ExamBasicApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamBeforeBean;

public class ExamBeforePresenter extends BasePresenter<ExamBeforeView> {

    public ExamBasicApi model = new ExamBasicApi();

    public ExamBeforePresenter(ExamBeforeView view) {
        attachView(view);
    }

    /**
     * Loads the basic exam details for testId. A transport failure only hides loading and shows no
     * toast, so the user gets no message in that case.
     */
    public void enterExam(String testId) {
        getView().showLoading();
        model.getExamBasicById(testId, new ResponseCallback<BaseBean<ExamBeforeBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamBeforeBean> examBeforeBeanBaseBean) {
                getView().hideLoading();
                if (examBeforeBeanBaseBean.isSuccess()) {
                    ExamBeforeBean examBeforeBean = examBeforeBeanBaseBean.getData();
                    if (examBeforeBean != null) {
                        getView().showExamBefore(examBeforeBean);
                    } else {
                        // Reached when the server reports success but sends no data, so a fixed
                        // message is shown instead of calling showExamBefore.
                        ToastUtil.showShortToast("进入考试失败");
                    }
                } else {
                    ToastUtil.showShortToast(examBeforeBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * Joins the user to the exam and passes the returned number to onExamJoined.
     */
    public void joinExam(String examId, String userId, String clientTime) {
        getView().showLoading();
        model.joinExam(examId, userId, clientTime, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception exception) {
                getView().hideLoading();
                ToastUtil.showShortToast(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean examIDBeanBaseBean) {
                getView().hideLoading();
                if (examIDBeanBaseBean.isSuccess()) {
                    // The response is untyped and its data is cast to Double, so a count sent as
                    // 4.0 becomes 4 after intValue(), and a fractional value such as 4.9 is
                    // truncated to 4.
                    Double count = (Double) examIDBeanBaseBean.getData();
                    if (count != null) {
                        int examCount = count.intValue();
                        getView().onExamJoined(examCount);
                    } else {
                        ToastUtil.showShortToast("加入考试失败");
                    }
                } else {
                    ToastUtil.showShortToast(examIDBeanBaseBean.getMessage());
                }
            }
        });
    }
}
