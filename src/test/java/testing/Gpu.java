package testing;

import android.graphics.SurfaceTexture;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The phone's picture path in tests, shared by the stand-ins of its video decoder and GPU: the
 * frames a decoder queues on a SurfaceTexture, the one a texture has latched (updateTexImage), the
 * texture a GL thread samples when it draws, and what each GL view's surface shows after a frame
 * is drawn. Screen prints what a view shows.
 */
public final class Gpu {
    private Gpu() {
    }

    /** A picture: width x height 0xAARRGGBB pixels. */
    public static final class Frame {
        public final int width;
        public final int height;
        public final int[] argb;

        public Frame(int width, int height, int[] argb) {
            this.width = width;
            this.height = height;
            this.argb = argb;
        }

        int at(int x, int y) {
            return argb[Math.min(height - 1, Math.max(0, y)) * width + Math.min(width - 1, Math.max(0, x))];
        }
    }

    private static final Map<SurfaceTexture, Frame> queued = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<SurfaceTexture, Frame> latched = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Integer, SurfaceTexture> textures = Collections.synchronizedMap(new HashMap<>());
    private static final Map<View, Frame> shown = Collections.synchronizedMap(new WeakHashMap<>());
    private static final ThreadLocal<Integer> bound = new ThreadLocal<>();
    private static final ThreadLocal<Frame> drawn = new ThreadLocal<>();

    /** A decoder rendered a frame into the texture's buffer queue. */
    public static void queue(SurfaceTexture texture, Frame frame) {
        queued.put(texture, frame);
    }

    static void latch(SurfaceTexture texture) {
        Frame frame = queued.get(texture);
        if (frame != null) {
            latched.put(texture, frame);
        }
    }

    static void attach(SurfaceTexture texture, int name) {
        textures.put(name, texture);
    }

    static void detach(SurfaceTexture texture) {
        textures.values().removeIf(t -> t == texture);
    }

    static void bind(int name) {
        bound.set(name);
    }

    /** A draw call on this thread's context: the bound texture's latched frame covers the target. */
    static void draw() {
        Integer name = bound.get();
        SurfaceTexture texture = name == null ? null : textures.get(name);
        drawn.set(texture == null ? null : latched.get(texture));
    }

    static void clear() {
        drawn.remove();
    }

    /** The frame drawn on this thread goes to the view's surface. */
    static void swap(View view) {
        Frame frame = drawn.get();
        if (frame == null) {
            shown.remove(view);
        } else {
            shown.put(view, frame);
        }
    }

    /** What a view's surface shows: its size, the picture's size and the colour at its centre. */
    public static String describe(View view) {
        Frame frame = shown.get(view);
        String size = view.getWidth() + "x" + view.getHeight();
        if (frame == null) {
            return size + ", showing nothing";
        }
        return String.format(Locale.ROOT, "%s, showing a %dx%d picture, centre #%06x", size, frame.width, frame.height,
                frame.at(frame.width / 2, frame.height / 2) & 0xffffff);
    }

    /** The colour a view shows at a point of the view, or -1 when it shows nothing. */
    public static int colorAt(View view, float x, float y) {
        Frame frame = shown.get(view);
        if (frame == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return -1;
        }
        return frame.at((int) (x * frame.width / view.getWidth()), (int) (y * frame.height / view.getHeight())) & 0xffffff;
    }
}
