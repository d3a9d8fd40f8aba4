package image.lottie;

import kotlin.coroutines.Continuation;

/**
 * Loader for the images described by an [ImageSpec].
 */
public interface ImageLoader {
    /**
     * The Object return plus trailing Continuation make this a suspend function for Kotlin
     * callers.
     */
    Object load(ImageSpec imageSpec, Continuation continuation);
}
