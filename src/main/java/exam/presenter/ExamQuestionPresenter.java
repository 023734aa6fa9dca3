/*
 * Presenter for a TestExamListView that runs two parallel flows over one ExamApi: formal exam
 * papers through loadQuestion, saveAnswer and submitExam, and practice papers through
 * loadTestExamList, saveTestAnswer and submitTestExam. The load and submit methods report their
 * outcome to the view through loading, list or submit-state callbacks. The two save methods send a
 * request whose callbacks are empty, so neither their success nor their failure reaches the view.
 */
package exam.presenter;

import app.exam.view.TestExamListView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.ExamApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitExamBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitTestExamBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamListBean;

public class ExamQuestionPresenter extends BasePresenter<TestExamListView> {

    public ExamApi model = new ExamApi();

    public ExamQuestionPresenter(TestExamListView view) {
        attachView(view);
    }

    /**
     * Loads the exam paper's questions for examId. When the server reports success with null data,
     * no view method is called and no toast appears.
     */
    public void loadQuestion(String examId) {
        getView().hideLoading();
        model.getPaperQuestions(examId, new ResponseCallback<BaseBean<ExamQuestionBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().showLoading();
                // A transport failure shows the exception's message as the toast text.
                ToastUtil.showShortToast(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<ExamQuestionBean> examQuestionBeanBaseBean) {
                getView().showLoading();
                if (examQuestionBeanBaseBean.isSuccess()) {
                    ExamQuestionBean examQuestionBean = examQuestionBeanBaseBean.getData();
                    if (examQuestionBean != null) {
                        getView().showQuestion(examQuestionBean);
                    }
                } else {
                    ToastUtil.showShortToast(examQuestionBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * A request is sent only when question.isReply() is true; otherwise the call does nothing.
     * Both callbacks are empty, so a failed save is dropped without notice and is not retried.
     */
    public void saveAnswer(SubmitExamBean submitExamBean, ExamQuestionBean.QuestionsBean question) {
        if (question.isReply()) {
            model.commitPaper(submitExamBean, new ResponseCallback<BaseBean>() {
                @Override
                public void onFailure(Exception exception) {

                }

                @Override
                public void onSuccess(BaseBean resultBeanBaseBean) {

                }
            });
        }
    }

    /**
     * Submits the whole exam paper. The response data is cast from Object to boolean, so a
     * successful response must carry a Boolean. A data value of false and a server-reported
     * failure both end in showEmpty.
     */
    public void submitExam(SubmitExamBean submitExamBean) {
        getView().hideLoading();
        model.commitAllPaper(submitExamBean, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception exception) {
                getView().showLoading();
                ToastUtil.showShortToast(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                getView().showLoading();
                if (baseBean.isSuccess()) {
                    boolean isSuccess = (boolean) baseBean.getData();
                    if (isSuccess) {
                        getView().showNetworkError();
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
            }
        });
    }

    /**
     * Practice counterpart of loadQuestion with the same branching; non-null data goes to
     * showTestList, and null data on success is silently ignored.
     */
    public void loadTestExamList(String testId) {
        getView().hideLoading();
        model.getPracticeQuestions(testId, new ResponseCallback<BaseBean<TestExamListBean>>() {
            @Override
            public void onFailure(Exception exception) {
                getView().showLoading();
                ToastUtil.showShortToast(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<TestExamListBean> testExamListBeanBaseBean) {
                getView().showLoading();
                if (testExamListBeanBaseBean.isSuccess()) {
                    TestExamListBean testExamListBean = testExamListBeanBaseBean.getData();
                    if (testExamListBean != null) {
                        getView().showTestList(testExamListBean);
                    }
                } else {
                    ToastUtil.showShortToast(testExamListBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * Practice counterpart of saveAnswer, but without the isReply check, so every call sends a
     * request. Its empty callbacks likewise discard the outcome.
     */
    public void saveTestAnswer(SubmitTestExamBean submitExamBean) {
        model.commitPracticePaper(submitExamBean, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception exception) {

            }

            @Override
            public void onSuccess(BaseBean resultBeanBaseBean) {

            }
        });
    }

    /**
     * Submits the practice paper. Data of true calls hideSubmitting. Data of false or a
     * server-reported failure both call showSubmitting, and the failure also toasts the server's
     * message.
     */
    public void submitTestExam(SubmitTestExamBean submitExamBean) {
        getView().hideLoading();
        model.commitAllPracticePaper(submitExamBean, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception exception) {
                getView().showLoading();
                ToastUtil.showShortToast(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                getView().showLoading();
                if (baseBean.isSuccess()) {
                    boolean isSuccess = (boolean) baseBean.getData();
                    if (isSuccess) {
                        getView().hideSubmitting();
                    } else {
                        getView().showSubmitting();
                    }
                } else {
                    ToastUtil.showShortToast(baseBean.getMessage());
                    getView().showSubmitting();
                }
            }
        });
    }
}
