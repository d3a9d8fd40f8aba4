package testing;

import android.graphics.Interpolator;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's graphics library's key-frame interpolator, which Robolectric's legacy graphics
 * leaves empty (it never reaches its last frame, so a fading scroll bar redraws its view on every
 * frame): the values between two key frames are interpolated linearly in time; before the first
 * frame they freeze at its values, from the last frame on at the last values.
 */
@Implements(Interpolator.class)
public class SystemInterpolator {
    private static final Map<Long, Frames> INSTANCES = new HashMap<>();
    private static long next;

    private static final class Frames {
        int[] times;
        float[][] values;

        Frames(int valueCount, int frameCount) {
            times = new int[frameCount];
            values = new float[frameCount][valueCount];
        }
    }

    @Implementation
    protected static synchronized long nativeConstructor(int valueCount, int frameCount) {
        INSTANCES.put(++next, new Frames(valueCount, frameCount));
        return next;
    }

    @Implementation
    protected static synchronized void nativeDestructor(long instance) {
        INSTANCES.remove(instance);
    }

    @Implementation
    protected static synchronized void nativeReset(long instance, int valueCount, int frameCount) {
        INSTANCES.put(instance, new Frames(valueCount, frameCount));
    }

    @Implementation
    protected static synchronized void nativeSetKeyFrame(long instance, int index, int msec, float[] values, float[] blend) {
        Frames frames = INSTANCES.get(instance);
        frames.times[index] = msec;
        System.arraycopy(values, 0, frames.values[index], 0, Math.min(values.length, frames.values[index].length));
    }

    @Implementation
    protected static synchronized int nativeTimeToValues(long instance, int msec, float[] values) {
        Frames frames = INSTANCES.get(instance);
        int last = frames.times.length - 1;
        if (last < 0) {
            return 0;
        }
        int n = Math.min(values == null ? 0 : values.length, frames.values[0].length);
        if (msec <= frames.times[0] && msec < frames.times[last]) {
            System.arraycopy(frames.values[0], 0, values, 0, n);
            return 1; // FREEZE_START
        }
        if (msec >= frames.times[last]) {
            System.arraycopy(frames.values[last], 0, values, 0, n);
            return 2; // FREEZE_END
        }
        int i = 0;
        while (frames.times[i + 1] <= msec) {
            i++;
        }
        float t = (msec - frames.times[i]) / (float) (frames.times[i + 1] - frames.times[i]);
        for (int v = 0; v < n; v++) {
            values[v] = frames.values[i][v] + t * (frames.values[i + 1][v] - frames.values[i][v]);
        }
        return 0; // NORMAL
    }
}
