/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the right edge, with gaps read from styled attributes. onMeasure counts rows the same way and
 * sets the height to rows times the first child's height plus the gaps between rows, and onLayout
 * places each child on its row. Both assume every child has the same height. setLables fills the
 * layout with one inflated TextView per string.
 */
package com.teltevex.hrss.student.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

import java.util.List;

public class StudyTextLineBreakLayout extends ViewGroup {
    public int horizontalSpacing;
    public int verticalSpacing;

    public StudyTextLineBreakLayout(Context context) {
        this(context, null);
    }

    public StudyTextLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public StudyTextLineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StudyLineBreakLayout);
        // Reads the first two entries of the styleable array as pixel sizes, each defaulting to 10
        // pixels.
        horizontalSpacing = ta.getDimensionPixelSize(0, 10);
        verticalSpacing = ta.getDimensionPixelSize(1, 10);
        ta.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int line = 0;
        View child;

        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int right = x + width;
            // bottom edge of the child in the current line
            int top = (height + verticalSpacing) * line + height;

            if (right > r - l - horizontalSpacing) {
                x = 0;
                line++;
                right = x + width;
                top = (verticalSpacing + height) * line + height;
            }

            child.layout(x, top - height, right, top);
            x = right + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The mode is read from the height spec: with EXACTLY the given height is kept, otherwise
        // rows are counted.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            int count = getChildCount();

            if (count <= 0) {
                height = 0;
            } else {
                int left = layoutWidth;
                int line = 1;

                for (int i = 0; i < count; i++) {
                    int width = getChildAt(i).getMeasuredWidth();
                    if (left - horizontalSpacing >= width) {
                        left = left - width;
                    } else {
                        line++;
                        left = layoutWidth - width;
                    }

                    left = left - horizontalSpacing;
                }

                height = getChildAt(0).getMeasuredHeight() * line + verticalSpacing * (line - 1);
            }
        }

        setMeasuredDimension(layoutWidth, height);
    }

    public void setLables(List<String> lables) {
        if (lables == null) {
            return;
        }

        // A null or empty list keeps the current children; any other list replaces all of them.
        if (lables.size() > 0) {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TextView tv_lable;
            for (String lable : lables) {
                tv_lable = (TextView) inflater.inflate(R.layout.item_study_tag, null);
                tv_lable.setText(lable);
                addView(tv_lable);
            }
        }
    }

}
