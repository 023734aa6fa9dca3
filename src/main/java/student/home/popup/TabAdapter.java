/*
 * Recycler adapter built on BaseQuickAdapter that shows each SelectItem's label in a tab row.
 * Exactly one row is highlighted: the one at the adapter's selectedPosition, not an item whose own
 * flag is set. The highlight uses the theme text color and fake bold; other rows use plain color
 * and normal weight.
 */
package student.home.popup;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {
    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until the position is set.
     */
    public int selectedPosition = 0;

    public TabAdapter(List<SelectItem> items, Context context) {
        super(R.layout.list_item_header_tab, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SelectItem item) {
        TextView textView = baseViewHolder.findView(R.id.title);
        textView.setText(item.getLabel());
        // Compares against the holder's adapter position, so the highlight follows the row index
        // whatever item sits there.
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            applySelectedStyle(textView);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.course_time));
            clearSelectedStyle(textView);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the old highlight is cleared and the new one is drawn in a single
        // pass.
        notifyDataSetChanged();
    }

    public final void applySelectedStyle(TextView textView) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }

    public final void clearSelectedStyle(TextView textView) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
    }
}
