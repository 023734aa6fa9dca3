/*
 * Screen callbacks that show a test result and receive the id of a joined practice.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

public interface TestExamResultView extends ExamView {

    void showTestResult(TestExamResultBean resultBean);

    void onPracticeJoined(long userPracticeId);

}
