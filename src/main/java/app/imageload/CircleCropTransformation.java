/*
 * Glide bitmap transformation that draws the source bitmap into a same-sized ARGB_8888 bitmap
 * clipped to a rounded rectangle. The corner radius is the given dp value converted to pixels. The
 * disk cache key includes the rounded pixel radius, so different radii cache separately. transform
 * uses the instance radius, while the public two-argument circleCrop uses whichever radius the
 * latest constructor stored.
 */
package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
    /**
     * Both fields are static, so each construction replaces the radius and key used by the
     * static circleCrop method; each instance keeps its own copies below.
     */
    public static byte[] cacheKey;
    public static float radius;
    private final byte[] instanceCacheKey;
    private final float instanceRadius;

    public CircleCropTransformation(Context context, int radiusDp) {
        // Uses the system display density, not the passed context; example: 8 dp at density 2.0
        // gives 16.0 px and a key of the class name followed by 16.
        radius = ((float) radiusDp) * Resources.getSystem().getDisplayMetrics().density;
        cacheKey = (CircleCropTransformation.class.getName() + Math.round(radius)).getBytes(Key.CHARSET);
        instanceRadius = radius;
        instanceCacheKey = cacheKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(instanceCacheKey);
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return circleCrop(pool, bitmap, instanceRadius);
    }

    public static Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        return circleCrop(pool, bitmap, radius);
    }

    private static Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) {
            return null;
        }
        // The output keeps the source size and ignores outWidth and outHeight; a new bitmap is
        // made only when the pool returns null.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels at their own positions, so the round-rect fill
        // reproduces the image with its corners cut away.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }
}
