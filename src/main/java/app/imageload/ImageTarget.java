package app.imageload;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * The constructor is protected, so targets come only from subclasses. The superclass receives
 * null.
 */
public class ImageTarget extends BitmapImageViewTarget {
    protected ImageTarget() {
        super(null);
    }
}
