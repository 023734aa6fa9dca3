/*
 * Fetches the study-module lists (assessments, home training, tasks and exams) through
 * StudyListApi and reports each result to the attached StudyListView. Every load method passes an
 * anonymous callback. On success with code 0 the whole response goes to showData; otherwise the
 * server message goes to showError, and a transport failure also ends in showError. Each callback
 * first checks that a view is still attached, so a response that arrives after detachment is
 * dropped.
 */
package app.study.presenter;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.StudyEvaluationBean;
import com.teltevex.hrss.student.bean.StudyExamListBean;
import com.teltevex.hrss.student.bean.StudyTaskListBean;

import app.api.study.StudyListApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

/**
 * 学习模块专用
 */
public class StudyListPresenter extends BasePresenter<StudyListView> {
    public StudyListApi model = new StudyListApi();

    /**
     * A failure shows a fixed assessment message rather than the exception text.
     */
    public void loadEvaluations(String cid, String pageIndex, boolean showLoading) {
        model.getMyAssessList(cid, pageIndex, new ResponseCallback<BaseBean<StudyEvaluationBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) view.showError("获取测评列表失败");
            }

            @Override
            public void onSuccess(BaseBean<StudyEvaluationBean> t) {
                if (view != null) {
                    if (t.getCode() == 0) {
                        view.showData(t);
                    } else {
                        view.showError(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unlike the other loaders, success here also requires isSuccess(), and a failure shows the
     * exception's own message. The API also takes the callback before the id and the page, with
     * the page converted from an int.
     */
    public void loadHomeTraining(String cid, int page) {
        model.getTrainList(new ResponseCallback<BaseBean<HomeTrainingBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                getView().showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<HomeTrainingBean> t) {
                if (view == null) return;
                if (t.getCode() == 0 && t.isSuccess()) {
                    getView().showData(t);
                } else {
                    getView().showError(t.getMessage());
                }
            }
        }, cid, String.valueOf(page));
    }

    /**
     * Same pattern as loadEvaluations, with a fixed task-list failure message.
     */
    public void loadTasks(String cid, String pageIndex, boolean showLoading) {
        model.getTaskList(cid, pageIndex, new ResponseCallback<BaseBean<StudyTaskListBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) view.showError("获取任务列表失败");
            }

            @Override
            public void onSuccess(BaseBean<StudyTaskListBean> t) {
                if (view != null) {
                    if (t.getCode() == 0) {
                        view.showData(t);
                    } else {
                        view.showError(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Called from ExamListFragment.loadData; same pattern as the other loaders, with a fixed
     * exam-list failure message.
     */
    public void loadExams(String cid, String pageIndex, boolean showLoading) {
        model.getUserExams(cid, pageIndex, new ResponseCallback<BaseBean<StudyExamListBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) view.showError("获取考试列表失败");
            }

            @Override
            public void onSuccess(BaseBean<StudyExamListBean> t) {
                if (view != null) {
                    if (t.getCode() == 0) {
                        view.showData(t);
                    } else {
                        view.showError(t.getMessage());
                    }
                }
            }
        });
    }


}
