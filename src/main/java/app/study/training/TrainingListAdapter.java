/*
 * Binds each HomeTrainingBean.TrainingBean to a list_item_training row: title, a start~end date
 * range, the cover with its new flag, and study hours with progress only for trainings that have
 * content.
 */
package app.study.training;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;

import app.common.util.TimeUtil;

import java.util.List;

public class TrainingListAdapter extends BaseQuickAdapter<HomeTrainingBean.TrainingBean, BaseViewHolder> implements LoadMoreModule {


    public TrainingListAdapter(List<HomeTrainingBean.TrainingBean> data) {
        super(R.layout.list_item_training, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, HomeTrainingBean.TrainingBean item) {

        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, TimeUtil.formatDate(item.getTrainStartTime()) + "~" + TimeUtil.formatDate(item.getTrainEndTime()));
        // setVisible hides the block but keeps its space. The texts inside are set only when the
        // content count is positive.
        holder.setVisible(R.id.class_lay, item.getContentCount() > 0);
        if (item.getContentCount() > 0) {
            holder.setText(R.id.tv_duration,
                    "学习时长" + TimeUtil.formatHoursPrecise(item.getLearnTotalTime()) + "小时"
            );
            holder.setText(R.id.tv_progress,
                    "已完成" + item.getStudyProcess() + "%"
            );
        }
        AutoLeftImageView autoLeftView = holder.findView(R.id.iv_cover);
        // No note text is passed, so the cover shows only the image and the new flag.
        autoLeftView.setContentWithNote(item.getIconUrl(), item.isNewTrain(), null);

    }
}
