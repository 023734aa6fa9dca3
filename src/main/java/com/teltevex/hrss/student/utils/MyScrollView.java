/*
 * Lets a vertical ScrollView hand mostly horizontal drags to its children, and reports scroll
 * position changes to one optional listener. During a gesture, onInterceptTouchEvent adds up the
 * absolute horizontal and vertical movement since ACTION_DOWN. It declines to intercept while the
 * horizontal total is larger; otherwise ScrollView decides as usual.
 */
package com.teltevex.hrss.student.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 描述：重写的ScrollView，修复可能出现的滑动冲突问题
 */
public class MyScrollView extends ScrollView {
    // 滑动距离及坐标
    public float horizontalDistance, verticalDistance, lastX, lastY;
    /**
     * Null until set; onScrollChanged then does only ScrollView's own work.
     */
    public OnScrollChangeListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN的时候不能拦截，
                // 否则所有的事件都到不了子View
                verticalDistance = 0;
                horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                // Absolute steps are summed, so back-and-forth movement still counts: moves of 8,3
                // then 2,9 give totals of 8 and 3, leaving the first move to the child, then 10
                // and 12, so ScrollView decides.
                horizontalDistance += Math.abs(curX - lastX);
                verticalDistance += Math.abs(curY - lastY);

                lastX = curX;
                lastY = curY;

                if (horizontalDistance > verticalDistance) {
                    // 水平方向的位移大，不拦截，事件交给子View处理
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * 滚动监听器
     */
    public interface OnScrollChangeListener {
        /**
         * 滚动回调方法
         * @param view      ScrollView
         * @param x         x轴位移量
         * @param y         y轴位移量
         * @param oldx      上一滑动坐标的x
         * @param oldy      上一滑动坐标的y
         */
        void onScrollChange(MyScrollView view, int x, int y, int oldx, int oldy);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }
}
