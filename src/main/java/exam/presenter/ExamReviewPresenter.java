/*
 * Presenter for an ExamQuestionView that loads review content through one ExamPaperInfoApi.
 * loadReviewQuestion fetches a paper's questions as an ExamQuestionBean, and loadReviewResult
 * fetches a practice result as a TestExamResultBean. Both wrap the asynchronous call in
 * showLoading and hideLoading. Each passes non-null data to its own view method and toasts a
 * message otherwise.
 */
package exam.presenter;

import app.exam.view.ExamQuestionView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.ExamPaperInfoApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

public class ExamReviewPresenter extends BasePresenter<ExamQuestionView> {

    public ExamPaperInfoApi model = new ExamPaperInfoApi();

    public ExamReviewPresenter(ExamQuestionView view) {
        attachView(view);
    }

    /**
     * A transport failure only hides loading, unlike loadReviewResult, which also toasts the
     * exception's message.
     */
    public void loadReviewQuestion(String testId) {
        getView().showLoading();
        model.getUserPaperInfo(testId, new ResponseCallback<BaseBean<ExamQuestionBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExamQuestionBean> examDetailBeanBaseBean) {
                getView().hideLoading();
                if (examDetailBeanBaseBean.isSuccess()) {
                    ExamQuestionBean examDetailBean = examDetailBeanBaseBean.getData();
                    if (examDetailBean != null) {
                        getView().showQuestionDetail(examDetailBean);
                    } else {
                        ToastUtil.showShortToast("获取数据异常");
                    }
                } else {
                    ToastUtil.showShortToast(examDetailBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * The same testId value goes to getUserPracticeInfo here, and the result is passed to
     * showQuestionResult rather than showQuestionDetail.
     */
    public void loadReviewResult(String testId) {
        getView().showLoading();
        model.getUserPracticeInfo(testId, new ResponseCallback<BaseBean<TestExamResultBean>>() {
            @Override
            public void onFailure(Exception exception) {
                ToastUtil.showShortToast(exception.getMessage());
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<TestExamResultBean> testExamResultBeanBaseBean) {
                getView().hideLoading();
                if (testExamResultBeanBaseBean.isSuccess()) {
                    TestExamResultBean examResultBean = testExamResultBeanBaseBean.getData();
                    if (examResultBean != null) {
                        getView().showQuestionResult(examResultBean);
                    } else {
                        ToastUtil.showShortToast("获取数据异常");
                    }
                } else {
                    ToastUtil.showShortToast(testExamResultBeanBaseBean.getMessage());
                }
            }
        });
    }

}
