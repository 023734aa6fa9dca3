/*
 * Groups preview sizes under aspect ratios, and each ratio holds a TreeSet of its sizes ordered by
 * area, smallest first.
 */
package app.camera.preview;

import com.teltevex.face.platform.camera.base.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 尺寸对象的封装
 */
public class SizeMap {
    public final androidx.collection.ArrayMap<AspectRatio, SortedSet<Size>> ratioSizes = new androidx.collection.ArrayMap<>();

    public SizeMap() {}

    /**
     * Puts the size under the first existing ratio that matches it. If none matches, a new ratio
     * is built from the size itself. Returns false only when that ratio already holds the size.
     */
    public boolean add(Size size) {
        for (AspectRatio ratio : ratioSizes.keySet()) {
            if (ratio.matches(size)) {
                final SortedSet<Size> sizes = ratioSizes.get(ratio);
                // TreeSet.contains uses compareTo, that is area; within one ratio an equal area
                // means equal dimensions.
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        ratioSizes.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public Set<AspectRatio> getRatios() {
        return ratioSizes.keySet();
    }

    /**
     * Returns null for a ratio that is not present.
     */
    public SortedSet<Size> getSizesFor(AspectRatio ratio) {
        return ratioSizes.get(ratio);
    }

    public void remove(AspectRatio ratio) {
        ratioSizes.remove(ratio);
    }

    public boolean isEmpty() {
        return ratioSizes.isEmpty();
    }

    public void clear() {
        ratioSizes.clear();
    }
}
