/*
 * Binds each exam history entry to a list row, showing the start time, the used duration and the
 * score as text. A validity flag decides which labels are visible.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamHistoryBean;

import app.common.util.DateTimeUtil;
import app.common.util.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ExamHistoryAdapter extends BaseQuickAdapter<ExamHistoryBean.ListBean, BaseViewHolder> {

    public ExamHistoryAdapter(int layoutResId, List<ExamHistoryBean.ListBean> data) {
        super(layoutResId, data);
        // Registering the row's base view as a child-click target lets the hosting screen receive
        // taps on it through the adapter's child-click listener.
        addChildClickViewIds(R.id.rl_base);

    }

    @Override
    public void convert(BaseViewHolder helper, ExamHistoryBean.ListBean item) {
        String isShowHead = item.getIsShowHead();
        boolean showHead;
        if (isShowHead.equals("true")) {
            showHead = true;
        } else {
            showHead = false;
        }
        helper.setText(R.id.tv_exam_time, item.getExamStartTime());
        helper.setText(R.id.tv_exam_sum_time, DateTimeUtil.formatDurationChinese(item.getUseDuration()));
        helper.setText(R.id.tv_score, NumberFormatUtil.formatDecimal(item.getScore()));
        TextView invalidView = helper.getView(R.id.tv_invalid);
        TextView validView = helper.getView(R.id.tv_valid);
        TextView scoreView = helper.getView(R.id.tv_score);
        // An isValid of 0 shows only the invalid label and hides the score; any other value, such
        // as 1, shows the valid label and the score.
        if (item.getIsValid() == 0) {
            invalidView.setVisibility(View.VISIBLE);
            validView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
        } else {
            invalidView.setVisibility(View.GONE);
            validView.setVisibility(View.VISIBLE);
            scoreView.setVisibility(View.VISIBLE);
        }

    }
}
