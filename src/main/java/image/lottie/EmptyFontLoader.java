package image.lottie;

import kotlin.coroutines.Continuation;

/**
 * No-op [FontLoader]. Always returns `null`.
 */
public final class EmptyFontLoader implements FontLoader {
    /**
     * Singleton instance.
     */
    public static final EmptyFontLoader INSTANCE = new EmptyFontLoader();

    /**
     * Singleton — use [INSTANCE].
     */
    private EmptyFontLoader() {
    }

    /**
     * Always returns `null`.
     *
     * @param spec unused
     * @return always `null`
     */
    @Override
    public Object load(AssetSpec spec, Continuation continuation) {
        // Returns directly without suspending, so the continuation is never resumed or stored.
        return null;
    }
}
