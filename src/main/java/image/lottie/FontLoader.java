package image.lottie;

import kotlin.coroutines.Continuation;

/**
 * Loader for the assets described by an [AssetSpec].
 */
public interface FontLoader {
    /**
     * Takes an AssetSpec rather than an ImageSpec. Kotlin callers see it as a suspend function.
     */
    Object load(AssetSpec assetSpec, Continuation continuation);
}
