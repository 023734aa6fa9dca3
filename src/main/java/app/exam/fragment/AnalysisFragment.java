/*
 * Shows one question in review form: the HTML title, the user's answer coloured by outcome, the
 * right answer, the HTML analysis text and the option list. onCreateView fills these from the
 * question handed to the constructor. setupOptions lets OptionAdapter style each option from that
 * same question's answer state. The remaining overrides only forward lifecycle and visibility
 * events to an analytics tracking helper after calling super.
 */
package app.exam.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;

import app.common.util.HtmlImageGetter;
import app.exam.adapter.OptionAdapter;

public class AnalysisFragment extends Fragment {
    public ExamQuestionBean.QuestionsBean question;
    /**
     * Passed to OptionAdapter as showAnswer, where it only affects options of questions with no
     * reply.
     */
    public boolean reviewMode;

    public AnalysisFragment() {
    }

    public AnalysisFragment(int fragmentPage, ExamQuestionBean.QuestionsBean question, boolean reviewMode) {
        this.question = question;
        this.reviewMode = reviewMode;

    }

    /**
     * 加载选项
     * @param optionsRv 用于显示选项列表
     *
     * @param question 题目对象
     */
    public final void setupOptions(final RecyclerView optionsRv,final ExamQuestionBean.QuestionsBean question) {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        optionsRv.setLayoutManager(manager);
        // readonly is false, so the adapter copies answer state from question on each bind;
        // setQuestion runs before setAdapter, so the question is present when rows bind.
        OptionAdapter adapter = new OptionAdapter(getActivity(),question.getOptions(),false, reviewMode);
        adapter.setQuestion(question);
        optionsRv.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_analysis, container, false);

        RecyclerView optionsRv = (RecyclerView) view.findViewById(R.id.rv_options);
        TextView titleView = (TextView) view.findViewById(R.id.tv_questions_title);
        TextView analyContentView = (TextView) view.findViewById(R.id.tv_analy_content);
        TextView rightAnswerView = (TextView) view.findViewById(R.id.tv_perform_right_answer);
        TextView userAnswerView = (TextView) view.findViewById(R.id.tv_perform_user_answer);
        // A fragment built with the no-argument constructor has no question, so the inflated
        // layout is returned without text or options.
        if (question == null) {
            return view;
        }


        boolean reply = question.isReply();
        int result = question.getResult();  //答题的结果

        if (reply) {   //作答了题目
            // Commas are stripped, so a multi-answer "A,C" reads "AC".
            final String userAnswer = question.getUserAnswer().replace(",", "");

            // Only a result of 1 keeps the layout's default text colour; a wrong answer or no
            // reply turns the text red.
            if (result == 1) {  //回答正确
                userAnswerView.setText(userAnswer);
            } else {
                userAnswerView.setTextColor(getResources().getColor(R.color.option_separation_red));
                userAnswerView.setText(userAnswer);
            }

        } else {  //未作答题目，显示“未答”
            userAnswerView.setTextColor(getResources().getColor(R.color.option_separation_red));
            userAnswerView.setText("未答");
        }

        titleView.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(titleView), null));
        // The right answer is shown with its commas removed, like the user's answer.
        rightAnswerView.setText(question.getRightAnswer().replace(",", ""));
        analyContentView.setText(Html.fromHtml(question.getRemark(), new HtmlImageGetter(analyContentView), null));
        setupOptions(optionsRv, question);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking override calls super first, then reports the event to the analytics
        // helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
