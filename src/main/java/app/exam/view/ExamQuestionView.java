/*
 * Screen callbacks that display one question's detail and a test result bean, plus show and hide
 * loading inherited from ExamView.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;

public interface ExamQuestionView extends ExamView {


    void showQuestionDetail(ExamQuestionBean questionDetailBean);

    void showQuestionResult(TestExamResultBean resultBean);

}
