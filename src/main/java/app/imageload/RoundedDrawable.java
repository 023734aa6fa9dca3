/*
 * Paints a bitmap, optionally rescaled, through a shader as either a circle or a rounded
 * rectangle. The constructors decode a resource or take a bitmap and precompute size and
 * circleRadius. setShape and setCornerRadius pick the outline, and setBounds supplies the
 * rectangle used in rounded mode.
 */
package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends Drawable {
    public RectF bounds;
    /**
     * In pixels; the default applies until setCornerRadius converts a dp value.
     */
    public int cornerRadius = 30;
    public Paint paint;
    // 2 draws a circle, any other value a rounded rectangle
    public int shape = 2;
    public Bitmap bitmap;
    /**
     * Half of size, the shorter bitmap side, so the circle fits that side.
     */
    public int circleRadius;
    public int size;

    public RoundedDrawable(Context context, int bgId) {
        this(BitmapFactory.decodeResource(context.getResources(), bgId), 0, 0);
    }

    public RoundedDrawable(Context context, int bgId, int width, int height) {
        this(BitmapFactory.decodeResource(context.getResources(), bgId), width, height);
    }

    public RoundedDrawable(Bitmap source, int width, int height) {
        // A zero width keeps the source as is; otherwise it is scaled to width by height. Example:
        // a 200x100 source with 100 and 100 scales by 0.5 and 1.0 into a 100x100 bitmap.
        if (width != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(((float) width) / ((float) source.getWidth()), ((float) height) / ((float) source.getHeight()));
            this.bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } else {
            this.bitmap = source;
        }
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setShader(new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.size = Math.min(this.bitmap.getWidth(), this.bitmap.getHeight());
        this.circleRadius = this.size / 2;
    }

    public void setCornerRadius(int radius) {
        // Converts dp to pixels with the system density, truncating; example: 10 at density 2.75
        // gives 27.
        this.cornerRadius = (int) (((float) radius) * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.shape == 2) {
            // The circle sits at the top-left of the canvas, centred at size/2, whatever the
            // bounds.
            canvas.drawCircle((float) (this.size / 2), (float) (this.size / 2), (float) this.circleRadius, this.paint);
        } else {
            // bounds exists only after setBounds, so rectangle mode needs its bounds set before
            // drawing.
            canvas.drawRoundRect(this.bounds, (float) this.cornerRadius, (float) this.cornerRadius, this.paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Circle mode reports a square of the shorter side; rectangle mode reports the bitmap's
        // own size.
        if (this.shape == 2) {
            return this.size;
        }
        return this.bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (this.shape == 2) {
            return this.size;
        }
        return this.bitmap.getWidth();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the rounded outline leaves transparent pixels.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Keeps a float copy for drawRoundRect, replaced on every bounds change.
        this.bounds = new RectF((float) left, (float) top, (float) right, (float) bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
