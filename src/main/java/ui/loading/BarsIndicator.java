/*
 * Draws one rounded bar per delays entry, each scaled vertically by its scales value about the
 * view's bottom edge. Spacing uses a ninth of the width as the unit u, and bar i's right edge sits
 * at (3i + 2)u, so a width of 900 puts bars at 200, 500 and 800. createAnimators returns null
 * here, which makes performAction return immediately.
 */
package ui.loading;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * 自定义Loading动画类
 *
 */
public class BarsIndicator extends LoadingIndicator {
    public float[] scales = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
    public int[] delays;

    public BarsIndicator(int[] delays) {
        this.delays = delays;
    }

    @Override
    public void draw(Canvas canvas,  Paint paint) {
        float itemHeight = this.getViewWidth() / 9;
        float translationY = this.getViewHeight() + 4;

        for(int i = 0; i < this.delays.length; ++i) {
            canvas.save();
            canvas.translate((i + 1) * 2 * itemHeight + i * itemHeight, translationY);
            canvas.scale(1.0F, this.scales[i]);
            RectF rect = new RectF(-itemHeight - 1.0F, -this.getViewHeight() - 1, 1.0F, 1.0F);
            canvas.drawRoundRect(rect, 8.0F, 8.0F, paint);
            canvas.restore();
        }

    }

    @Override
    public List<Animator> createAnimators() {
        return null;
    }
}
