/*
 * Draws an animated pulse-bars loading indicator, 45dp square unless the parent fixes the size.
 * Construction reads the style and color attributes, builds a filled anti-aliased paint, then
 * creates the indicator, whose alphas depend on the style. The animation follows the view's life:
 * the first layout runs initAnimators, a later attach starts it only once laid out, detaching
 * cancels it, and hiding or showing ends or starts it. Each onDraw hands the canvas and the shared
 * paint to the indicator.
 */
package com.teltevex.hrss.student.utils.livingindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.teltevex.hrss.student.R;

import ui.loading.LoadingIndicator;
import ui.loading.PulseBarsIndicator;

/**
 * 描述：加载中控件
 */
public class SLoadingIndicatorView extends View {
    public int style;
    public int color;
    public Paint paint;
    public LoadingIndicator indicator;
    /**
     * Set by the first onLayout; until then onAttachedToWindow does not start the animation.
     */
    public boolean laidOut;

    public SLoadingIndicatorView(Context context) {
        super(context);
        initAttributes(null,0);
    }
    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }
    public SLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Runs from the constructor through initAttributes, so style must already be read. Style 3
     * creates its own indicator, and every other style uses the style 4 indicator.
     */
    public final void initIndicator() {
        switch (style) {
           case 3:
               int[] alphas = new int[3];
               // Runs onMeasure with no limits, so the view has its 45dp measured size before the
               // indicator is built.
               measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
               for(int i = 0; i < 3; i++){
                   // The int cast applies before the multiplication: Math.random()*4+1 lies in
                   // [1,5), truncates to 1 to 4, and gives 100 to 400 in steps of 100; for example
                   // 0.6 gives 3.4, then 3, then 300.
                   int alpha = (int)(Math.random()*4 + 1)*100;
                   alphas[i] = alpha;
               }
               indicator = new PulseBarsIndicator(alphas);
               bringToFront();
               break;
            case 4:
            default:
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int[] alphasm = {200,100,300};
                indicator = new PulseBarsIndicator(alphasm);
                bringToFront();

                break;
        }
        indicator.setView(this);
    }
    public final int dpToPx(int dp) {
        // Truncates rather than rounds: 45dp at density 1.5 is 67.5 and becomes 67 pixels.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }

    public void drawIndicator(Canvas canvas) {
        indicator.draw(canvas, paint);
    }
    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SLoadingIndicatorView);

        // Style defaults to 0, which initIndicator handles in its default branch; color defaults
        // to the text_name color resource.
        style = a.getInt(0, 0);
        color = a.getColor(1, getResources().getColor(R.color.text_name));

        a.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Called last because it reads style, and the paint must exist before the first draw.
        initIndicator();
    }

    public final int measureDimension(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Example with a desired 135 pixels: EXACTLY 200 gives 200, AT_MOST 100 gives 100, and
        // UNSPECIFIED keeps 135.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                // Parent says we can be as big as we want.
                result = size;
        }
        return result;
    }

    public void startIndicator() {
        indicator.initAnimators();
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (laidOut) {
            indicator.performAction(LoadingIndicator.AnimationAction.START);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        indicator.performAction(LoadingIndicator.AnimationAction.CANCEL);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout initializes the animators; later layouts do nothing here.
        if (!laidOut) {
            laidOut = true;
            startIndicator();
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = dpToPx(45);
        int desiredHeight = dpToPx(45);
        int width = measureDimension(desiredWidth, widthMeasureSpec);
        int height = measureDimension(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current visibility again is ignored, so repeated calls send no END or START;
        // GONE and INVISIBLE both end the animation.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                indicator.performAction(LoadingIndicator.AnimationAction.END);
            } else {
                indicator.performAction(LoadingIndicator.AnimationAction.START);
            }
        }
    }
}
