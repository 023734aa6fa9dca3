/*
 * Tracks the display rotation as degrees and hands changes to subclasses through
 * onDisplayOrientationChanged. enable stores the Display, starts the OrientationEventListener and
 * reports the current rotation at once. Each sensor event then re-reads the Display rotation and
 * reports only when it differs from the last one seen.
 */
package app.camera.preview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;

public abstract class DisplayOrientationDetector {
    public static final SparseIntArray ORIENTATIONS;
    public final OrientationEventListener orientationListener;
    public Display display;
    public int displayOrientation = 0;

    static {
        // Keys are the Surface rotation constants 0 to 3 returned by Display.getRotation; for
        // example rotation 1 maps to 90 degrees.
        ORIENTATIONS = new SparseIntArray();
        ORIENTATIONS.put(0, 0);
        ORIENTATIONS.put(1, 90);
        ORIENTATIONS.put(2, 180);
        ORIENTATIONS.put(3, 270);
    }

    public DisplayOrientationDetector(Context context) {
        orientationListener = new OrientationEventListener(context) {
            // Starting at -1 makes the first real event always report, even if enable already
            // reported the same value.
            public int lastRotation = -1;
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is the listener's unknown-orientation value; a null display means disable has
                // run, so late events are ignored.
                if (orientation == -1 || display == null) {
                    return;
                }
                final int currentRotation = display.getRotation();
                if (lastRotation != currentRotation) {
                    lastRotation = currentRotation;
                    updateOrientation(ORIENTATIONS.get(currentRotation));
                }
            }
        };
    }

    public abstract void onDisplayOrientationChanged(int displayOrientation);

    public void enable(Display display) {
        this.display = display;
        orientationListener.enable();
        updateOrientation(ORIENTATIONS.get(display.getRotation()));
    }

    /**
     * The listener is stopped before the display is cleared, and the null display makes any event
     * still in flight return early.
     */
    public void disable() {
        orientationListener.disable();
        this.display = null;
    }

    public void updateOrientation(int orientation) {
        this.displayOrientation = orientation;
        onDisplayOrientationChanged(orientation);
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }
}
