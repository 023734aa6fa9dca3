/*
 * Full-width popup that shows a titled list of SelectItems and covers the top of the screen,
 * status bar area included. Opening it dims the activity window to half alpha, sets the anchor
 * TextView's arrow to down and copies the anchor text into the title. Tapping a row marks it
 * selected, notifies the listener, copies the label to the anchor and closes the popup. Closing it
 * by any route restores full alpha and sets the arrow back to up.
 */
package student.home.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.teltevex.hrss.student.R;

import app.common.util.ScreenUtil;

import java.util.List;

public class ListDropdownPopup extends PopupWindow {

    public final Activity activity;
    public final TextView anchorView;
    public final OptionListAdapter adapter;
    public final WindowManager.LayoutParams windowParams;
    public OnItemSelectListener listener;
    public final Drawable arrowDownDrawable ;
    public final Drawable arrowUpDrawable;
    public final View parentView;
    public TextView titleView;

    public ListDropdownPopup(Context context, List<SelectItem> items, TextView anchorView, View parent) {
        super(context);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.anchorView = anchorView;
        this.parentView = parent;
        // This is the window's live attributes object, so setWindowAlpha changes it and then
        // applies it again.
        this.windowParams = activity.getWindow().getAttributes();

        this.arrowDownDrawable = activity.getResources().getDrawable(R.mipmap.arrow_down);
        this.arrowUpDrawable = activity.getResources().getDrawable(R.mipmap.arrow_up);
        // Bounds are required because setCompoundDrawables draws a drawable only within the bounds
        // already set on it.
        this.arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        this.arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());

        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_dropdown_list, null);
        this.titleView = (TextView) rootView.findViewById(R.id.title);
        View paddingView = rootView.findViewById(R.id.padding);
        ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
        // A spacer as tall as the status bar keeps the content below it, since the popup is placed
        // at 0,0 with clipping off.
        layoutParams.height = ScreenUtil.getStatusBarHeight();
        paddingView.setLayoutParams(layoutParams);
        rootView.findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.adapter = new OptionListAdapter(context, items);
        ListView tabRecyclerView = (ListView) rootView.findViewById(R.id.tab_list);
        tabRecyclerView.setAdapter(adapter);

        setContentView(rootView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable( null );
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Handles every kind of dismissal, including the close button and outside touches, so the
        // dim is always undone.
        this.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
            this.anchorView.setCompoundDrawables(null, null, arrowUpDrawable, null);
        });

        tabRecyclerView.setOnItemClickListener((parent1, view, position, id) -> {
            // Marks the row before anything else so that only it shows as selected when the list
            // is opened again.
            adapter.selectItem(position);
            SelectItem item = items.get(position);
            if(listener != null) {
                listener.onItemSelected(item);
                // The anchor text changes only when a listener is set. With no listener the row is
                // still highlighted but the anchor keeps its old label.
                anchorView.setText(item.getLabel());
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent1, view, position);
        });

        // Lets the popup draw outside the screen's usable area, which is what lets it cover the
        // status bar.
        this.setClippingEnabled(false);
    }

    /**
     * 设置屏幕透明度
     */
    public final void setWindowAlpha(float alpha){
        windowParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(windowParams);
    }

    /**
     * Opens the popup if it is closed and closes it if it is open. On opening, the anchor's
     * current text becomes the title and the popup is drawn at the top-left of the parent's
     * window.
     */
    public void toggle() {
        if(isShowing()) {
            dismiss();
            anchorView.setCompoundDrawables(null, null, arrowUpDrawable, null);
        } else {
            anchorView.setCompoundDrawables(null, null, arrowDownDrawable, null);
            setWindowAlpha(0.5f);
            this.titleView.setText(anchorView.getText());
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    public void setPopWindowOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
