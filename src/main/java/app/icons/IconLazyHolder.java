/*
 * Caches one DrawableResource per image-picker icon, so repeated lookups return the same object
 * instead of building a new one each time. Each static Lazy wraps a private factory that calls the
 * matching ImageIconsKt get...Icon method, and each public getter unwraps its Lazy. The getters in
 * ImageIconsKt that take an ImagePickerIcons reach these getters through INSTANCE. No resource is
 * built when the class loads: each one is made on the first getter call for that icon and kept for
 * the life of the class.
 */
package app.icons;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.DrawableResource;

final class IconLazyHolder {
    public static final IconLazyHolder INSTANCE = new IconLazyHolder();
    /**
     * LazyKt.lazy without a mode argument is synchronized, so if two threads ask for the same icon
     * at once the factory still runs once and both threads get the same instance.
     */
    private static final Lazy flipHorizontalLazy = LazyKt.lazy(() -> createFlipHorizontal());
    private static final Lazy flipVerticalLazy = LazyKt.lazy(() -> createFlipVertical());
    private static final Lazy cameraLazy = LazyKt.lazy(() -> createCamera());
    private static final Lazy imagesLazy = LazyKt.lazy(() -> createImages());
    private static final Lazy resizeLazy = LazyKt.lazy(() -> createResize());
    private static final Lazy rotateLeftLazy = LazyKt.lazy(() -> createRotateLeft());
    private static final Lazy rotateRightLazy = LazyKt.lazy(() -> createRotateRight());

    private IconLazyHolder() {
    }

    private static final DrawableResource createFlipHorizontal() {
        return ImageIconsKt.getFlipHorizontalIcon();
    }

    private static final DrawableResource createFlipVertical() {
        return ImageIconsKt.getFlipVerticalIcon();
    }

    private static final DrawableResource createCamera() {
        return ImageIconsKt.getCameraIcon();
    }

    private static final DrawableResource createImages() {
        return ImageIconsKt.getImagesIcon();
    }

    private static final DrawableResource createResize() {
        return ImageIconsKt.getResizeIcon();
    }

    private static final DrawableResource createRotateLeft() {
        return ImageIconsKt.getRotateLeftIcon();
    }

    private static final DrawableResource createRotateRight() {
        return ImageIconsKt.getRotateRightIcon();
    }

    public final DrawableResource getFlipHorizontal() {
        return (DrawableResource) flipHorizontalLazy.getValue();
    }

    public final DrawableResource getFlipVertical() {
        return (DrawableResource) flipVerticalLazy.getValue();
    }

    public final DrawableResource getCamera() {
        return (DrawableResource) cameraLazy.getValue();
    }

    public final DrawableResource getImages() {
        return (DrawableResource) imagesLazy.getValue();
    }

    public final DrawableResource getResize() {
        return (DrawableResource) resizeLazy.getValue();
    }

    public final DrawableResource getRotateLeft() {
        return (DrawableResource) rotateLeftLazy.getValue();
    }

    public final DrawableResource getRotateRight() {
        return (DrawableResource) rotateRightLazy.getValue();
    }
}
