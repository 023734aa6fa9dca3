/*
 * A ViewPager whose two-argument setCurrentItem always jumps straight to the page without a scroll
 * animation, whatever flag the caller passes.
 */
package com.teltevex.hrss.student.module.exam.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem (int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem (int item) {
        // Passes straight to ViewPager's own one-argument version.
        super.setCurrentItem(item);
    }
}
