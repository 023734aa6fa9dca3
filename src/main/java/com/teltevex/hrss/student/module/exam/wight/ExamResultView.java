/*
 * Draws a score gauge: a faint track arc, a gradient arc over it whose length shows the current
 * progress, and the formatted score with a symbol centred near the bottom. setProgress clamps the
 * value, converts it into degrees of the arc and starts an animation that rewrites animatedSweep
 * on every frame and invalidates, so onDraw paints the latest angle. The geometry comes from the
 * view width, strokeWidth, startAngle and sweepAngle, whose defaults are read from XML attributes
 * by the two-argument constructor. One Paint is shared by both arcs, so the order of the draw
 * steps matters.
 */
package com.teltevex.hrss.student.module.exam.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.teltevex.hrss.student.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ExamResultView extends View {

    public Context context;
    public Paint paint = new Paint();
    public int progressColor;//进度条颜色
    public float startAngle;//圆弧起始角度，如果要让圆弧显示在正上方，这里的值需要设置为：-180
    public float sweepAngle;//圆弧扫过的角度,一个整圆的角度是360
    public int strokeWidth;//圆弧画笔宽度
    public RectF arcRect = new RectF();//圆弧外切矩形
    /**
     * Holds the arc length in degrees, not the raw progress: setProgress converts the value before
     * storing it, and the animator writes frame values here.
     */
    public float animatedSweep;//当前进度
    public long animDuration = 1000;//动画执行时间
    public double maxProgress;//最大进度值
    public String scoreSymbol = "%";
    public String scoreText = "";

    public int[] gradientColors = new int[]{Color.parseColor("#6899FF"), Color.parseColor("#3760FF")};//渐变色数组



    public ExamResultView(Context context) {
        super(context);
        this.context = context;
    }

    public ExamResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public ExamResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** dp转化为px */
    public static int dp2px(Context context, float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 gives
        // 22.5 + 0.5 = 23px.
        return (int)(dp * scale + 0.5f);
    }

    public final void initAttributes(AttributeSet attrs){

        // Attributes are read by their index in the styleable array. When an attribute is absent,
        // strokeWidth falls back to 15dp, startAngle to -180, sweepAngle to 180, animatedSweep to
        // 200 and maxProgress to 100.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExamResultActivityView);
        array.getInt(12, Color.parseColor("#97A3E6"));
        array.getDimension(13,80f);
        strokeWidth = array.getInteger(10,dp2px(context,15f));
        progressColor = array.getColor(9, Color.parseColor("#5172f6"));
        array.getColor(8, Color.parseColor("#4773FF"));
        startAngle = array.getFloat(11,-180f);
        sweepAngle = array.getFloat(0,180f);
        array.getFloat(7,12f);
        animatedSweep = array.getFloat(6,200f);
        maxProgress = array.getInteger(3,100);
        array.getString(2);
        array.getInteger(5,100);
        array.recycle();

    }

    public void setFirstText(String firstText){

    }

    public static int withAlpha(float alpha, int color) {
        // Alpha is clamped to 0..1, scaled to 0..255 and truncated into the top byte, while the
        // colour's RGB bits are kept: 0.1 gives 25, because 25.5 is truncated.
        alpha = Math.min(1.0f, Math.max(0f, alpha));
        return ((int) (alpha * 255.0f) << 24) | (color & 0x00FFFFFF);
    }


    public void drawBackgroundArc(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(withAlpha(0.1f, progressColor));
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
    }

    /**
     * 绘制渐变进度圆弧
     */

    public void drawProgressArc(Canvas canvas) {
        // Stroke width is not set here; the arc uses the width that drawBackgroundArc set on the
        // shared paint earlier in onDraw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //创建根据当前度进度显示的渐变圆弧
        final SweepGradient shader = new SweepGradient(canvas.getWidth()/2, canvas.getHeight()/2,
                gradientColors,null);
        Matrix matrix = new Matrix();
        // A sweep gradient starts at the 3 o'clock direction. Rotating it by -270 degrees about
        // the canvas centre, the same turn as +90, moves where the colour ramp begins.
        matrix.setRotate(-270, canvas.getWidth() / 2, canvas.getHeight() / 2);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        canvas.drawArc(arcRect, startAngle, animatedSweep, false, paint);

        // The shader is cleared so the next use of the shared paint, the background arc of the
        // next frame, draws in a plain colour.
        paint.setShader(null);

    }

    public final void drawScoreText(Canvas canvas,float units){

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(progressColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(dp2px(context,48));

        // Width of the whole label: the score at 48dp, the symbol at 16dp and a 4dp gap. The score
        // starts half of this width left of the centre, and both baselines sit 20dp above the
        // bottom edge.
        float totle = measureTextWidth(scoreText,dp2px(context,48)) + measureTextWidth(scoreSymbol,dp2px(context,16)) + dp2px(context,4f);

        canvas.drawText(scoreText, units - (totle/2),getHeight() - dp2px(context,20f),textPaint);

        textPaint.setColor(Color.parseColor("#767689"));
        textPaint.setTextSize(dp2px(context,16));
        textPaint.setTypeface(Typeface.DEFAULT);
        // The symbol starts half the score's width right of the centre: with centre 150, score
        // width 100 and total 124, the score runs from 88 to 188 and the symbol starts at 200.
        canvas.drawText(scoreSymbol,  units+(measureTextWidth(scoreText,dp2px(context,48))/2) ,getHeight() - dp2px(context,20f),textPaint);

    }

    public final float measureTextWidth(String content,float textSize){
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect rect= new Rect();
        paint.getTextBounds(content, 0, content.length(), rect);
        return rect.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc rect is a square inset by strokeWidth on each side and sized from the width
        // only: width 300 and strokeWidth 45 give (45,45) to (255,255). Odd widths lose one pixel
        // because units comes from integer halving.
        int units = getWidth() / 2;
        arcRect.left = strokeWidth;
        arcRect.top = strokeWidth;
        arcRect.right = units * 2 - strokeWidth;
        arcRect.bottom = units * 2 - strokeWidth;
        //绘制我们的圆弧
        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
        drawScoreText(canvas,units);

    }

    public void setAnimTime(long animTime){
        this.animDuration = animTime;
    }

    /**
     * 设置最大进度值
     * @param maxProgress：最大进度值
     */
    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * 设置当前进度，超过最大进度值时按最大进度值显示
     */
    public void setProgress(double currentProgress) {
        if (currentProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        }
        if (currentProgress > maxProgress) {//大于最大进度值时，按照最大进度值显示
            currentProgress = maxProgress;
        }
        animatedSweep = (float) currentProgress;//当前的进度
        float v = animatedSweep / (float) maxProgress;
        // Progress becomes degrees, truncated to a whole number: 75 of 100 with a sweep of 180
        // gives 135. When maxProgress is 0, the clamped 0/0 is NaN and the int cast yields 0.
        animatedSweep = (int) (sweepAngle * v);
        scoreText = formatScore(currentProgress);
        //动画显示进度条进度
        animateProgress(0, animatedSweep);
    }

    /**
     * Uses the default locale, at most two decimals rounded half up, and no grouping: 85.456
     * becomes "85.46", 90.0 becomes "90" and 1234.5 stays "1234.5".
     */
    public final String formatScore(Double score){
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setGroupingUsed(false);//去除千分位
        nf.setMaximumFractionDigits(2);   //保留2位小数
        return nf.format(score);
    }

    public final void animateProgress(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(animDuration);
        animator.setTarget(animatedSweep);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame overwrites the angle with the interpolated value and redraws, so
                // setAnimTime must come before setProgress to change the speed.
                animatedSweep = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 设置进度条颜色
     * @param progressColor：设置进度条颜色
     */
    public void setProgressColor(int progressColor){
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 设置渐变色
     */
    public void setGradientColors(String start , String end) {
        // Color.parseColor throws IllegalArgumentException for an unknown string. No invalidate
        // follows, so the new colours appear at the next redraw.
        this.gradientColors = null;
        this.gradientColors = new int[]{Color.parseColor(start), Color.parseColor(end)};
    }

    public void setScoreSymbol(String scoreSymbol){
        this.scoreSymbol = scoreSymbol;
        invalidate();
    }




}
