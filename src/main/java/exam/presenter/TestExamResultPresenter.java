/*
 * Presenter for a TestExamResultView that talks to a PracticeApi. loadTestResult fetches a
 * practice result and passes it to showTestResult. joinPractice registers for a practice paper and
 * reports a number back through onPracticeJoined. Both show loading before the asynchronous call
 * and hide it in every callback. Both toast the exception's message on transport failure and the
 * server's message when the response is flagged unsuccessful.
 */
package exam.presenter;

import app.exam.view.TestExamResultView;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import api.exam.PracticeApi;
import app.common.util.ToastUtil;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

public class TestExamResultPresenter extends BasePresenter<TestExamResultView> {

    public PracticeApi model = new PracticeApi();

    public TestExamResultPresenter(TestExamResultView view) {
        attachView(view);
    }

    /**
     * A successful response with null data shows a fixed toast instead of calling showTestResult.
     */
    public void loadTestResult(String testId) {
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
                    TestExamResultBean bean = testExamResultBeanBaseBean.getData();
                    if (bean != null) {
                        getView().showTestResult(bean);
                    } else {
                        ToastUtil.showShortToast("获取数据异常");
                    }
                } else {
                    ToastUtil.showShortToast(testExamResultBeanBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * Calls joinPractice for paperId and passes the returned number to onPracticeJoined.
     */
    public void joinPractice(String paperId) {
        getView().showLoading();
        model.joinPractice(paperId, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception exception) {
                ToastUtil.showShortToast(exception.getMessage());
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                getView().hideLoading();
                if (baseBean.isSuccess()) {
                    // The untyped data is cast to Double, and intValue() truncates it before it
                    // widens to long. For example, 12.0 yields 12 and 12.6 also yields 12.
                    long score = ((Double) baseBean.getData()).intValue();
                    getView().onPracticeJoined(score);
                } else {
                    ToastUtil.showShortToast(baseBean.getMessage());
                }
            }
        });
    }
}
