/*
 * Handles clicks on a stage header. At bind time it captures the row's bean, holder, arrow icon,
 * child container and child-parent view, and on click it forwards them with the clicked view to
 * TaskListAdapter.toggleExpand. A new instance is made on each bind of a header, so it points at
 * the bean currently shown in that holder.
 */
package app.train.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.bean.TaskChildItemListBean;

public final class TaskItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final ImageView iv_head;
    public final LinearLayout linearLayout;
    public final View ll_children_parent;
    public final TaskChildItemListBean itemBean;
    public final TaskListAdapter adapter;

    public TaskItemClickListener(TaskListAdapter taskListAdapter, TaskChildItemListBean taskDetailBean, BaseViewHolder baseViewHolder, ImageView imageView, LinearLayout linearLayout, View view) {
        this.adapter = taskListAdapter;
        this.itemBean = taskDetailBean;
        this.holder = baseViewHolder;
        this.iv_head = imageView;
        this.linearLayout = linearLayout;
        this.ll_children_parent = view;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.toggleExpand(this.itemBean, this.holder, this.iv_head, this.linearLayout, this.ll_children_parent, view);
    }
}
