/*
 * Screen callback that displays exam error data, plus inherited loading indicators.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamErroBean;

public interface ExamErrorView extends ExamView {

    void showExamError(ExamErroBean resultBean);


}
