/*
 * Empty singleton whose INSTANCE is passed to ImageIconsKt's cached icon getters.
 */
package app.icons;

public final class ImagePickerIcons {
    public static final ImagePickerIcons INSTANCE = new ImagePickerIcons();

    private ImagePickerIcons() {
    }
}
