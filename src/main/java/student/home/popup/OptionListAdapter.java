/*
 * ListView adapter for SelectItem rows that keeps one row marked as selected. A selected row gets
 * a tinted background, theme-colored text and a visible icon; any other row gets a white
 * background, plain text color and no icon. Row views are reused through a holder stored in the
 * view's tag.
 */
package student.home.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltevex.hrss.student.R;

import java.util.List;

public class OptionListAdapter extends BaseAdapter {

    public List<SelectItem> items;
    public Context context;

    public OptionListAdapter(Context context, List<SelectItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Clears every item's flag before setting the one at position, so afterwards exactly one item
     * is selected. The position must be a valid index, otherwise get throws. Example: with three
     * items, calling selectItem(2) leaves only the third item flagged and then redraws the list.
     */
    public void selectItem(int position) {
        for (SelectItem item : items) {
            item.setSelected(false);
        }
        items.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated and given a holder; reused rows take their holder back from the
        // tag and skip the findViewById calls.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.option_list_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SelectItem item = items.get(position);
        viewHolder.titleView.setText(item.getLabel());
        // Both branches set the background, text color and icon visibility, because a reused view
        // still carries the look of the row it showed before.
        if(item.isSelected()) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.select_bg));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.course_time));
            viewHolder.iconView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }
}
