/*
 * Base for loading animations drawn onto a host view that is held only through a WeakReference.
 * Before setView, or after the view is collected, the size getters return 0 and invalidate does
 * nothing. Subclasses draw and supply animators, and initAnimators must run before performAction
 * has any effect.
 */
package ui.loading;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 自定义Loading动画抽象类
 *
 */
public abstract class LoadingIndicator {
    /**
     * Tells performAction whether to start, end or cancel every animator in the list.
     */
    public static enum AnimationAction {
        START,
        END,
        CANCEL;

        AnimationAction() {
        }
    }

    public WeakReference<View> anchorRef;
    public List<Animator> animators;

    public int getViewHeight() {
        return getView() != null ? getView().getHeight() : 0;
    }

    public View getView() {
        return anchorRef != null ? anchorRef.get() : null;
    }

    public int getViewWidth() {
        return getView() != null ? getView().getWidth() : 0;
    }

    public void initAnimators() {
        this.animators = createAnimators();
    }

    /**
     * postInvalidate can be called off the UI thread, so animator update callbacks can request a
     * redraw through it.
     */
    public void invalidate() {
        if (getView() != null) {
            getView().postInvalidate();
        }

    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimators();

    /**
     * Does nothing when animators is null, whether because initAnimators was never called or
     * because a subclass returned null.
     */
    public void performAction(AnimationAction action) {
        if (animators == null) {
            return;
        }

        int ii = 0;

        for (int size = animators.size(); ii < size; ii++) {
            Animator animator = this.animators.get(ii);
            // Only stopped animators are started and only started ones ended or cancelled, so
            // repeating an action has no effect.
            boolean isStarted = animator.isStarted();
            switch (action) {
                case START:
                    if (!isStarted) {
                        animator.start();
                    }
                    break;
                case END:
                    if (isStarted) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (isStarted) {
                        animator.cancel();
                    }
            }
        }

    }

    public void setView(View view) {
        this.anchorRef = new WeakReference<>(view);
    }
}
