/*
 * Binds each of the user's exams to an item_exam_list_layout row: a cover with a "new" marker, the
 * exam name, a type badge from setStatusStyle, a time line and the source name. What the time line
 * shows depends on whether the exam is time-limited and on both its start and end times being
 * present.
 */
package app.study.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MyExamListBean;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.common.util.TimeUtil;

import java.util.List;

/**
 * 考试列表适配器
 */
public class ExamListAdapter extends BaseQuickAdapter<MyExamListBean, BaseViewHolder> implements LoadMoreModule {

    public ExamListAdapter(List<MyExamListBean> list) {
        super(R.layout.item_exam_list_layout, list);
    }

    /**
     * A type of 1 gets the mock-exam label in blue. Every other value, including 0 or any unknown
     * code, gets the formal-assessment label in orange.
     */
    public final void setStatusStyle(Context context, TextView view, int type) {
        if (type == 1) {//模拟考试
            view.setText("模拟考试");
            view.setTextColor(ContextCompat.getColor(context, R.color.message_blue));
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_blue18));
        } else {
            view.setText("正式考核");
            view.setTextColor(ContextCompat.getColor(context, R.color.orange));
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_orange18));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, MyExamListBean item) {
        AutoLeftImageView coverImg = helper.findView(R.id.content_img);
        coverImg.setContent(item.getCoverUrl(), item.isShowNew());
        helper.setText(2131231857, item.getExamName());
        setStatusStyle(getContext(), helper.getView(R.id.tv_status), item.getExamType());
        // A nonzero isLimitTime shows "start ~ end" at minute precision, or a blank line if either
        // time is empty. A zero isLimitTime shows the long-term-valid text instead.
        if (item.getIsLimitTime() != 0) {
            if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                helper.setText(2131231856, TimeUtil.formatDateMinute(item.getStartTime()) + " ~ " + TimeUtil.formatDateMinute(item.getEndTime()));
            } else {
                helper.setText(2131231856, "");
            }
        } else {
            helper.setText(2131231856, "长期有效");
        }
        helper.setText(R.id.tv_detail, "来源： " + item.getSourceName());
    }

}
