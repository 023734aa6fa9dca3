/*
 * Screen callbacks for a test list: empty and network-error states, the list itself, a submitting
 * indicator separate from loading, and showing a question.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamListBean;

public interface TestExamListView extends ExamView {

    void showEmpty();

    void showNetworkError();

    void showTestList(TestExamListBean resultBean);

    void showSubmitting();

    void hideSubmitting();

    void showQuestion(ExamQuestionBean examQuestionBean);

}
