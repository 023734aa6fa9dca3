/*
 * Renders the options of one exam question in a multi-type list, using one of three row layouts
 * for each option. For the first layout it compares the option against the question's user answer,
 * right answer and result, and SetStyle then colours the row. convert stores the answer state and
 * the row's views in shared fields that SetStyle reads, so each row's styling must come after its
 * views are assigned in the same call.
 */
package app.exam.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;

import app.common.util.HtmlImageGetter;
import app.common.util.StyleUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * 题目的每一个选项
 */

public class OptionAdapter extends BaseMultiItemQuickAdapter<ExamQuestionBean.QuestionsBean.OptionsBean, BaseViewHolder> {

    /**
     * Answer state for the row being bound. When readOnly is false, convert overwrites these from
     * question on each call; otherwise they keep what they held, starting at Java defaults (0,
     * null, false).
     */
    public int questionType;
    public String optionNumber;
    public String userAnswer;
    public int result;
    public String rightAnswer;
    public boolean reply;
    public ExamQuestionBean.QuestionsBean question;
    /**
     * Views of the row currently bound in layout 1. SetStyle draws on these, so they are only
     * valid right after convert has assigned them.
     */
    public View optionLayout;
    public ImageView checkIcon;
    public TextView letterView, contentView;
    public boolean readOnly;
    public boolean showAnswers;
    /**
     * readonly decides whether convert copies answer state from question. showAnswer matters only
     * for rows whose question has no reply. Layout types 1 to 3 match the cases in convert.
     */
    public OptionAdapter(Context context,List<ExamQuestionBean.QuestionsBean.OptionsBean> beans, boolean readonly, boolean showAnswer) {
        super(beans);
        this.readOnly=readonly;
        this.showAnswers=showAnswer;
        addItemType(1, R.layout.item_question_options);
        addItemType(2, R.layout.item_question_options2);
        addItemType(3, R.layout.item_question_analysis_options);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamQuestionBean.QuestionsBean.OptionsBean item) {
        if (!readOnly) {
            questionType = question.getType();
            optionNumber = item.getOptionNumber();
            userAnswer = question.getUserAnswer();
            result = question.getResult();
            rightAnswer = question.getRightAnswer();
            reply = question.isReply();
        }

        switch (helper.getItemViewType()) {
            case 1:
                optionLayout = helper.getView(R.id.ll_options);
                checkIcon = helper.getView(R.id.img_check);
                contentView = helper.getView(R.id.tv_option_content);
                letterView = helper.getView(R.id.tv_option_letter);
                //题目作答时的颜色
                if (reply) {
                    // A correct answer paints every option neutral first, then repaints each
                    // option listed in the comma-separated user answer; with userAnswer "A,C",
                    // options A and C get style 4 and the rest get style 3.
                    if (result == 1) {//正确
                        SetStyle(3);
                        String[] split = userAnswer.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (optionNumber.equals(split[i])) {

                                SetStyle(4);//正确渲染
                            }
                        }
                    } else {
                        // The stripped forms are only used by the single-answer cases below, where
                        // a value such as "B" is compared whole with the option number; the
                        // multi-select case splits the raw strings instead.
                        String userAnswerOptionNumber = userAnswer.replace(",", "");
                        String rightOptionNumber = rightAnswer.replace(",", "");
                        switch (questionType) {

                            // Each option falls into one of four cells depending on whether it is
                            // in the right answer and in the user answer; with rightAnswer "A,C"
                            // and userAnswer "A,B", A gets 4, B gets 1, C gets 2 and D gets 3.
                            case 2://多选题
                                boolean isRight = false;  //本选项是不是正确答案
                                boolean isSelected = false; //该选项是否被选中
                                String[] split = rightAnswer.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].equals(optionNumber)) {
                                        isRight = true;

                                    }
                                }
                                String[] userSplit = userAnswer.split(",");
                                for (int i = 0; i < userSplit.length; i++) {
                                    if (userSplit[i].equals(optionNumber)) {
                                        isSelected = true;
                                    }
                                }
                                if (isRight && isSelected) {//该选项答对了
                                    SetStyle(4);
                                } else if (isRight && !isSelected) {//未选择，但是选项正确
                                    SetStyle(2);
                                } else if (!isRight && isSelected) {//该选项选错了。渲染红色
                                    SetStyle(1);
                                } else if (!isRight && !isSelected) {//该选项不是正确答案，也没有被选中
                                    SetStyle(3);//白色
                                }
                                break;
                            // Types 1, 3 and 4 are handled as one-answer questions: with
                            // userAnswer "B" and rightAnswer "C", B gets style 1, C gets style 4
                            // and every other option gets style 3.
                            case 1:
                            case 3:
                            case 4:
                                if (userAnswerOptionNumber.equals(optionNumber)) {//该选项答错了,渲染红色
                                    SetStyle(1);
                                } else if (rightOptionNumber.equals(optionNumber)) {//该选项是正确答案
                                    SetStyle(4);
                                } else {//本来就是白底  白色
                                    SetStyle(3);
                                }
                                break;


                        }
                    }


                } else {//未回答
                    // For an unanswered question, a true showAnswers gives every option the plain
                    // style 3; only when it is false are the right options marked with style 2.
                    if (showAnswers) {//不允许查看答案
                        SetStyle(3);//白色
                    } else {//查看答案
                        String rightOptionNumber = rightAnswer.replace(",", "");
                        switch (questionType) {
                            case 2://多选题
                                boolean isRight = false;  //本选项是不是正确答案
                                String[] split = rightAnswer.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].equals(optionNumber)) {
                                        isRight = true;
                                    }
                                }
                                if (isRight) {//选项正确
                                    SetStyle(2);
                                } else {//渲染白色
                                    SetStyle(3);
                                }
                                break;
                            case 1:
                            case 3:
                            case 4:
                                if (rightOptionNumber.equals(optionNumber)) {//选项正确
                                    SetStyle(2);
                                } else {
                                    SetStyle(3);
                                }
                                break;
                        }
                    }
                }
                helper.setText(R.id.tv_option_letter, item.getOptionNumber() + ". ");
                // Option content is HTML, rendered with an image getter bound to this row's
                // content view and given 125; the analysis layout passes 120 instead.
                helper.setText(R.id.tv_option_content, Html.fromHtml(item.getOptionContent(), new HtmlImageGetter(contentView, 125), null));
                break;
            // Layout 2 fills only the letter and the content, with no answer styling; the selected
            // image is hidden when readOnly is true and shown otherwise.
            case 2:
                RelativeLayout optionsLayout = helper.getView(R.id.rl_options2);
                TextView contentView = helper.getView(R.id.tv_option_content2);
                if (readOnly) {
                    helper.setVisible(R.id.img_selected, false);
                } else {
                    helper.setVisible(R.id.img_selected, true);
                }
                helper.setText(R.id.tv_option_letter2, item.getOptionNumber() + ". ");
                helper.setText(R.id.tv_option_content2, Html.fromHtml(item.getOptionContent(), new HtmlImageGetter(contentView, 125), null));
                break;

            // Layout 3 sets only the letter and the HTML content, also without answer styling.
            case 3:
                TextView analyOptionContent = helper.getView(R.id.tv_analysis_option_content);
                helper.setText(R.id.tv_analysis_option_letter, item.getOptionNumber() + ". ");
                helper.setText(R.id.tv_analysis_option_content, Html.fromHtml(item.getOptionContent(), new HtmlImageGetter(analyOptionContent, 120), null));
                break;
        }


    }


    /**
     * Maps a style code to a background, a letter colour and a check icon: 1 marks a wrong pick
     * with the error icon, 2 marks a right option left unpicked with no icon, 3 is neutral with no
     * icon, and 4 marks a right pick with the selected icon. Any other code changes nothing. It
     * reads the shared view fields, so call it only after convert has assigned them for the
     * current row.
     */
    public final void SetStyle(int types) {

        StyleUtil util;
        util = StyleUtil.getInstance();
        switch (types) {
            case 1://做错
                util.setShapeBackground(optionLayout, "#FDEEED");
                util.setTextColor(letterView, "#EC5A54");
                util.setVisible(checkIcon, "true");
                checkIcon.setImageResource(R.drawable.check_error);
                break;
            case 2://未选择，但是选项正确
                util.setShapeBackground(optionLayout, "#ECEFFE");
                util.setTextColor(letterView, "#415FF6");
                checkIcon.setVisibility(View.GONE);
                break;
            case 3://未作答的选项
                util.setShapeBackground(optionLayout, "#F7F7F7");
                util.setTextColor(letterView, "#272F55");
                checkIcon.setVisibility(View.GONE);
                break;
            case 4://正确的选项
                util.setShapeBackground(optionLayout, "#ECEFFE");
                util.setTextColor(letterView, "#415FF6");
                util.setVisible(checkIcon, "true");
                checkIcon.setImageResource(R.drawable.selected);
                break;
        }
    }

    /**
     * 传入一个题目对象
     *
     * @param question
     */
    public void setQuestion(ExamQuestionBean.QuestionsBean question) {
        // Must be called before rows are bound when readOnly is false, because convert then reads
        // every answer field from this object.
        this.question = question;
    }
}
