package app.imageload;

import d.b.a.r.j.b_2;

/**
 * The constructor is protected, so targets come only from subclasses. The superclass receives
 * null.
 */
public class ImageTarget extends b_2 {
    protected ImageTarget() {
        super(null);
    }
}
