/*
 * Shows one question for answering: its HTML title and an option list whose clicks change the
 * selection on the option beans and the question's reply flag. After every click it refreshes the
 * hosting ExamActivity's card counts and runs its midway face verification check. For questions
 * that are not multi-select, it also sends a local broadcast once the question is answered. The
 * other overrides only forward lifecycle events to an analytics tracking helper.
 */
package app.exam.fragment;

import android.content.Intent;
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
import com.teltevex.hrss.student.module.exam.ExamActivity;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;

import app.common.util.HtmlImageGetter;
import app.exam.adapter.OptionAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class QuestionFragment extends Fragment {
    public ExamQuestionBean.QuestionsBean question;
    public androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    public boolean reviewMode;

    public QuestionFragment() {
    }

    public QuestionFragment(int fragmentPage, ExamQuestionBean.QuestionsBean question, boolean reviewMode) {
        this.question = question;
        this.reviewMode = reviewMode;
    }

    /**
     * Static accessor used inside the click listener to read this fragment's current question.
     */
    public static ExamQuestionBean.QuestionsBean getQuestion(QuestionFragment fragment) {
        return fragment.question;
    }

    /**
     *
     * @param optionsRv  选项列表的Recycleview
     * @param question     题目对象
     * @param options       选项的集合
     */
    public final void setupOptions(final RecyclerView optionsRv, final ExamQuestionBean.QuestionsBean question, final List<ExamQuestionBean.QuestionsBean.OptionsBean> options) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        optionsRv.setLayoutManager(manager);
        // readonly is true, so convert keeps its answer fields unchanged instead of copying them
        // from question; the selection is tracked on the option beans instead.
        final OptionAdapter adapter = new OptionAdapter(getContext(),options,true, reviewMode);
        optionsRv.setAdapter(adapter);
        adapter.setQuestion(question);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {

                int questionType = getQuestion(QuestionFragment.this).getType();
                ExamQuestionBean.QuestionsBean.OptionsBean optionsBean = options.get(position);
                boolean isSelect = optionsBean.isSelect();  //先获取当前选项的状态，要取反
                int count = 0;  //选择的选项个数统计
                // Type 2 toggles options freely; every other type keeps at most one option
                // selected.
                switch (questionType) {

                    case 2:  //多选题
                        isSelect = !isSelect;  //取反
                        optionsBean.setSelect(isSelect);  //设置
                        adapter.notifyDataSetChanged();  //更新
                        for (ExamQuestionBean.QuestionsBean.OptionsBean option :options){
                            if(option.isSelect()){  //选的题目个数+1
                                count++;
                            }
                        }
                        // The reply flag mirrors whether any option is selected; for example,
                        // deselecting the only picked option sets it to false.
                        if(count>0){
                            getQuestion(QuestionFragment.this).setReply(true);
                        }else {
                            getQuestion(QuestionFragment.this).setReply(false);
                        }
                        break;
                    default:   //其他题型

                        isSelect = !isSelect;  //取反

                        // Selecting clears every option first, so picking C after B leaves only C
                        // selected and marks the question answered.
                        if(isSelect){  //如果是选中 则取消其他题目的选择  保证只有一个选项是选中状态

                            for(ExamQuestionBean.QuestionsBean.OptionsBean option :options){
                                option.setSelect(false);  //赋予一个不选中的状态
                            }
                            optionsBean.setSelect(isSelect);  //给本题目的选择设置为选中
                            getQuestion(QuestionFragment.this).setReply(true);

                        }else {  //由选中->非选中

                            // After deselecting, reply stays true only if some other option is
                            // still selected.
                            optionsBean.setSelect(isSelect);    //将当前选项取消选中

                            for (ExamQuestionBean.QuestionsBean.OptionsBean option :options){
                                if(option.isSelect()){  //查看当前选中的个数
                                    count++;
                                }
                            }

                            if(count>0){
                                getQuestion(QuestionFragment.this).setReply(true);
                            }else {
                                getQuestion(QuestionFragment.this).setReply(false);
                            }


                        }

                        adapter.notifyDataSetChanged();  //更新

                        // The broadcast goes out only when the question ends up answered, so
                        // deselecting sends nothing; multi-select clicks never send it.
                        if(getQuestion(QuestionFragment.this).isReply()){
                            Intent intent =new Intent("com.wdexam.jumptonext");
                            broadcastManager.sendBroadcast(intent);
                        }

                        break;
                }
                //刷新做题卡
                ExamActivity activity = (ExamActivity) getActivity();
                // The host activity must be an ExamActivity, since getActivity() is cast to it;
                // the refresh runs after every click of either kind.
                activity.refreshCardCounts();


// The face verification check also runs on every option click, after the card counts are
// refreshed.
activity.checkMidwayFaceVerify();

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity());
        View view = inflater.inflate(R.layout.frag_question, container, false);
        //初始化选项数据
        RecyclerView optionsRv = (RecyclerView) view.findViewById(R.id.rv_options);
        TextView titleView = (TextView) view.findViewById(R.id.tv_questions_title);
        // With a null question, as after the no-argument constructor, the layout is returned
        // without a title or options and no click listener is set.
        if (question == null) {
            return view;
        }
        // Title HTML is rendered through an image getter bound to the title view.
        titleView.setText(Html.fromHtml(question.getTitle(), new HtmlImageGetter(titleView), null));
        List<ExamQuestionBean.QuestionsBean.OptionsBean> options = question.getOptions();

        // This list is the one the click handler indexes by position and edits.
        setupOptions(optionsRv, question, options);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
