/*
 * Compound item view for a home-screen study entry. The attribute constructors inflate a fixed
 * layout into this FrameLayout and keep references to its title, status, time and icon children,
 * which bindData fills in a single call.
 */
package com.teltevex.hrss.student.module.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;

/**
 * 首页“立即学习”模块项
 *
 */
public class HomeImmediateStudyItemView extends FrameLayout {

    public TextView titleView;
    public TextView statusView;
    public TextView timeView;
	public AutoLeftImageView iconView;

    /**
     * Only the attribute constructors inflate the layout and look up the child views.
     */
    public HomeImmediateStudyItemView(Context context) {
        super(context);
    }

    public HomeImmediateStudyItemView(Context context, AttributeSet attrs) {
        // Passes a fixed default style attribute so that XML inflation goes through the
        // three-argument constructor.
        this(context, attrs, 2130903103);
    }

    public HomeImmediateStudyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.autoHomeTrainingView,
                defStyleAttr,
                0);
        a.recycle();

        // Attaches the inflated layout directly under this view, which lets the findViewById calls
        // below locate its children.
        LayoutInflater.from(context).inflate(2131427518, this);

        titleView = findViewById(2131231927);
        statusView = findViewById(R.id.tv_train_ststus);
        timeView = findViewById(R.id.tv_date);
		iconView = findViewById(2131230911);
    }

    public void setStatusColor(int color) {
        statusView.setTextColor(color);
    }

    public void bindData(String iconUrl, String name, String trainStatus, String date) {
		// Passes false and null as the extra arguments, unlike the training item view, which
		// passes the training's new flag.
		iconView.setContentWithNote(iconUrl, false, null);
		titleView.setText(name);
        statusView.setText(trainStatus);
        timeView.setText(date);
    }
}
