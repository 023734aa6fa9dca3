/*
 * Glide helpers that load a resource or URL as a bitmap into an ImageView, with corners rounded by
 * CircleCropTransformation. While loading, and on error, the view shows a cached RoundedDrawable
 * built from the default background. These placeholders are shared across calls through the static
 * drawableCache, keyed by background resource, plus the view's layout size for the ForView
 * variants. URLs pass through normalizeUrl first, and each rounded loader catches and prints any
 * Throwable raised while building or starting its request. One shared instance is reached through
 * getInstance.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.teltevex.hrss.student.R;

public class ImageLoader {
    /**
     * Holds one drawable per key; each lookup then sets the corner radius on that shared object,
     * so the latest caller's radius is the one it keeps.
     */
    public static Map<String, RoundedDrawable> drawableCache = new HashMap<>();

    /**
     * The JVM creates instance on first access to this holder class, lazily and only once.
     */
    public static class InstanceHolder {
        public static final ImageLoader instance = new ImageLoader(null);

        public static ImageLoader getInstance() {
            return instance;
        }
    }

    public ImageLoader() {
    }

    public ImageLoader(ImageTarget target) {
        this();
    }

    // Prepends an http scheme when the string is not a valid URL.
    public static String normalizeUrl(String url) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // The URL constructor throws for a missing or unknown scheme, which selects the prefix
            // branch.
            new URL(url);
            return url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A scheme-relative string that starts with two slashes gets only the scheme and
            // colon; any other string gets the scheme with both slashes, so neither ends up with
            // four slashes.
            if (url.startsWith("//")) {
                return "http:" + url;
            }
            return "http://" + url;
        }
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    public RoundedDrawable getRoundedDrawable(Context context, int radius) {
        // The key is just the background resource id as a string, so every caller shares one
        // drawable, whatever the context or radius.
        RoundedDrawable roundedDrawable = drawableCache.get(getDefaultBackground() + "");
        if (roundedDrawable == null) {
            roundedDrawable = new RoundedDrawable(context, getDefaultBackground());
            drawableCache.put(getDefaultBackground() + "", roundedDrawable);
        }
        // The radius is in dp and is converted by setCornerRadius; shape 1 selects the rounded
        // rectangle instead of the default circle.
        roundedDrawable.setCornerRadius(radius);
        roundedDrawable.setShape(1);
        return roundedDrawable;
    }

    public RoundedDrawable getRoundedDrawableForView(Context context, ImageView imageView, int radius) {
        // The image view must already have layout params, since their width and height are read
        // directly.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // The key adds the layout width and height; example: params of 120 by 80 give the resource
        // id followed by w=120h=80, and the drawable is scaled to 120 by 80.
        RoundedDrawable roundedDrawable = drawableCache.get(getDefaultBackground() + "w=" + width + "h=" + height);
        if (roundedDrawable == null) {
            roundedDrawable = new RoundedDrawable(context, getDefaultBackground(), width, height);
            drawableCache.put(getDefaultBackground() + "w=" + width + "h=" + height, roundedDrawable);
        }
        roundedDrawable.setCornerRadius(radius);
        roundedDrawable.setShape(1);
        return roundedDrawable;
    }

    public RequestBuilder buildResourceRequest(Context context, int resId, Drawable drawable) {
        // Placeholder and error both show the given drawable; DiskCacheStrategy.ALL caches both
        // source and transformed data.
        return Glide.with(context).asBitmap().load(resId).placeholder(drawable).error(drawable).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public RequestBuilder buildUrlRequest(Context context, String url, Drawable drawable) {
        RequestBuilder request = Glide.with(context).asBitmap();
        request.load(normalizeUrl(url));
        return (RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.placeholder(drawable)).error(drawable)).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public final int getDefaultBackground() {
        return R.drawable.default_bg;
    }

    public void loadResource(Context context, int resId, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawable = getRoundedDrawable(context, radius);
        try {
            // Each call constructs a new CircleCropTransformation, which also resets its static
            // radius to this call's value.
            buildResourceRequest(context, resId, roundedDrawable).apply(RequestOptions.bitmapTransform(new CircleCropTransformation(context, radius))).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    // A null bitmap is ignored, leaving whatever the view already shows.
                    if (this.view != null && bitmap != null) {
                        this.view.setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            // Exceptions from building or starting the request are printed and swallowed, so
            // callers never see them.
            th.printStackTrace();
        }
    }

    public void loadUrl(Context context, String url, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawable = getRoundedDrawable(context, radius);
        try {
            buildUrlRequest(context, normalizeUrl(url), roundedDrawable).apply(RequestOptions.bitmapTransform(new CircleCropTransformation(context, radius))).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (this.view != null && bitmap != null) {
                        this.view.setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void loadResourceForView(Context context, int resId, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawableForView = getRoundedDrawableForView(context, imageView, radius);
        try {
            buildResourceRequest(context, resId, roundedDrawableForView).apply(RequestOptions.bitmapTransform(new CircleCropTransformation(context, radius))).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (this.view != null && bitmap != null) {
                        this.view.setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void loadUrlForView(Context context, String url, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawableForView = getRoundedDrawableForView(context, imageView, radius);
        try {
            buildUrlRequest(context, normalizeUrl(url), roundedDrawableForView).apply(RequestOptions.bitmapTransform(new CircleCropTransformation(context, radius))).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap bitmap) {
                    if (this.view != null && bitmap != null) {
                        this.view.setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Like loadUrlForView, except that the caller's target decides how the bitmap reaches the
     * view.
     */
    public void loadUrlWithTarget(Context context, String url, ImageView imageView, int radius, BitmapImageViewTarget target) {
        RoundedDrawable roundedDrawableForView = getRoundedDrawableForView(context, imageView, radius);
        try {
            buildUrlRequest(context, normalizeUrl(url), roundedDrawableForView).apply(RequestOptions.bitmapTransform(new CircleCropTransformation(context, radius))).into(target);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Loads the resource resId (animated if it is a GIF) into imageView, showing placeholderResId
     * until it is ready.
     */
    public static void load(Context context, int resId, int placeholderResId, ImageView imageView) {
        // Unlike the other loaders, this applies no rounding, uses no shared placeholder and
        // catches no exceptions.
        Glide.with(context).load(resId).placeholder(placeholderResId).into(imageView);
    }
}
