/*
 * Popup list of SelectItems that drops down under an anchor TextView at 30% of the screen width.
 * Opening it dims the activity window to alpha 0.9, and closing it restores full alpha. Choosing a
 * row other than the current one tells the listener and puts the label on the anchor.
 * updateSelection and setItems replace the data; only updateSelection also moves the highlight and
 * sets the anchor text.
 */
package student.home.popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.hrss.student.R;

import java.util.List;

public class RecyclerDropdownPopup extends PopupWindow {
    public final Activity activity;
    public final WindowManager.LayoutParams windowParams;
    public OnItemSelectListener listener;
    public List<SelectItem> items;
    public TabAdapter adapter;
    /**
     * Index of the last item reported to the listener. It starts at 0, so tapping the first row
     * before any other selection does not notify.
     */
    public int selectedPosition = 0;
    public TextView anchorView;

    public RecyclerDropdownPopup(Context context, List<SelectItem> items, TextView anchorView) {
        super(context);
        this.anchorView = anchorView;
        // Cast to Activity: any other context throws ClassCastException.
        this.activity = (Activity) context;
        this.windowParams = activity.getWindow().getAttributes();
        this.items = items;
        View rootView = LayoutInflater.from(context).inflate(R.layout.recycler_dropdown, null);
        this.adapter = new TabAdapter(this.items, context);
        RecyclerView tabRecyclerView = (RecyclerView) rootView.findViewById(R.id.tab_list);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        tabRecyclerView.setAdapter(adapter);

        setContentView(rootView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 30% of the screen width in pixels; for example, 1080 × 30 / 100 gives 324
        // px.
        this.setWidth(dm.widthPixels * 30 / 100);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        this.setBackgroundDrawable( null );
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setOnDismissListener(() ->setWindowAlpha(1.0f));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves even when nothing is reported, for example when no listener
                // is set.
                RecyclerDropdownPopup.this.adapter.setSelectedPosition(position);
                SelectItem item = RecyclerDropdownPopup.this.items.get(position);
                // Tapping the row that is already current only closes the popup. selectedPosition
                // advances only when a listener received the item.
                if(selectedPosition != position) {
                    if(listener != null) {
                        listener.onItemSelected(item);
                        anchorView.setText(item.getLabel());
                        selectedPosition = position;
                    }
                }
                dismiss();
            }
        });

        this.setClippingEnabled(false);
    }

    /**
     * Replaces the list and sets the highlight and the tracked position to selectedPos. With a
     * non-null list, selectedPos must be a valid index or get throws. With a null list the anchor
     * text is left as it was.
     */
    public void updateSelection(int selectedPos, List<SelectItem> items) {
        this.selectedPosition = selectedPos;
        this.items = items;
        this.adapter.setNewData(items);
        if(items != null) {
            anchorView.setText(items.get(selectedPos).getLabel());
        }
        adapter.setSelectedPosition(selectedPos);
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
     * Unlike updateSelection, this leaves selectedPosition and the highlight where they were, even
     * if the new list is shorter.
     */
    public void setItems(List<SelectItem> items) {
        this.items = items;
        this.adapter.setNewData(items);
    }

    public void toggle() {
        if(isShowing()) {
            dismiss();
        } else {
            setWindowAlpha(0.9f);
            // The x offset is the anchor's layout width value. A fixed 100 px width moves the
            // popup 100 px right, while the wrap or match constants give an offset of -2 or -1 px.
            // The popup sits 3 px below the anchor.
            showAsDropDown(anchorView, anchorView.getLayoutParams().width, 3);
        }
    }


    public void setPopWindowOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
