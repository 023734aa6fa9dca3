/*
 * Generic click callback carrying the clicked view, its position and the item of type K.
 */
package app.ui.course;

import android.view.View;

public interface ItemClickListener<K> {
    void onItemClick(View view ,int position,K data);
}
