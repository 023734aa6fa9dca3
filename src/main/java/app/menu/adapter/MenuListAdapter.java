/*
 * Binds a list of MenuListBean rows of two view types: stage headers that only show a stage name,
 * and entry rows that render either an exam or a course. The constructor registers one layout per
 * type, and convert then fills a recycled holder according to its view type. Because holders are
 * reused, convert sets the visibility of every toggled view in both the exam and the course
 * branch. Exam pass status is styled through applyStatusStyle.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.util.TimeUtil;

import java.util.List;

/**
 * <p>Description: 目录列表信息<p>
 */

public class MenuListAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MenuListBean, BaseViewHolder> implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * View-type codes; each item must report one of these so the adapter finds a registered layout
     * for it.
     */
    public  static final int TYPE_LECTURE = 1;
    public  static final int TYPE_DIRECTORY = 2;

    /**
     * Registers the stage-header layout and the entry layout, so each bean is inflated by its
     * reported type.
     */
    public MenuListAdapter(List<MenuListBean> data) {
        super(data);
        addItemType(TYPE_DIRECTORY, R.layout.item_menu_day);
        addItemType(TYPE_LECTURE, R.layout.item_menu_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuListBean item) {

        // Dispatches on the holder's view type, so the branch always matches the inflated layout.
        switch (helper.getItemViewType()) {
            case TYPE_LECTURE:
                // setGone(id, true) hides a view; a last-update-time bean shows only the time
                // block and hides the entry body, and any other bean shows the reverse.
                helper.setGone(R.id.rl_time_root, !item.isLastUpdateTime());
                helper.setGone(R.id.ll_men_list_root, item.isLastUpdateTime());
                helper.setVisible(R.id.menu_bottom_line, !item.isHideBottomLine());

                // The background follows the same flag, so a recycled holder never keeps the other
                // row kind's background.
                helper.setBackgroundResource(R.id.ll_bg, item.isLastUpdateTime()? R.drawable.menu_item_bg:R.color.colorFAFAFA);

                View colorView = helper.getView(R.id.menu_color_tag_view);
                // getType is boxed, so it is null-checked before unboxing; type 2 renders the exam
                // form, and any other value or null falls through to the course form.
                if (item.getType() != null && item.getType()==2){
                    helper.setText(R.id.menu_txt_label,"考试时长： "+item.getExamLength()+"分钟");
                    helper.setGone(R.id.menu_img_sign,true);
                    helper.setGone(R.id.menu_tv_type,true);
                    helper.setText(R.id.menu_txt_type,item.getLabel());
                    helper.setGone(R.id.menu_txt_type,false);
                    helper.setGone(R.id.txt_menu_expired,true);

                    // Exam rows and course rows use different tag colors, set on every bind
                    // because the color view is recycled.
                    colorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color2CA1FC));
                    helper.setGone(R.id.menu_txt_expired,false);
                    if (item.getExamType()!=null){
                        // Exam type 1 shows the mock-exam label, any other non-null value shows
                        // the formal-assessment label, and null hides the tag.
                        helper.setText(R.id.txt_menu_type,item.getExamType()==1?"模拟考试":"正式考核");
                        helper.setGone(R.id.txt_menu_type,false);
                    }else {
                        helper.setGone(R.id.txt_menu_type,true);
                    }

                    // Pass state is styled only when present; with null the pass label stays
                    // hidden.
                    if (item.getIsPassed()!=null){
                        applyStatusStyle(item.getIsPassed(), getContext(), helper.getView(R.id.txt_label));
                    }else{
                        helper.setGone(R.id.txt_label,true);
                    }
                }else{

                    // Course status 8 swaps the type label for the expired tag; for example,
                    // status 8 hides menu_txt_type and shows txt_menu_expired.
                    if (item.getCourseStatus()!=null && item.getCourseStatus()==8){
                        helper.setGone(R.id.txt_menu_expired,false);
                        helper.setGone(R.id.menu_txt_type,true);
                    }else{
                        helper.setText(R.id.menu_txt_type,item.getLabel());
                        helper.setGone(R.id.txt_menu_expired,true);
                        helper.setGone(R.id.menu_txt_type,false);
                    }

                    helper.setText(R.id.menu_txt_label,"学习时长： "+TimeUtil.formatHours(item.getTotalLearnLength())+"小时");

                    helper.setGone(R.id.menu_img_sign,false);
                    helper.setGone(R.id.menu_tv_type,false);
                    // The progress text is plain concatenation, so a studyProcess of 45 reads as
                    // the progress label followed by 45%.
                    helper.setText(R.id.menu_tv_type,"学习进度"+item.getStudyProcess()+"%");
                    colorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color18C4D0));

                    // Exam-only views are hidden here so a holder reused from an exam row shows
                    // none of its tags.
                    helper.setGone(R.id.txt_menu_type,true);
                    helper.setGone(R.id.txt_label,true);
                    helper.setGone(R.id.menu_txt_expired,true);

                }
                break;
            case TYPE_DIRECTORY:
                // Stage headers only show the stage name; there is nothing else to reset in that
                // layout.
                helper.setText(R.id.tv_menu_stage_name, item.getStageName());
                break;
            default:
                break;
        }
    }
    /**
     * 是否及格状态
     */
    public final void applyStatusStyle(int isPassed, Context context, TextView textView) {
        // 0是不及格，1是及格，2隐藏，3未作答
        if (isPassed == 0) {
            // Each visible state sets the text, text color and background together, so a recycled
            // label never keeps another state's colors.
            textView.setVisibility(View.VISIBLE);
            textView.setText("不及格");
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorFF6659));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.train_task_unqualified_bg));
        } else if (isPassed == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("及格");
            textView.setTextColor(ContextCompat.getColor(context, R.color.color45DBC8));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.train_task_qualified_bg));
        } else if (isPassed == 2) {
            // State 2 hides the label; values outside 0 to 3 leave the view as it was.
            textView.setVisibility(View.GONE);
        } else if (isPassed == 3) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("未作答");
            textView.setTextColor(ContextCompat.getColor(context, R.color.color15AFFA));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.train_task_unanswered_bg));
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
