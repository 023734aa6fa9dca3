package com.teltevex.hrss.student.module.exam.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text through its own centred StaticLayout instead of the normal TextView drawing.
 */
public class CenterTextView extends AppCompatTextView {

    public StaticLayout layout;
    public TextPaint paint;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here because StaticLayout wraps at a fixed width, which is only known once the
        // view has a size.
        buildLayout();
    }

    public final void buildLayout() {
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        // Text, size and colour are copied when the layout is built, so it is rebuilt before each
        // draw.
        layout = new StaticLayout(getText(), paint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1f, 0, false);
    }

    @Override
    public void onDraw(Canvas c) {
        // super.onDraw is not called, so only this layout is drawn. It is rebuilt first so the
        // current text, size and colour are used.
        buildLayout();
        layout.draw(c);
    }
}
