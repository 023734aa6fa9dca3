/*
 * Screen callbacks that render an exam's history record and its exam information, with inherited
 * loading control.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamHistoryBean;
import com.teltevex.hrss.student.module.exam.bean.ExamInfoBean;

public interface ExamHistoryView extends ExamView {

    void showExamHistory(ExamHistoryBean resultBean);

    void showExamInfo(ExamInfoBean examInfo);

}
