/*
 * Immutable value describing one image asset by id, path, name and pixel size. All five fields
 * take part in equals, hashCode and toString. Width and height are stored without validation, so
 * zero or negative sizes are kept as given.
 */
package image.lottie;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes an image asset of a Lottie animation.
 */
public final class ImageSpec {
    private final String id;
    private final String path;
    private final String name;
    private final int width;
    private final int height;

    public ImageSpec(String id, String path, String name, int width, int height) {
        Intrinsics.i(id, "id");
        Intrinsics.i(path, "path");
        Intrinsics.i(name, "name");
        this.id = id;
        this.path = path;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null is rejected before getClass is called on it. Since the class is final, the
        // exact-class test behaves like instanceof here.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ImageSpec that = (ImageSpec) other;
        if (!Intrinsics.d(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.d(this.path, that.path)) {
            return false;
        }
        if (!Intrinsics.d(this.name, that.name)) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        return this.height == that.height;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so this equals S*961 + width*31 + height,
        // where S is the folded string hash. For example, width 100 and height 50 contribute
        // 100*31+50 = 3150.
        return ((((((this.id.hashCode() * 31) + this.path.hashCode()) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and numbers bare, and the text starts with
        // LottieImageSpec rather than the class name.
        return "LottieImageSpec(id='" + this.id + "', path='" + this.path + "', name='" + this.name + "', width=" + this.width + ", height=" + this.height + ")";
    }
}
