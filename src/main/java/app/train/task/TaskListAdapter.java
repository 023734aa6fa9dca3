/*
 * Renders a task's content tree as a list whose top-level entries are either a stage header (type
 * 1) with a collapsible block of its flattened descendants, or a single content row. convert
 * clears the row's container, then calls addItemView for a single row or addChildItems to add
 * every descendant in depth-first order. Header expand state lives on the bean and in
 * expandedStates, keyed by adapter position; toggleExpand writes it and convert reads it back on
 * rebind. Content-row clicks pass a throttle and dispatch by type, and locked items instead show a
 * popup built from contentTypeLabels and the gateHint set by setGateCondition.
 */
package app.train.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.TaskChildItemListBean;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;

import app.common.util.ClickThrottle;
import app.common.util.CountdownPopup;
import app.common.util.TimeUtil;
import app.net.callback.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * <p>Description: 任务详情-目录列表 <p>
 */

public class TaskListAdapter extends BaseQuickAdapter<TaskChildItemListBean, BaseViewHolder> {
    /**
     * Indexed by type minus one, so types 2 to 5 map to entries 1 to 4; a type above 5 would fall
     * outside the array.
     */
    public String[] contentTypeNames = {"目录", "课程", "考试", "直播", "实训"};
    /**
     * One popup serves both the lock messages and the practice message; it is made once, with the
     * constructor's context.
     */
    public CountdownPopup toast;
    public Context context;
    /**
     * Indexed by the type itself in buildLockedMessage: 0 for a stage header, 2 to 5 for content
     * types.
     */
    public String[] contentTypeLabels = {"章", "节", "课程", "考试", "直播", "实训"};
    @SuppressLint("UseSparseArrays")
    public SparseArray<Boolean> expandedStates = new SparseArray<>();
    /**
     * Unlock-condition suffix appended to lock messages; it is null until setGateCondition builds
     * one.
     */
    public String gateHint;

    /**
     * 任务
     */
    public TaskListAdapter(List<TaskChildItemListBean> datas, Context context) {
        // Every top-level entry uses the same row layout; the header block and the child container
        // are toggled inside it.
        super(R.layout.item_train_task_child, datas);
        this.context = context;
        toast = new CountdownPopup(context);
    }

