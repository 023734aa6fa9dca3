/*
 * Screen callbacks for showing pre-exam data and receiving the page id once joined.
 */
package app.exam.view;

import com.teltevex.hrss.student.module.exam.bean.ExamBeforeBean;

public interface ExamBeforeView extends ExamView {

    void showExamBefore(ExamBeforeBean resultBean);

    void onExamJoined(int userPageId);

}
