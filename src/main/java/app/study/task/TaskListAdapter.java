/*
 * Binds each TaskListBean to a list_item_task row: content-type tags, the cover with a task-type
 * note, course-count visibility, title, study hours, progress and a validity line. The three
 * mapping helpers turn numeric codes from the bean into display text.
 */
package app.study.task;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.TaskListBean;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;
import com.teltevex.hrss.student.module.widget.StudyTextLineBreakLayout;

import app.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder>  implements LoadMoreModule {

    public TaskListAdapter(List<TaskListBean> data) {
        super(R.layout.list_item_task, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, TaskListBean item) {
        StudyTextLineBreakLayout tagLine = holder.findView(R.id.lable_line);
        // mapContentTypes iterates the list directly, so getContentTypeSet() must return a list
        // here.
        tagLine.setLables(mapContentTypes(item.getContentTypeSet()));
        AutoLeftImageView autoLeftView = holder.findView(R.id.auto_cover);
        autoLeftView.setContentWithNote(item.getCoverUrl(),item.isIsNewTask(), mapTaskType(item.getTaskType()));
        // The course-count block is removed from the layout when the count is zero or negative.
        holder.setGone(R.id.class_count_lay,item.getCourseNum()<=0);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_duration,
                "学习时长"+TimeUtil.formatHoursPrecise(item.getLearnTotalTime())+"小时"
        );
        holder.setText(R.id.tv_progress,
                "已完成"+item.getStudyProcess()+"%"
        );

        holder.setText(R.id.tv_time,formatValidity(item.getCycleType(), item.getEndTime()));
    }


    /**
     * Cycle type 3 gives a fixed long-term label, and 1 and 2 both show the formatted end date.
     * Any other value leaves the time text blank.
     */
    public final String formatValidity(int cycleType, String endTime) {
        if (cycleType == 3) {
            return "长期有效";
        }
        if (cycleType == 1 || cycleType == 2) {
            return "有效期至：" + TimeUtil.formatDate(endTime);
        }
        return "";
    }

    /**
     * Codes 2 to 5 each add one label, in input order. Other codes are skipped, so [2, 6, 4]
     * yields two labels.
     */
    public final List<String> mapContentTypes(List<Integer> types) {
        List<String> labels = new ArrayList<>();
        for (int type : types) {
            if (type == 2) labels.add("课程");
            else if (type == 3) labels.add("考试");
            else if (type == 4) labels.add("直播");
            else if (type == 5) labels.add("实训");
        }
        return labels;
    }

    /**
     * Codes 1 to 3 map to a note label. Code 0 and any other value return null, which convert
     * passes straight to setContentWithNote.
     */
    public final String mapTaskType(int taskType) {
        if (taskType == 0) {
            return null;
        } else if (taskType == 1) {
            return "必修课";
        } else if (taskType == 2) {
            return "选修课";
        } else if (taskType == 3) {
            return "公开课";
        }
        return null;
    }

}
