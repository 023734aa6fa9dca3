/*
 * Header row for the home menu that inflates its own layout and, from XML attributes, sets its
 * title and shows or hides a divider and a badge.
 */
package com.teltevex.hrss.student.module.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

public class AutoHomeHeaderView extends FrameLayout {

    public boolean showDivider;
    public boolean showBadge;
    public String title;
    public TextView titleView;
    public TextView badgeView;
    public View dividerView;

    /**
     * Only calls super, so no layout is inflated and the title, badge and divider fields stay
     * null.
     */
    public AutoHomeHeaderView(Context context) {
        super(context);
    }

    public AutoHomeHeaderView(Context context, AttributeSet attrs) {
        // Takes its default style from the theme attribute autoHomeHeaderViewStyle.
        this(context, attrs, R.attr.autoHomeHeaderViewStyle);
    }

    public AutoHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoHomeHeaderView, defStyleAttr, 0);
        // Indexes 0, 1 and 2 follow the attribute order of the autoHomeHeaderView styleable. Both
        // flags default to false, so the divider and badge stay hidden unless set, and a missing
        // title is null, which leaves the text empty.
        showDivider = typedArray.getBoolean(0, false);
        showBadge = typedArray.getBoolean(1, false);
        title = typedArray.getString(2);
        // Recycled before inflation because nothing after this line reads the array.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.item_home_menu_head,this);
        titleView = findViewById(R.id.tv_title);
        badgeView = findViewById(R.id.tv_badge);
        dividerView = findViewById(R.id.divider);

        dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        badgeView.setVisibility(showBadge ? VISIBLE : GONE);
        titleView.setText(title);

    }
}
