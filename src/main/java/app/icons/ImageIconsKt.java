/*
 * Defines the seven image-picker drawable resources and offers two ways to get them. The
 * get...Icon methods call a private factory that builds a fresh DrawableResource on every call.
 * The getters that take an ImagePickerIcons go through IconLazyHolder instead, whose Lazy fields
 * call the get...Icon methods once and then return the stored object. Each factory pairs a
 * "drawable:" id with one ResourceItem that points at an XML file under the generated
 * composeResources path.
 */
package app.icons;

import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

public abstract class ImageIconsKt {
    /**
     * Returns a new DrawableResource on each call; code that wants one shared instance per icon
     * should call getFlipHorizontal(ImagePickerIcons) instead.
     */
    public static final DrawableResource getFlipHorizontalIcon() {
        return createFlipHorizontalIcon();
    }

    public static final DrawableResource getFlipVerticalIcon() {
        return createFlipVerticalIcon();
    }

    public static final DrawableResource getCameraIcon() {
        return createCameraIcon();
    }

    public static final DrawableResource getImagesIcon() {
        return createImagesIcon();
    }

    public static final DrawableResource getResizeIcon() {
        return createResizeIcon();
    }

    public static final DrawableResource getRotateLeftIcon() {
        return createRotateLeftIcon();
    }

    public static final DrawableResource getRotateRightIcon() {
        return createRotateRightIcon();
    }

    /**
     * The result is the same for every argument value, null included: it comes from
     * IconLazyHolder, which builds it on the first call for this icon and returns that same object
     * afterwards.
     */
    public static final DrawableResource getFlipHorizontal(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getFlipHorizontal();
    }

    public static final DrawableResource getFlipVertical(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getFlipVertical();
    }

    public static final DrawableResource getCamera(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getCamera();
    }

    public static final DrawableResource getImages(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getImages();
    }

    public static final DrawableResource getResize(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getResize();
    }

    public static final DrawableResource getRotateLeft(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getRotateLeft();
    }

    public static final DrawableResource getRotateRight(ImagePickerIcons imagePickerIcons) {
        return IconLazyHolder.INSTANCE.getRotateRight();
    }

    /**
     * The id and the file name share the same stem, and the single ResourceItem has an empty
     * qualifier set, so this icon has exactly one variant; renaming the XML file means changing
     * the path string here as well.
     */
    private static final DrawableResource createFlipHorizontalIcon() {
        return new DrawableResource("drawable:flip_horizontal", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/flip_horizontal.xml", -1L, -1L)));
    }

    private static final DrawableResource createFlipVerticalIcon() {
        return new DrawableResource("drawable:flip_vertical", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/flip_vertical.xml", -1L, -1L)));
    }

    /**
     * Like ic_images and ic_resize, this id and path carry an ic_ prefix that the flip and rotate
     * icons lack, so any lookup by name must use the prefixed form.
     */
    private static final DrawableResource createCameraIcon() {
        return new DrawableResource("drawable:ic_camera", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/ic_camera.xml", -1L, -1L)));
    }

    private static final DrawableResource createImagesIcon() {
        return new DrawableResource("drawable:ic_images", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/ic_images.xml", -1L, -1L)));
    }

    private static final DrawableResource createResizeIcon() {
        return new DrawableResource("drawable:ic_resize", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/ic_resize.xml", -1L, -1L)));
    }

    private static final DrawableResource createRotateLeftIcon() {
        return new DrawableResource("drawable:rotate_left", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/rotate_left.xml", -1L, -1L)));
    }

    private static final DrawableResource createRotateRightIcon() {
        return new DrawableResource("drawable:rotate_right", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/cmpimagepickncrop.cmpimagepickncrop.generated.resources/drawable/rotate_right.xml", -1L, -1L)));
    }
}
