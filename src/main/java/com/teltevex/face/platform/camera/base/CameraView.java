/*
 * Wraps a camera implementation chosen by API level in a FrameLayout, forwarding settings and
 * capture calls to mImpl and sizing the preview view it gets from mImpl. The constructor builds a
 * preview surface, a CallbackBridge and the impl, then applies XML attributes through the public
 * setters, which reach mImpl. A DisplayOrientationDetector, enabled while the view is attached,
 * pushes display rotation into whichever mImpl is current, and onMeasure uses the same rotation to
 * size the preview. onMeasure and CallbackBridge share layoutPending, so a layout deferred for an
 * unopened camera is redone when the camera opens. Settings survive through SavedState, which
 * start() also uses to carry them onto a new impl.
 */
package com.teltevex.face.platform.camera.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.app.face.camera.core.impl.Camera1Impl;
import com.app.face.camera.core.impl.Camera2Impl;
import com.app.face.camera.core.impl.Camera2LegacyImpl;
import com.app.face.camera.core.impl.SurfaceViewPreview;
import com.app.face.camera.core.impl.TextureViewPreview;
import app.camera.preview.CameraConstants;
import app.camera.preview.CameraViewImpl;
import app.camera.preview.DisplayOrientationDetector;
import app.camera.preview.PreviewImpl;
import com.teltevex.hrss.student.R;

import java.util.ArrayList;
import java.util.Set;

public class CameraView extends FrameLayout {

    /**
     * Replaced by start(). Every getter and setter below reads whichever impl is current. It stays
     * null in edit mode, where the constructor returns early.
     */
    public CameraViewImpl mImpl;

    public final CallbackBridge mCallback;

    /**
     * When true, onMeasure derives the free dimension from the aspect ratio once the camera is
     * open. Read from android:adjustViewBounds, default false.
     */
    public boolean adjustViewBounds;

    public final DisplayOrientationDetector mOrientationHelper;


    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Layout editors render without a camera: both final fields are set to null and mImpl is
        // left null, so onAttachedToWindow, onDetachedFromWindow and onMeasure check
        // isInEditMode() before touching them.
        if (isInEditMode()) {
            mCallback = null;
            mOrientationHelper = null;
            return;
        }

