/*
 * Binds each question to a numbered cell in one of three layouts, chosen by the item's view type.
 * Each cell shows the question's one-based position and, when the question's mark equals 1, a mark
 * icon. The three cases differ only in which view IDs they fill.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;

import java.util.List;

public class QuestionNumberAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ExamQuestionBean.QuestionsBean, BaseViewHolder> {

    public QuestionNumberAdapter(List<ExamQuestionBean.QuestionsBean> questions) {
        super(questions);
        // The numbers 0, 1 and 2 paired with layouts here are the view types switched on in convert;
        // a type with no case below leaves its row unfilled.
        addItemType(0, R.layout.item_question_number);
        addItemType(1, R.layout.item_question_simple);
        addItemType(2, R.layout.item_question_analysis);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamQuestionBean.QuestionsBean item) {
        boolean q_mark;
        // Only a mark of exactly 1 shows the icon; 0 or any other value hides it.
        if (item.getMark() == 1) {
            q_mark = true;
        } else {
            q_mark = false;
        }
        // The label comes from the holder's adapter position rather than from a field of the
        // question, so it follows list order; position 0 shows "1".
        int position = helper.getAdapterPosition();
        switch (helper.getItemViewType()) {
            case 0: //答题和提交时
                ImageView markView = helper.getView(R.id.img_bg);
                //收藏
                TextView numberView = helper.getView(R.id.tv_number);
                setIconVisible(markView, q_mark);
                //题号  52的position是51
                helper.setText(R.id.tv_number, position + 1 + "");
                break;
            case 1:
                ImageView markView2 = helper.getView(R.id.ima_star);
                //收藏
                setIconVisible(markView2, q_mark);
                helper.setText(R.id.tv_simple_number, "" + (position + 1));

                break;
            case 2://试题解析
                TextView analyView = helper.getView(R.id.tv_analysis_number);
                //收藏
                ImageView star = helper.getView(R.id.ima_star);
                setIconVisible(star, q_mark);
                helper.setText(R.id.tv_analysis_number, "" + (position + 1));

                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so cells keep the same layout whether
     * they are marked or not.
     */
    public final void setIconVisible(ImageView view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
