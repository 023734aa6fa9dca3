/*
 * Pager adapter over a list of views built in advance, where each page is the view at that
 * position. Pages are added to the container when created and removed when destroyed. A page is
 * matched to its key by reference.
 */
package student.home.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * getCount reads this list directly, so the pager must be told about any change through
     * notifyDataSetChanged.
     */
    public ArrayList<View> views;

    public BannerPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A View can have only one parent, so this relies on the pager destroying a page before it
        // creates that page again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
