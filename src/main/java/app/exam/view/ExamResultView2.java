/*
 * Screen callback that displays an exam result, plus inherited loading indicators.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamResultBean;

public interface ExamResultView2 extends ExamView {

    void showExamResult(ExamResultBean resultBean);


}
