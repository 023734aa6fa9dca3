/*
 * Adapter that shows live courses in a RecyclerView, each row with its begin date, title and a
 * status-dependent enter button. The adapter itself is the click listener for each row's enter
 * button and top area, attached once per inflated view. Binding stores the row position as a view
 * tag, and clicks read the clicked view's tag as the position to hand to the listener together
 * with courseLives. setCourseLives swaps the list and redraws every row, and a static timestamp
 * throttles clicks across all instances.
 */
package app.live.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CourseLiveBean;

import app.imageload.ImageLoader;
import app.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveAdapter extends RecyclerView.Adapter<CourseLiveAdapter.CourseLiveViewHolder> implements View.OnClickListener {

    /**
     * Time of the last accepted click in epoch milliseconds. It is static, so the one-second
     * throttle is shared by every adapter instance, and it starts at 0, so the first click passes.
     */
    public static long lastClickTime;
    public Context context;
    /**
     * Backing list for both getItemCount and binding; setCourseLives replaces this reference
     * rather than adding to the list.
     */
    public List<CourseLiveBean.CourseLive> courseLives = new ArrayList<>();
    public OnCourseActionListener listener;

    public CourseLiveAdapter(Context context, OnCourseActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseLiveViewHolder holder, int position) {
        //给ViewHolder重新设置一个tag
        holder.itemView.setTag(position);
        // Positions are kept as tags because one listener serves all rows and is set only at
        // inflation; rebinding refreshes the tag when a holder is reused for another row.
        holder.itemView.findViewById(R.id.tv_enter_live).setTag(position);
        CourseLiveBean.CourseLive data = courseLives.get(position);
        TextView timeTv = holder.itemView.findViewById(R.id.tv_time);
        ImageView iconIv = holder.itemView.findViewById(R.id.iv_icon);
        TextView courseTitleTv = holder.itemView.findViewById(R.id.tv_course_title);
        TextView enterTv = holder.itemView.findViewById(R.id.tv_enter_live);

        timeTv.setText(TimeUtil.formatMonthDay(data.getBeginTime()));
        courseTitleTv.setText(data.getTitle());
        //0 未开始 1正在直播
        if (data.getStatus() == 0) {
            // Every branch sets icon and button visibility again because a recycled holder may
            // still show the previous row's state.
            iconIv.setVisibility(View.GONE);
            timeTv.setPadding(16, 0, 0, 0);
            enterTv.setVisibility(View.VISIBLE);
            enterTv.setText("未开始");
            enterTv.setBackground(context.getDrawable(R.drawable.shape_enter_live_bg));
            enterTv.setEnabled(true);
        } else if (data.getStatus() == 1) {
            iconIv.setVisibility(View.VISIBLE);
            ImageLoader.load(context, R.mipmap.icon_making, R.mipmap.icon_making, iconIv);
            enterTv.setVisibility(View.VISIBLE);
            enterTv.setText("进入直播");
            enterTv.setBackground(context.getDrawable(R.drawable.shape_no_enter_live_bg));
            enterTv.setEnabled(true);
        } else {
            // Any status other than 0 or 1 lands here; INVISIBLE hides the button but keeps its
            // space in the layout, unlike the GONE used for the icon.
            iconIv.setVisibility(View.GONE);
            timeTv.setPadding(16, 0, 0, 0);
            enterTv.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public CourseLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_live, parent, false);
        // Both clickable views share this adapter as their listener, and onClick tells them apart
        // by view id.
        view.findViewById(R.id.tv_enter_live).setOnClickListener(this);
        view.findViewById(R.id.rl_top).setOnClickListener(this);
        return new CourseLiveViewHolder(view);
    }

    /**
     * Replaces the list reference and triggers a full rebind with no per-item diffing.
     */
    public void setCourseLives(List<CourseLiveBean.CourseLive> courseLives) {
        this.courseLives = courseLives;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseLives.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        // Clicks less than 1000 ms after the last accepted one are dropped without moving the
        // timestamp: accepted at 5000 ms, a click at 5600 is ignored, and one at 6000 passes.
        if (currentClickTime - lastClickTime >= 1000) {//延时1S防止重复点击
            lastClickTime = currentClickTime;
            switch (view.getId()) {
                case R.id.tv_enter_live:
                    if (listener != null) {
                        // The tag set during binding is cast back to the row position, and the
                        // listener receives that position together with the whole list rather than
                        // the single item.
                        listener.onEnterClick(view, (int) view.getTag(), courseLives);
                    }
                    break;
                case R.id.rl_top:
                    if (listener != null) {
                        listener.onCourseDetailClick(view, (int) view.getTag(), courseLives);
                    }
                    break;
            }
        }
        // Analytics tracking runs for every click, including those the throttle dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 自定义接口回调
     */
    public interface OnCourseActionListener {
        void onEnterClick(View view, int position, List<CourseLiveBean.CourseLive> courseLives);

        void onCourseDetailClick(View view, int position, List<CourseLiveBean.CourseLive> courseLives);
    }

    /**
     * Holds no view references, so onBindViewHolder looks each child up with findViewById on every
     * bind.
     */
    public static class CourseLiveViewHolder extends RecyclerView.ViewHolder {

        public CourseLiveViewHolder(View view) {
            super(view);
        }
    }
}