        final PreviewImpl preview = createPreviewImpl(context);
        mCallback = new CallbackBridge();
        // Below Lollipop Camera1Impl is used, from Lollipop up to but not including M
        // Camera2LegacyImpl, and from M on Camera2Impl. All three get the same bridge and preview.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mImpl = new Camera1Impl(mCallback, preview);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mImpl = new Camera2LegacyImpl(mCallback, preview, context);
        } else {
            mImpl = new Camera2Impl(mCallback, preview, context);
        }
        // Attributes are applied through the public setters rather than fields so they reach
        // mImpl, which must therefore exist before this point. Values missing from both attrs and
        // the default style fall back to the literals below: facing 0, autoFocus true, flash 3.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView,
                defStyle, R.style.Widget_CameraView);

        adjustViewBounds = a.getBoolean(R.styleable.CameraView_android_adjustViewBounds,
                false);
        setFacing(a.getInt(R.styleable.CameraView_facing, 0));
        String aspectRatio = a.getString(R.styleable.CameraView_aspectRatio);
        if (aspectRatio != null) {
            setAspectRatio(AspectRatio.parse(aspectRatio));
        } else {
            setAspectRatio(CameraConstants.DEFAULT_ASPECT_RATIO);
        }
        setAutoFocus(a.getBoolean(R.styleable.CameraView_autoFocus, true));
        setFlash(a.getInt(R.styleable.CameraView_flash, 3));
        // The TypedArray must not be read after recycle().
        a.recycle();

        // Display orientation detector
        mOrientationHelper = new DisplayOrientationDetector(context) {
            @Override
            public void onDisplayOrientationChanged(int displayOrientation) {
                // Reads the mImpl field at call time, so after start() swaps implementations the
                // rotation goes to the new one.
                mImpl.setDisplayOrientation(displayOrientation);
            }
        };
    }

    public void addCallback(Callback callback) {
        mCallback.addCallback(callback);
    }


    /**
     * From M on a TextureViewPreview, otherwise a SurfaceViewPreview, each given this view.
     * Declared final, so subclasses cannot change the preview type chosen during construction.
     */
    public final PreviewImpl createPreviewImpl(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new TextureViewPreview(context, this) :
                new SurfaceViewPreview(context, this);
    }

    /**
     * Used by onMeasure to decide whether ratio-based sizing is possible yet.
     */
    public boolean isCameraReady(){
        return mImpl.isCameraOpened();
    };

    /**
     * With no active preview, the settings are snapshotted and mImpl becomes a Camera1Impl on a
     * fresh preview, whatever the API level. The settings are then reapplied to it and it is
     * started.
     */
    public void start() {
        if(!mImpl.isPreviewActive()){
            // The snapshot is taken before mImpl is replaced because onSaveInstanceState reads
            // facing, ratio, focus and flash from the old impl. Restoring afterwards pushes them
            // through the setters into the new one. Reversing the order would save the new impl's
            // defaults instead.
            Parcelable p=onSaveInstanceState();
            mImpl = new Camera1Impl(mCallback, createPreviewImpl(getContext()));
            onRestoreInstanceState(p);
            mImpl.start();
        }
    }


    public void stop() {
        mImpl.stop();
    }

    public void takePicture() {
        mImpl.takePicture();
    }

    public boolean getAdjustViewBounds() {
        return adjustViewBounds;
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Layout is requested only on an actual change, since the flag alters how onMeasure sizes
        // the view.
        if (this.adjustViewBounds != adjustViewBounds) {
            this.adjustViewBounds = adjustViewBounds;
            requestLayout();
        }
    }

    /**
     * Chooses camera by the direction it faces.
     *
     * @param facing The camera facing.
     */
    public void setFacing(int facing) {
        mImpl.setFacing(facing);
    }

    public int getFacing() {
        return mImpl.getFacing();
    }

    /**
     * Gets all the aspect ratios supported by the current camera.
     */
    public Set<AspectRatio> getSupportedAspectRatios() {
        return mImpl.getSupportedAspectRatios();
    }

    /**
     * This defines the aspect ratio to be chosen from the aspect ratios supported
     * by the current camera.
     *
     * @param ratio The {@link AspectRatio} to be set.
     */
    public void setAspectRatio(AspectRatio ratio) {
        // A new measure pass is needed only when the impl reports true, because onMeasure sizes
        // both this view and the preview from the ratio.
        if (mImpl.setAspectRatio(ratio)) {
            requestLayout();
        }
    }

    public AspectRatio getAspectRatio() {
        return mImpl.getAspectRatio();
    }

    /**
     * Enables or disables the continuous auto-focus mode.
     *
     * @param autoFocus {@code true} to enable continuous auto-focus mode. {@code false} to
     *                           disable it.
     */
    public void setAutoFocus(boolean autoFocus) {
        mImpl.setAutoFocus(autoFocus);
    }

    /**
     * Returns whether the continuous auto-focus mode is enabled.
     *
     * @return {@code true} if the continuous auto-focus mode is enabled. {@code false} if it is
     * disabled.
     */
    public boolean getAutoFocus() {
        return mImpl.isAutoFocus();
    }

    /**
     * Sets the flash mode.
     *
     * @param flash The desired flash mode.
     */
    public void setFlash(int flash) {
        mImpl.setFlash(flash);
    }

    /**
     * Returns the current flash mode.
     *
     * @return The current flash mode.
     */
    public int getFlash() {
        return mImpl.getFlash();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Edit mode leaves mOrientationHelper null, so the detector is enabled, with this
            // view's display, only for a real attach.
            mOrientationHelper.enable(ViewCompat.getDisplay(this));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Paired with the enable call in onAttachedToWindow and skipped in edit mode for the
            // same null reason.
            mOrientationHelper.disable();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(isInEditMode()){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Handle android:adjustViewBounds
        if (adjustViewBounds) {
            // With no opened camera, FrameLayout sizes the view and the bridge records a pending
            // layout. CallbackBridge.onCameraOpened clears that flag and requests layout again.
            if (!isCameraReady()) {
                // Camera isn't started yet and preview size cannot be determined.
                mCallback.markLayoutPending();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Exact width, free height: height = width × ratio.toFloat(). For example, if
            // toFloat() gives 0.75, a width of 1080 gives 810. That result is capped to an AT_MOST
            // size if smaller and passed down as an EXACTLY spec.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                final AspectRatio ratio = getAspectRatio();
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio.toFloat());
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                final AspectRatio ratio = getAspectRatio();
                // Exact height, free width: width is height divided by the same toFloat() factor,
                // capped by an AT_MOST bound.
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) / ratio.toFloat());
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            } else {
                // Both exact or both free: the ratio cannot pick a size, so FrameLayout's normal
                // measurement is used.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // Measure the preview view
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        AspectRatio ratio = getAspectRatio();
        // When the display orientation is a multiple of 180 (0 or 180) the ratio is replaced by
        // its inverse before fitting the preview. At other orientations it is used as returned.
        if (mOrientationHelper.getDisplayOrientation() % 180 == 0) {
            ratio = ratio.inverse();
        }
        // Compares the view height with the height the ratio needs at full width. The preview then
        // takes the full length on one axis and overflows the other, covering the view. E.g.
        // 1080×1920 with x=3, y=4: 4·1080/3 = 1440, and 1920 is not smaller, so the preview is
        // 1920·3/4 = 1440 wide by 1920 high. The multiplication runs first, then integer division
        // truncates.
        if (height < ratio.getY() * width / ratio.getX()) {
            // Height falls short of the ratio: the preview gets the full width and a height of
            // width·y/x, which exceeds the view's own height.
            mImpl.getPreviewView().measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width * ratio.getY() / ratio.getX(),
                            MeasureSpec.EXACTLY));
        } else {
            mImpl.getPreviewView().measure(
                    MeasureSpec.makeMeasureSpec(height * ratio.getX() / ratio.getY(),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not built by onSaveInstanceState, null included, go to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Settings are reapplied through the setters so they land on the current mImpl.
        // setAspectRatio may request a layout.
        setFacing(ss.facing);
        setAspectRatio(ss.aspectRatio);
        setAutoFocus(ss.autoFocus);
        setFlash(ss.flash);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Each value is read back through the getters from mImpl, not from fields of this view.
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.facing = getFacing();
        state.aspectRatio = getAspectRatio();
        state.autoFocus = getAutoFocus();
        state.flash = getFlash();
        return state;
    }


    public static class SavedState extends BaseSavedState {

        public int facing;

        public AspectRatio aspectRatio;

        public boolean autoFocus;

        public int flash;

        /**
         * Fields are read in the exact order writeToParcel writes them: int facing, the aspect
         * ratio parcelable, one byte for autoFocus, int flash. Any change must touch both methods.
         * The loader is handed to readParcelable to resolve the AspectRatio class.
         */
        public SavedState(Parcel source, ClassLoader loader) {
            super(source);
            facing = source.readInt();
            aspectRatio = source.readParcelable(loader);
            // Any nonzero byte means true, matching the 1 or 0 written below.
            autoFocus = source.readByte() != 0;
            flash = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(facing);
            out.writeParcelable(aspectRatio, 0);
            out.writeByte((byte) (autoFocus ? 1 : 0));
            out.writeInt(flash);
        }

        /**
         * ClassLoaderCreator lets the framework supply a loader. The plain overload passes null on
         * to readParcelable.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Callback for monitoring events about {@link CameraView}.
     */
    public abstract static class Callback {

        /**
         * Called when camera is opened.
         *
         * @param cameraView The associated {@link CameraView}.
         */
        public void onCameraOpened(CameraView cameraView) {
        }

        /**
         * Called when camera is closed.
         *
         * @param cameraView The associated {@link CameraView}.
         */
        public void onCameraClosed(CameraView cameraView) {
        }

        /**
         * Called when a picture is taken.
         *
         * @param cameraView The associated {@link CameraView}.
         * @param data       Picture data.
         */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

    }

    /**
     * Inner rather than static so it can request layout and pass this CameraView to listeners. The
     * same instance is handed to each impl this view creates, in the constructor and in start().
     */
    public class CallbackBridge implements CameraViewImpl.CameraCallback {

        /**
         * Listeners are notified in registration order. addCallback does no duplicate check, so a
         * listener added twice is notified twice.
         */
        public final ArrayList<Callback> callbacks = new ArrayList<>();

        /**
         * Set by onMeasure when it could not size the view for lack of an open camera, and cleared
         * when the camera opens.
         */
        public boolean layoutPending = false;

        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }


        @Override
        public void onCameraOpened() {
            // The deferred layout is requested before listeners run, so the next onMeasure, now
            // seeing an opened camera, can apply adjustViewBounds.
            if (layoutPending) {
                layoutPending = false;
                requestLayout();
            }
            for (Callback callback : callbacks) {
                callback.onCameraOpened(CameraView.this);
            }
        }

        @Override
        public void onCameraClosed() {
            for (Callback callback : callbacks) {
                callback.onCameraClosed(CameraView.this);
            }
        }

        @Override
        public void onPictureTaken(byte[] data) {
            for (Callback callback : callbacks) {
                callback.onPictureTaken(CameraView.this, data);
            }
        }

        public void markLayoutPending() {
            layoutPending = true;
        }
    }

}