    @SuppressLint("SetTextI18n")
    public final void addItemView(TaskChildItemListBean itemBean, LinearLayout linearLayout) {

        // Type 1 here is a nested directory row; every other type gets a content row with a type
        // label, date, progress and click handling.
        int contentType = itemBean.getType();
        View view;

        if (contentType!=1){
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_expandable_progress_view, linearLayout, false);

            TextView tv_type = view.findViewById(R.id.tv_type);
            tv_type.setText(contentTypeNames[contentType - 1]);

            TextView tv_date = view.findViewById(R.id.tv_date);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_progress = view.findViewById(R.id.tv_progress);
            ImageView iv_lock = view.findViewById(R.id.iv_lock);
            // The lock state sets the icon, title, date and type-label colors, and the label
            // background, together.
            if (itemBean.isIsLocked()) {//锁定状态
                iv_lock.setVisibility(View.VISIBLE);
                tv_title.setTextColor(getContext().getResources().getColor(R.color.color15AFFA));
                tv_date.setTextColor(getContext().getResources().getColor(R.color.color15AFFA));
                tv_type.setBackgroundResource(R.drawable.bg_train_detail_child_item_content_type2);
                tv_type.setTextColor(getContext().getResources().getColor(R.color.color15AFFA));
            }else {
                iv_lock.setVisibility(View.GONE);
                tv_date.setTextColor(getContext().getResources().getColor(R.color.color233946));
                tv_title.setTextColor(getContext().getResources().getColor(R.color.color233946));
                tv_type.setBackgroundResource(R.drawable.bg_train_detail_child_item_content_type1);
                tv_type.setTextColor(getContext().getResources().getColor(R.color.color18C4D0));

            }

            // Progress shows only when a value exists and the item is unlocked; for example, "40"
            // on an unlocked item reads 40%, and on a locked item it is hidden.
            if (TextUtils.isEmpty(itemBean.getStudyProcess())){
                tv_progress.setVisibility(View.GONE);
            }else{
                if (!itemBean.isIsLocked()){
                    tv_progress.setVisibility(View.VISIBLE);
                    tv_progress.setText(itemBean.getStudyProcess()+"%");
                }else{
                    tv_progress.setVisibility(View.GONE);
                }
            }

            tv_title.setText(itemBean.getContentName());
            StringBuilder dateUrl = new StringBuilder();
            // The range is shown only when both start and end exist; if either is missing, the
            // builder stays empty and the date view is hidden.
            if (itemBean.getContentStartTime() != null && itemBean.getContentEndTime() != null) {
                dateUrl.append(TimeUtil.formatDateMinute(itemBean.getContentStartTime()));
                dateUrl.append(" ~ ");
                dateUrl.append(TimeUtil.formatDateMinute(itemBean.getContentEndTime()));
            }
            if (TextUtils.isEmpty(dateUrl)) {
                tv_date.setVisibility(View.GONE);
            } else {
                tv_date.setVisibility(View.VISIBLE);
                tv_date.setText(dateUrl);
            }
            // The bean is stored as the view's tag and read back inside the click handler.
            view.setTag(itemBean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Rapid repeat clicks are dropped by the throttle, but the click is still
                    // tracked below.
                    if (ClickThrottle.isIntervalElapsed()) {
                        switch (contentType) {
                            // Each content type first checks the lock; if locked, it shows the
                            // message for its label index, records the click and returns before
                            // navigating.
                            case 2:
                                //课程锁定时提示开启条件
                                TaskChildItemListBean bean = (TaskChildItemListBean) v.getTag();
                                if (bean.isIsLocked()){
                                    toast.showMessage(buildLockedMessage(2));
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Course clicks go through listener, so setListener must have been
                                // called before such a row is tapped.
                                listener.onCourseClick(bean.getTaskId()+"",bean.getContentId()+"");
                                break;
                            case 3:
                                TaskChildItemListBean bean1 = (TaskChildItemListBean) v.getTag();
                                if (bean1.isIsLocked()){
                                    toast.showMessage(buildLockedMessage(3));
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Exams open the exam info screen directly, with the task and
                                // content ids as strings and a fixed last argument of "2".
                                ExamInfoActivity.launch(getContext(), bean1.getTaskId() + "", bean1.getContentId() + "","2");
                                break;
                            case 4:
                                TaskChildItemListBean bean2 = (TaskChildItemListBean) v.getTag();
                                if (bean2.isIsLocked()){
                                    toast.showMessage(buildLockedMessage(4));
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Live clicks also go through listener, passing the content name,
                                // content id and owner id.
                                listener.onLiveClick(bean2.getContentName(),bean2.getContentId()+"",bean2.getOwnerId()+"");
                                break;
                            case 5:
                                TaskChildItemListBean bean3 = (TaskChildItemListBean) v.getTag();

                                if (bean3.isIsLocked()){
                                    toast.showMessage(buildLockedMessage(5));
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Practice items only show a fixed message and do not navigate.
                                toast.showMessage(context.getString(R.string.train_practice_msg));
                                break;
                        }
                    }
                    // Reached on every path that does not return early, so each click is recorded
                    // once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else{
            // Nested directory rows show only their stage name and lock state, and they get no
            // click handler.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_expandable_catalog_view, linearLayout, false);

            TextView stageNameView = view.findViewById(R.id.tv_catalog_name);
            stageNameView.setText(itemBean.getStageName());
            ImageView iv_lock = view.findViewById(R.id.iv_catalog_lock);
            if (itemBean.isIsLocked()) {//锁定状态
                iv_lock.setVisibility(View.VISIBLE);
                stageNameView.setTextColor(getContext().getResources().getColor(R.color.color15AFFA));
            } else {
                iv_lock.setVisibility(View.GONE);
                stageNameView.setTextColor(getContext().getResources().getColor(R.color.color3375C8));
            }
        }

        // Rows are appended in call order, which, with addChildItems, gives depth-first order.
        linearLayout.addView(view);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskChildItemListBean itemDetailBean) {
        RelativeLayout relativeLayout = baseViewHolder.findView(R.id.parent_rel);
        LinearLayout linearLayout = baseViewHolder.findView(R.id.ll_items);
        // Holders are recycled, so without this clear the rows from an earlier bind would pile up.
        linearLayout.removeAllViews();

        // Non-header entries hide the header block and render as one content row.
        if (itemDetailBean.getType()!= 1) {
            relativeLayout.setVisibility(View.GONE);
            addItemView(itemDetailBean, linearLayout);
        } else {
            // A saved state for this position overrides the bean's flag, so expansion survives
            // rebinding.
            if (expandedStates.get(baseViewHolder.getAdapterPosition()) != null) {
                itemDetailBean.setOpen(expandedStates.get(baseViewHolder.getAdapterPosition()));
            }

            relativeLayout.setVisibility(View.VISIBLE);
            View ll_children_parent = baseViewHolder.findView(R.id.ll_children_parent);
            ImageView iv_head = baseViewHolder.findView(R.id.iv_head);
            ImageView iv_lock = baseViewHolder.findView(R.id.iv_stage_lock);
            TextView tv_stage_name = baseViewHolder.findView(R.id.tv_stage_name);
            tv_stage_name.setText(itemDetailBean.getStageName());

            RelativeLayout rel_child = baseViewHolder.findView(R.id.rel);
            // The child container and its parent follow the open flag before any children are
            // added.
            linearLayout.setVisibility(itemDetailBean.isOpen() ? View.VISIBLE : View.GONE);
            ll_children_parent.setVisibility(itemDetailBean.isOpen() ? View.VISIBLE : View.GONE);

            // A new listener on each bind ties the header to the current bean and holder.
            rel_child.setOnClickListener(new TaskItemClickListener(this,itemDetailBean,baseViewHolder,iv_head,linearLayout,ll_children_parent));

            // Locked headers show the lock in place of the arrow; unlocked headers show the arrow
            // only when they have children to expand.
            if (itemDetailBean.isIsLocked()) {//锁定状态
                iv_lock.setVisibility(View.VISIBLE);
                iv_head.setVisibility(View.GONE);
                tv_stage_name.setTextColor(getContext().getResources().getColor(R.color.color15AFFA));
            } else {
                tv_stage_name.setTextColor(getContext().getResources().getColor(R.color.color3375C8));
                iv_lock.setVisibility(View.GONE);
                if (itemDetailBean.getChildItemList() != null && itemDetailBean.getChildItemList().size() > 0)
                    iv_head.setVisibility(View.VISIBLE);
                else
                    iv_head.setVisibility(View.GONE);
            }

            // Descendants are added even while the header is collapsed; only the container's
            // visibility decides whether they show.
            if (itemDetailBean.getChildItemList() != null && itemDetailBean.getChildItemList().size() > 0) {
                ll_children_parent.setVisibility(itemDetailBean.isOpen() ? View.VISIBLE : View.GONE);
                addChildItems(linearLayout, itemDetailBean.getChildItemList());
            } else {
                ll_children_parent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 递归添加子孙项
     */
    public final void addChildItems(LinearLayout linearLayout, List<TaskChildItemListBean> list) {
        // Pre-order walk: each item is added, then its own children. For example, children A (with
        // child A1) and B add A, A1, B. Each child list has size() called on it, so leaf items
        // must carry an empty list.
        for (int i = 0; i < list.size(); i++) {
            TaskChildItemListBean view = list.get(i);
            addItemView(view, linearLayout);
            addChildItems(linearLayout, view.getChildItemList());
        }
    }


    /**
     * 构建跳转提示msg
     */
    public final String buildLockedMessage(int typePosition){
        // For example, index 3 with a null gateHint gives the prefix, the exam label and a
        // trailing comma; when a hint is set, it follows that comma.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("该").append(contentTypeLabels[typePosition]).append("未开启,");
        if (gateHint!=null)
            stringBuilder.append(gateHint);
        return stringBuilder.toString();
    }

    @SensorsDataInstrumented
    public void toggleExpand(TaskChildItemListBean itemHeadBean,BaseViewHolder baseViewHolder, ImageView iv_head, LinearLayout linearLayout, View ll_children_parent,View view) {
        // Flips the bean's flag and saves it by adapter position so convert restores it on the
        // next bind.
        itemHeadBean.setOpen(!itemHeadBean.isOpen());
        expandedStates.put(baseViewHolder.getAdapterPosition(), itemHeadBean.isOpen());
        // The arrow icon and the child container are switched to match the new state.
        if (itemHeadBean.isOpen()) {
            iv_head.setBackgroundResource(R.mipmap.icon_arrow_up);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            iv_head.setBackgroundResource(R.mipmap.icon_arrow_down);
            linearLayout.setVisibility(View.GONE);
        }
        ll_children_parent.setVisibility(itemHeadBean.isOpen() ? View.VISIBLE : View.GONE);
        // A locked header still toggles, but it also shows the stage lock message using label
        // index 0.
        if (itemHeadBean.isIsLocked()){
            toast.showMessage(buildLockedMessage(0));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Receives course and live clicks; it is null until setListener is called.
     */
    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setGateCondition(int conditionType, int conditionPercent, int mustPass) {
        // Only condition type 2 builds a hint; other types leave gateHint unchanged. For example,
        // (2, 60, 1) gives the 60% progress condition followed by the exam-pass clause, (2, 0, 1)
        // gives only the exam-pass sentence, and (2, 0, 0) keeps the previous hint.
        if (conditionType==2){
            if (conditionPercent > 0)
                gateHint = "开启条件为前面的学习内容学习进度达到"+conditionPercent+"%";
            if (mustPass==1){
                if (TextUtils.isEmpty(gateHint))
                    gateHint = "开启条件为前面的考试及格";
                else
                    gateHint = gateHint + ",考试及格";
            }
        }
    }
}
