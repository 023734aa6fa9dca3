/*
 * Supplies one page per question to a pager. It creates a QuestionFragment for answering when
 * interactive is true and an AnalysisFragment otherwise, and passes enableCorrect to each as its
 * reviewMode.
 */
package app.exam.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.exam.fragment.AnalysisFragment;
import app.exam.fragment.QuestionFragment;

import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    public List<ExamQuestionBean.QuestionsBean> questions;
    public boolean interactive;
    public boolean enableCorrect;

    public QuestionPagerAdapter(boolean interactive, boolean enableCorrect, List<ExamQuestionBean.QuestionsBean> questions, FragmentManager fm) {
        super(fm);
        this.questions = questions;
        this.interactive = interactive;
        this.enableCorrect = enableCorrect;

    }

    @Override
    public int getCount() {
        // The page count tracks the size of the caller's list, which the constructor stores
        // without copying.
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; position is passed along, but neither fragment
        // constructor stores it.
        ExamQuestionBean.QuestionsBean question = questions.get(position);
        if (interactive) {
            return new QuestionFragment(position, question, enableCorrect);
        } else {
            return new AnalysisFragment(position, question, enableCorrect);
        }
    }
}
