/*
 * Immutable width and height pair, equal only when both match and ordered by area.
 */
package app.camera.preview;

/**
 * 尺寸信息
 */
public class Size implements Comparable<Size> {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size another) {
        // Orders by area only, so 640x480 and 480x640 compare as 0 even though equals is false.
        return width * height - another.width * another.height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            Size size = (Size) o;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width's halves are swapped before the XOR, so 4x3 hashes to 262147 and 3x4 to 196612.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
