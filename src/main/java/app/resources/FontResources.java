/*
 * Holds five Roboto font faces as lazily created FontResource objects, one per TTF file, each
 * exposed by a static getter that takes a FontScope receiver. The first getter call for a face
 * runs its factory and caches the result in the matching Lazy field; later calls return that same
 * object.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.ResourceItem;

public abstract class FontResources {
    /**
     * Each Lazy is filled at most once, on the first call of its getter, so faces that are never
     * requested are never built.
     */
    private static final Lazy robotoBold$delegate = LazyKt.lazy(() -> createRobotoBold());
    private static final Lazy robotoItalic$delegate = LazyKt.lazy(() -> createRobotoItalic());
    private static final Lazy robotoLight$delegate = LazyKt.lazy(() -> createRobotoLight());
    private static final Lazy robotoMedium$delegate = LazyKt.lazy(() -> createRobotoMedium());
    private static final Lazy robotoRegular$delegate = LazyKt.lazy(() -> createRobotoRegular());

    /**
     * The id uses an underscore ("font:Roboto_Bold") while the file name uses a hyphen
     * ("Roboto-Bold.ttf"). The two strings are written independently, so a file rename has to be
     * made in the path string.
     */
    private static final FontResource createRobotoBold() {
        return new FontResource("font:Roboto_Bold", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/font/Roboto-Bold.ttf", -1L, -1L)));
    }

    private static final FontResource createRobotoItalic() {
        return new FontResource("font:Roboto_Italic", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/font/Roboto-Italic.ttf", -1L, -1L)));
    }

    private static final FontResource createRobotoLight() {
        return new FontResource("font:Roboto_Light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/font/Roboto-Light.ttf", -1L, -1L)));
    }

    private static final FontResource createRobotoMedium() {
        return new FontResource("font:Roboto_Medium", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/font/Roboto-Medium.ttf", -1L, -1L)));
    }

    private static final FontResource createRobotoRegular() {
        return new FontResource("font:Roboto_Regular", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/font/Roboto-Regular.ttf", -1L, -1L)));
    }

    /**
     * The FontScope argument is not read beyond the null check, which throws before the Lazy is
     * touched. The cast holds because robotoBold$delegate only wraps createRobotoBold.
     */
    public static final FontResource getRobotoBold(FontScope fontScope) {
        Intrinsics.checkNotNullParameter(fontScope, "<this>");
        return (FontResource) robotoBold$delegate.getValue();
    }

    public static final FontResource getRobotoItalic(FontScope fontScope) {
        Intrinsics.checkNotNullParameter(fontScope, "<this>");
        return (FontResource) robotoItalic$delegate.getValue();
    }

    public static final FontResource getRobotoLight(FontScope fontScope) {
        Intrinsics.checkNotNullParameter(fontScope, "<this>");
        return (FontResource) robotoLight$delegate.getValue();
    }

    public static final FontResource getRobotoMedium(FontScope fontScope) {
        Intrinsics.checkNotNullParameter(fontScope, "<this>");
        return (FontResource) robotoMedium$delegate.getValue();
    }

    public static final FontResource getRobotoRegular(FontScope fontScope) {
        Intrinsics.checkNotNullParameter(fontScope, "<this>");
        return (FontResource) robotoRegular$delegate.getValue();
    }
}
