package app.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.imageload.ImageLoader;

/**
 * Loads the images of Html.fromHtml text (the src of each img tag) with Glide. getDrawable
 * returns an empty placeholder at once; when the image arrives it is put into the placeholder,
 * sized to fit the available width, and the TextView lays its text out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;
    /**
     * Horizontal space in dp that the row takes beside the text. 0 means the text view's own
     * width is used (or the screen width while it has not been laid out yet).
     */
    private final int reservedWidthDp;

    public HtmlImageGetter(TextView textView) {
        this(textView, 0);
    }

    /**
     * For text views that are bound before they are laid out (list rows): images are fitted into
     * the screen width less reservedWidthDp.
     */
    public HtmlImageGetter(TextView textView, int reservedWidthDp) {
        this.textView = textView;
        this.reservedWidthDp = reservedWidthDp;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        if (TextUtils.isEmpty(source)) {
            return urlDrawable;
        }
        Glide.with(textView).asBitmap().load(ImageLoader.normalizeUrl(source)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float density = textView.getResources().getDisplayMetrics().density;
                // Image pixels are treated as CSS pixels, i.e. dp, and shrunk to the available width.
                int width = Math.round(resource.getWidth() * density);
                int height = Math.round(resource.getHeight() * density);
                int maxWidth = getMaxWidth();
                if (maxWidth > 0 && width > maxWidth) {
                    height = Math.round(height * (maxWidth / (float) width));
                    width = maxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView measure the new image size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private int getMaxWidth() {
        int screenWidth = textView.getResources().getDisplayMetrics().widthPixels;
        if (reservedWidthDp > 0) {
            float density = textView.getResources().getDisplayMetrics().density;
            return screenWidth - Math.round(reservedWidthDp * density);
        }
        int viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return viewWidth > 0 ? viewWidth : screenWidth;
    }

    /**
     * Empty until the image has loaded, then draws it.
     */
    public static class UrlDrawable extends Drawable {
        public Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
