/*
 * Binds each assessment item to an item_eval_list_layout row: a cover image with an expired state,
 * the assessment name, and a validity line built from the formatted end time. The adapter
 * implements LoadMoreModule, so EvaluationListFragment can drive paging through
 * getLoadMoreModule().
 */
package app.study.evaluation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.EvaluationItemBean;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.common.util.TimeUtil;

import java.util.List;

/**
 * 测评列表适配器
 */
public class EvaluationItemAdapter extends BaseQuickAdapter<EvaluationItemBean, BaseViewHolder> implements LoadMoreModule {

    public EvaluationItemAdapter(List<EvaluationItemBean> list) {
        super(R.layout.item_eval_list_layout, list);
    }

    @Override
    public void convert(BaseViewHolder helper, EvaluationItemBean item) {
        AutoLeftImageView coverImg = helper.findView(R.id.content_img);
        // The expired flag is true only when isValid equals 1, which matches how the click handler
        // in EvaluationListFragment reads the same field.
        coverImg.setExpiredContent(item.getAssessCoverimg(),item.getIsValid() == 1);

        helper.setText(R.id.tv_title, item.getAssessName());
        helper.setText(R.id.tv_describe, "有效期至：" + TimeUtil.formatDate(item.getValidEndTime()));
    }
}
