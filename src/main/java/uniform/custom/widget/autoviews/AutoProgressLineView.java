/*
 * Compound view that stacks a RatingBar and a horizontal ProgressBar from auto_line_progress_view,
 * taking the star count and the progress from XML attributes, each with a default of 5.
 */
package uniform.custom.widget.autoviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.teltevex.hrss.student.R;

/**
 * 带状态进度条带进度的进度条
 */

public class AutoProgressLineView extends FrameLayout {

    public RatingBar ratingBar;
    public ProgressBar progressBar;

    public int starCount;
    public int progress;


    public AutoProgressLineView(Context context) {
        // This constructor inflates nothing, so ratingBar and progressBar stay null when the view
        // is built from code this way.
        super(context);
    }

    public AutoProgressLineView(Context context, AttributeSet attrs) {
        // Passes autoProgressBarHorizontalViewStyle as the default style attribute.
        this(context, attrs, R.attr.autoProgressBarHorizontalViewStyle);
    }

    public AutoProgressLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 关联自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarHorizontalView, defStyleAttr, 0);
        starCount = array.getInt(R.styleable.ProgressBarHorizontalView_RatingBarnumStars, 5);
        progress = array.getInt(R.styleable.ProgressBarHorizontalView_ProgressBarProgress, 5);
        // The values are copied out before the TypedArray is recycled, and it must not be read
        // afterwards.
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.auto_line_progress_view, this);

        ratingBar = findViewById(R.id.rating);
        progressBar = findViewById(R.id.progress_bar_h);

        // 赋上默认属性
        ratingBar.setNumStars(starCount);
        // The boolean animates the change; this overload needs API level 24 or later.
        progressBar.setProgress(progress,true);
    }
}
