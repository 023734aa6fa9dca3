package com.teltevex.face.platform.camera.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.camera.preview.Size;

/**
 * 宽高比
 * Immutable ratio x:y kept in lowest terms, so 640:480 and 4:3 are the same instance.
 */
public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    /**
     * Instances by x, then by y, so of() hands out one object per ratio.
     */
    public static final SparseArray<SparseArray<AspectRatio>> cache = new SparseArray<>();

    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Reduces x:y by their greatest common divisor, e.g. of(1920, 1080) gives 16:9.
     */
    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        x /= gcd;
        y /= gcd;
        SparseArray<AspectRatio> byY = cache.get(x);
        if (byY == null) {
            byY = new SparseArray<>();
            cache.put(x, byY);
        }
        AspectRatio ratio = byY.get(y);
        if (ratio == null) {
            ratio = new AspectRatio(x, y);
            byY.put(y, ratio);
        }
        return ratio;
    }

    /**
     * Parses "x:y", e.g. "16:9". Anything else throws IllegalArgumentException.
     */
    public static AspectRatio parse(String s) {
        int position = s.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s);
        }
        try {
            int x = Integer.parseInt(s.substring(0, position));
            int y = Integer.parseInt(s.substring(position + 1));
            return of(x, y);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s, e);
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * True when the size has this ratio, e.g. 4:3 matches 640x480.
     */
    public boolean matches(Size size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public float toFloat() {
        return (float) x / y;
    }

    /**
     * The same ratio turned on its side, e.g. 4:3 gives 3:4.
     */
    public AspectRatio inverse() {
        return AspectRatio.of(y, x);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return x == ratio.x && y == ratio.y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same bit rotation as Size, so 4:3 and 3:4 hash differently.
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }

    /**
     * Orders by value, so 4:3 comes before 16:9.
     */
    @Override
    public int compareTo(AspectRatio another) {
        if (equals(another)) {
            return 0;
        } else if (toFloat() - another.toFloat() > 0) {
            return 1;
        }
        return -1;
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }

    public static final Parcelable.Creator<AspectRatio> CREATOR = new Parcelable.Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            int x = source.readInt();
            int y = source.readInt();
            return AspectRatio.of(x, y);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
