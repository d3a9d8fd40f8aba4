/*
 * Lazily creates three StringResource handles that all point into one compiled strings file, and
 * returns them through static getters taking a StringScope receiver. Each handle is built on its
 * first get and reused afterwards.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public abstract class StringResources {
    private static final Lazy appName$delegate = LazyKt.lazy(() -> createAppName());
    private static final Lazy hidePassword$delegate = LazyKt.lazy(() -> createHidePassword());
    private static final Lazy showPassword$delegate = LazyKt.lazy(() -> createShowPassword());

    private static final StringResource createAppName() {
        // Unlike drawables and fonts, each string entry names a byte range in the shared file.
        // Here the offset is 10 and the size 24, so app_name spans bytes 10 to 33; hide_password
        // (35, 41) spans 35 to 75.
        return new StringResource("string:app_name", "app_name", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/values/strings.commonMain.cvr", 10L, 24L)));
    }

    /**
     * The receiver is only null-checked; the lookup key "app_name" is fixed in the factory.
     */
    public static final StringResource getAppName(StringScope stringScope) {
        Intrinsics.checkNotNullParameter(stringScope, "<this>");
        return (StringResource) appName$delegate.getValue();
    }

    public static final StringResource getHidePassword(StringScope stringScope) {
        Intrinsics.checkNotNullParameter(stringScope, "<this>");
        return (StringResource) hidePassword$delegate.getValue();
    }

    public static final StringResource getShowPassword(StringScope stringScope) {
        Intrinsics.checkNotNullParameter(stringScope, "<this>");
        return (StringResource) showPassword$delegate.getValue();
    }

    private static final StringResource createHidePassword() {
        return new StringResource("string:hide_password", "hide_password", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/values/strings.commonMain.cvr", 35L, 41L)));
    }

    private static final StringResource createShowPassword() {
        // show_password starts at 77, past hide_password's last byte at 75, so the ranges do not
        // overlap.
        return new StringResource("string:show_password", "show_password", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.core.ui.generated.resources/values/strings.commonMain.cvr", 77L, 41L)));
    }
}
