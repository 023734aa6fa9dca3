/*
 * Empty-state panel that inflates a layout holding an image and a text into itself, and exposes
 * both views for callers to fill.
 */
package com.teltevex.hrss.student.module.study.autoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

public class AutoEmptyView extends FrameLayout {
    public ImageView imageView;
    public TextView textView;

    /**
     * Only the attribute constructors inflate the layout; a view built with this one keeps
     * imageView and textView null.
     */
    public AutoEmptyView(Context context) {
        super(context);
    }



    public AutoEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoEmptyViewStyle);
    }

    public AutoEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled attributes are obtained and recycled without any value being read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StudyEmptyLayout, defStyleAttr, 0);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.merge_study_empty_view, this);
        imageView = (ImageView) findViewById(R.id.empty_img);
        textView = (TextView) findViewById(R.id.empty_text);
    }

}
