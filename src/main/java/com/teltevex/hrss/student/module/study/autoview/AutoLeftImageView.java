/*
 * List-row view showing a picture loaded from a URL, with status, note and expired labels beside
 * it. Callers pick one of two display modes. setContent or setContentWithNote shows the content
 * block with an optional note. setExpiredContent hides that block and shows at most the expired
 * label. Both modes restyle expiredText on each call, so whichever ran last decides its look.
 */
package com.teltevex.hrss.student.module.study.autoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

import app.imageload.ImageLoader;

public class AutoLeftImageView extends FrameLayout {
    /**
     * Corner radius passed to the image loader on every load.
     */
    public int imageRadius = 8;
    public ImageView leftImage;
    public TextView statusText, noteText, expiredText;
    public LinearLayout contentLayout;

    /**
     * This constructor does not inflate the layout, so all view fields stay null; the setters need
     * one of the attribute constructors, which inflate it.
     */
    public AutoLeftImageView(Context context) {
        super(context);
    }


    public void setContent(String content,  boolean ifStatus) {
        setContentWithNote(content, ifStatus,null);
    }

    public void setContentWithNote(String content, boolean ifStatus, String note) {
        // An empty URL skips loading and leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(content))
            ImageLoader.getInstance().loadUrlForView(getContext(), content, leftImage, imageRadius);
        // In status mode the note goes to noteText and expiredText is hidden; otherwise the
        // content block is hidden and a non-empty note appears in expiredText with the note color
        // and background.
        if(ifStatus){
            contentLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            expiredText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(note)) {
                noteText.setVisibility(View.GONE);
            } else {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(note);
            }
        }else {
            contentLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(note)) {
                expiredText.setVisibility(View.GONE);
            } else {
                expiredText.setTextColor(getResources().getColor(R.color.bg_80696f));
                expiredText.setBackgroundResource(R.drawable.shape_find_line_color_access);
                expiredText.setVisibility(View.VISIBLE);
                expiredText.setText(note);
            }
        }
    }

    public void setExpiredContent(String img, boolean ifExpired) {
        ImageLoader.getInstance().loadUrlForView(getContext(), img, leftImage, imageRadius);
        contentLayout.setVisibility(View.GONE);
        // When not expired, the label is hidden entirely; when expired, it shows a fixed label
        // with its own color and background.
        if (!ifExpired) {
            expiredText.setVisibility(View.GONE);
        } else {
            expiredText.setVisibility(View.VISIBLE);
            expiredText.setText("已过期");

                expiredText.setTextColor(getResources().getColor(R.color.bg_ff3305));
                expiredText.setBackgroundResource(R.drawable.shape_find_out_date_icon);

        }
    }

    public AutoLeftImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoImageViewStyle);
    }

    public AutoLeftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.autoStudyLeftImageView, defStyleAttr, 0);
        boolean isFail = typedArray.getBoolean(R.styleable.autoStudyLeftImageView_isFail,false);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.merge_study_left_image, this);
        leftImage = (ImageView) findViewById(R.id.imageView);
        statusText = (TextView) findViewById(R.id.statusTv);
        noteText = (TextView) findViewById(R.id.noteTv);
        expiredText = (TextView) findViewById(R.id.expiredTv);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

}
