package app.imageload;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * The constructor is protected, so targets come only from subclasses, each with the view it
 * loads into.
 */
public class ImageTarget extends BitmapImageViewTarget {
    protected ImageTarget(ImageView view) {
        super(view);
    }
}
