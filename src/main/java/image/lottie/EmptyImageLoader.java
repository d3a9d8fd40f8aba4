package image.lottie;

import kotlin.coroutines.Continuation;

/**
 * No-op [ImageLoader]. Always returns `null`.
 */
public final class EmptyImageLoader implements ImageLoader {
    /**
     * Singleton instance.
     */
    public static final EmptyImageLoader INSTANCE = new EmptyImageLoader();

    /**
     * Singleton — use [INSTANCE].
     */
    private EmptyImageLoader() {
    }

    /**
     * Always returns `null`.
     *
     * @param spec unused
     * @return always `null`
     */
    @Override
    public Object load(ImageSpec spec, Continuation continuation) {
        // Returns directly without suspending, so the continuation is never resumed or stored.
        return null;
    }
}
