package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import d.b.a.i_2;
import d.b.a.n.n.j_2;
import d.b.a.r.f_2;
import d.b.a.r.j.b_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import service.imageload.R;

/**
 * Loads images into views with a rounded default-background placeholder. Placeholders are cached
 * by resource id, and the view variants also key on the view's layout size.
 */
public class ImageLoader {
    /**
     * Shared by all callers and never evicted, so entries live as long as the class.
     */
    public static Map<String, RoundedDrawable> drawableCache = new HashMap<>();

    /**
     * Holder idiom: the instance is created on first access, and JVM class initialisation makes
     * that happen once.
     */
    public static class InstanceHolder {
        public static final ImageLoader instance = new ImageLoader(null);

        public static ImageLoader getInstance() {
            return instance;
        }
    }

    public ImageLoader() {
    }

    /**
     * The target argument is not kept.
     */
    public ImageLoader(ImageTarget target) {
        this();
    }

    // Prepends an http scheme when the string is not a valid URL.
    public static String normalizeUrl(String url) {
        // null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            new URL(url);
            return url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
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
        // The key is the resource id as a decimal string.
        RoundedDrawable roundedDrawable = drawableCache.get(getDefaultBackground() + "");
        if (roundedDrawable == null) {
            roundedDrawable = new RoundedDrawable(context, getDefaultBackground());
            drawableCache.put(getDefaultBackground() + "", roundedDrawable);
        }
        // The cached instance is shared, so this radius and shape apply to every holder of it,
        // including earlier callers.
        roundedDrawable.setCornerRadius(radius);
        roundedDrawable.setShape(1);
        return roundedDrawable;
    }

    public RoundedDrawable getRoundedDrawableForView(Context context, ImageView imageView, int radius) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // The key is the id followed by "w=200h=100" for a 200x100 layout. A width of 0 stores an
        // unscaled bitmap.
        RoundedDrawable roundedDrawable = drawableCache.get(getDefaultBackground() + "w=" + width + "h=" + height);
        if (roundedDrawable == null) {
            roundedDrawable = new RoundedDrawable(context, getDefaultBackground(), width, height);
            drawableCache.put(getDefaultBackground() + "w=" + width + "h=" + height, roundedDrawable);
        }
        roundedDrawable.setCornerRadius(radius);
        roundedDrawable.setShape(1);
        return roundedDrawable;
    }

    public i_2 buildResourceRequest(Context context, int resId, Drawable drawable) {
        return (i_2) ((i_2) ((i_2) d.b.a.c_2.t(context).k().u0(resId).T(drawable)).i(drawable)).e(j_2.a);
    }

    public i_2 buildUrlRequest(Context context, String url, Drawable drawable) {
        i_2 request = d.b.a.c_2.t(context).k();
        // The url is normalized again here, so callers may pass raw strings.
        request.w0(normalizeUrl(url));
        return (i_2) ((i_2) ((i_2) request.T(drawable)).i(drawable)).e(j_2.a);
    }

    public final int getDefaultBackground() {
        return R.drawable.default_bg;
    }

    public void loadResource(Context context, int resId, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawable = getRoundedDrawable(context, radius);
        try {
            // Anything thrown while building or starting the request is logged and swallowed.
            buildResourceRequest(context, resId, roundedDrawable).a(f_2.h0(new CircleCropTransformation(context, radius))).p0(new b_2(imageView) {
                @Override
                public void p(Bitmap bitmap) {
                    // Nothing is set when either value is null.
                    if (this.b != null && bitmap != null) {
                        ((ImageView) this.b).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void loadUrl(Context context, String url, ImageView imageView, int radius) {
        RoundedDrawable roundedDrawable = getRoundedDrawable(context, radius);
        try {
            buildUrlRequest(context, normalizeUrl(url), roundedDrawable).a(f_2.h0(new CircleCropTransformation(context, radius))).p0(new b_2(imageView) {
                @Override
                public void p(Bitmap bitmap) {
                    if (this.b != null && bitmap != null) {
                        ((ImageView) this.b).setImageBitmap(bitmap);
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
            buildResourceRequest(context, resId, roundedDrawableForView).a(f_2.h0(new CircleCropTransformation(context, radius))).p0(new b_2(imageView) {
                @Override
                public void p(Bitmap bitmap) {
                    if (this.b != null && bitmap != null) {
                        ((ImageView) this.b).setImageBitmap(bitmap);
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
            buildUrlRequest(context, normalizeUrl(url), roundedDrawableForView).a(f_2.h0(new CircleCropTransformation(context, radius))).p0(new b_2(imageView) {
                @Override
                public void p(Bitmap bitmap) {
                    if (this.b != null && bitmap != null) {
                        ((ImageView) this.b).setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The caller's target receives the result in place of a view callback, and imageView only
     * sizes the placeholder.
     */
    public void loadUrlWithTarget(Context context, String url, ImageView imageView, int radius, b_2 target) {
        RoundedDrawable roundedDrawableForView = getRoundedDrawableForView(context, imageView, radius);
        try {
            buildUrlRequest(context, normalizeUrl(url), roundedDrawableForView).a(f_2.h0(new CircleCropTransformation(context, radius))).p0(target);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
