/*
 * Lazily builds one Compose DrawableResource per image file and hands it out through static
 * getters that take a ResourceAccessor receiver. Each Lazy field wraps a private factory that
 * pairs a "drawable:" id with a single ResourceItem path under the composeResources folder. The
 * first getter call runs the factory, and later calls return that same instance. Getters and
 * factories share nothing but these fields, so the order of calls does not matter.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

public abstract class DrawableResources {
    /**
     * Kotlin's lazy() with no mode argument is synchronized, so concurrent first calls still run
     * createAdd once and every caller sees the same object.
     */
    private static final Lazy add$delegate = LazyKt.lazy(() -> createAdd());
    private static final Lazy arrowBack$delegate = LazyKt.lazy(() -> createArrowBack());
    private static final Lazy composeMultiplatform$delegate = LazyKt.lazy(() -> createComposeMultiplatform());
    private static final Lazy haloLogo$delegate = LazyKt.lazy(() -> createHaloLogo());
    private static final Lazy haloLogoDark$delegate = LazyKt.lazy(() -> createHaloLogoDark());
    private static final Lazy logoLg$delegate = LazyKt.lazy(() -> createLogoLg());
    private static final Lazy logoLgDark$delegate = LazyKt.lazy(() -> createLogoLgDark());
    private static final Lazy logoToolbar$delegate = LazyKt.lazy(() -> createLogoToolbar());
    private static final Lazy logoToolbarDark$delegate = LazyKt.lazy(() -> createLogoToolbarDark());
    private static final Lazy visible$delegate = LazyKt.lazy(() -> createVisible());

    /**
     * The ResourceItem has an empty qualifier set, so this one file serves every locale, theme and
     * density. The two -1 arguments take the place of the byte offset and size that the string
     * entries give.
     */
    private static final DrawableResource createVisible() {
        return new DrawableResource("drawable:visible", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/visible.xml", -1L, -1L)));
    }

    private static final DrawableResource createAdd() {
        // Unlike the XML drawables, this one points to a PNG file; the id stays "drawable:add"
        // whatever the extension is.
        return new DrawableResource("drawable:add", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/add.png", -1L, -1L)));
    }

    private static final DrawableResource createArrowBack() {
        return new DrawableResource("drawable:arrow_back", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/arrow_back.png", -1L, -1L)));
    }

    private static final DrawableResource createComposeMultiplatform() {
        return new DrawableResource("drawable:compose_multiplatform", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L)));
    }

    /**
     * Returns the cached add image. The accessor argument is only null-checked and never read; it
     * acts purely as the receiver that scopes the call.
     */
    public static final DrawableResource getAdd(ResourceAccessor resourceAccessor) {
        // Throws before touching the Lazy when the receiver is null, so a bad call never triggers
        // resource construction.
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) add$delegate.getValue();
    }

    public static final DrawableResource getArrowBack(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) arrowBack$delegate.getValue();
    }

    public static final DrawableResource getLogoLg(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) logoLg$delegate.getValue();
    }

    public static final DrawableResource getLogoLgDark(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) logoLgDark$delegate.getValue();
    }

    public static final DrawableResource getLogoToolbar(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) logoToolbar$delegate.getValue();
    }

    public static final DrawableResource getLogoToolbarDark(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) logoToolbarDark$delegate.getValue();
    }

    /**
     * As in the other getters, the cast is unchecked at compile time but holds, because
     * visible$delegate only ever wraps createVisible.
     */
    public static final DrawableResource getVisible(ResourceAccessor resourceAccessor) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "<this>");
        return (DrawableResource) visible$delegate.getValue();
    }

    /**
     * The dark and plain logos are separate resources with their own ids and files, not qualifier
     * variants of one resource, so the caller picks which getter to use.
     */
    private static final DrawableResource createHaloLogoDark() {
        return new DrawableResource("drawable:teltedor_halo_logo_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_halo_logo_dark.xml", -1L, -1L)));
    }

    private static final DrawableResource createHaloLogo() {
        return new DrawableResource("drawable:teltedor_halo_logo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_halo_logo.xml", -1L, -1L)));
    }

    private static final DrawableResource createLogoLgDark() {
        return new DrawableResource("drawable:teltedor_logo_lg_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_logo_lg_dark.xml", -1L, -1L)));
    }

    private static final DrawableResource createLogoLg() {
        return new DrawableResource("drawable:teltedor_logo_lg", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_logo_lg.xml", -1L, -1L)));
    }

    private static final DrawableResource createLogoToolbarDark() {
        return new DrawableResource("drawable:teltedor_logo_toolbar_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_logo_toolbar_dark.xml", -1L, -1L)));
    }

    private static final DrawableResource createLogoToolbar() {
        return new DrawableResource("drawable:teltedor_logo_toolbar", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/drawable/teltedor_logo_toolbar.xml", -1L, -1L)));
    }
}
