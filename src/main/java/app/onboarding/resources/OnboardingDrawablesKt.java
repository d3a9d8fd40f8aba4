/*
 * Describes six onboarding drawables as DrawableResource values, each built on first use by its
 * own lazy holder and cached after that. Each builder pairs an id of the form drawable:name with
 * one ResourceItem that has an empty qualifier set and a path under the onboarding
 * composeResources folder. Only the error icon and the logo mark are exposed, through static
 * getters that take an OnboardingReceiver as their receiver and read the cached value.
 */
package app.onboarding.resources;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.SetsKt;

public abstract class OnboardingDrawablesKt {
    /**
     * LazyKt.lazy without a mode argument uses synchronized initialization, so a successful build
     * happens only once even when several threads make the first read at the same time.
     */
    private static final Lazy arrowBackBlack = LazyKt.lazy(() -> OnboardingDrawablesKt.buildArrowBackBlack());
    private static final Lazy errorIcon = LazyKt.lazy(() -> OnboardingDrawablesKt.buildErrorIcon());
    private static final Lazy haloLogo = LazyKt.lazy(() -> OnboardingDrawablesKt.buildHaloLogo());
    private static final Lazy haloLogoDark = LazyKt.lazy(() -> OnboardingDrawablesKt.buildHaloLogoDark());
    private static final Lazy logoMark = LazyKt.lazy(() -> OnboardingDrawablesKt.buildLogoMark());
    private static final Lazy passwordIcon = LazyKt.lazy(() -> OnboardingDrawablesKt.buildPasswordIcon());

    private static final DrawableResource buildArrowBackBlack() {
        // One item with an empty qualifier set; the id and the file name share the base name
        // arrow_back_black, and this file is a png where the other five are xml.
        return new DrawableResource("drawable:arrow_back_black",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/arrow_back_black.png",
                        -1L, -1L)));
    }

    private static final DrawableResource buildErrorIcon() {
        return new DrawableResource("drawable:error",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/error.xml",
                        -1L, -1L)));
    }

    /**
     * The receiver is null-checked and otherwise unused; a null receiver throws before the lazy
     * value is read, so nothing is built in that case.
     */
    public static final DrawableResource getErrorIcon(OnboardingReceiver onboardingReceiver) {
        Intrinsics.checkNotNullParameter(onboardingReceiver, "<this>");
        return (DrawableResource) errorIcon.getValue();
    }

    /**
     * The first call runs buildLogoMark, and every later call returns that same DrawableResource
     * object.
     */
    public static final DrawableResource getLogoMark(OnboardingReceiver onboardingReceiver) {
        Intrinsics.checkNotNullParameter(onboardingReceiver, "<this>");
        return (DrawableResource) logoMark.getValue();
    }

    private static final DrawableResource buildHaloLogoDark() {
        return new DrawableResource("drawable:brand_halo_logo_dark",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/brand_halo_logo_dark.xml",
                        -1L, -1L)));
    }

    private static final DrawableResource buildHaloLogo() {
        return new DrawableResource("drawable:brand_halo_logo",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/brand_halo_logo.xml",
                        -1L, -1L)));
    }

    private static final DrawableResource buildLogoMark() {
        return new DrawableResource("drawable:brand_logo_mark",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/brand_logo_mark.xml",
                        -1L, -1L)));
    }

    private static final DrawableResource buildPasswordIcon() {
        return new DrawableResource("drawable:password_icon",
                SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/halo.features.onboarding.generated.resources/drawable/password_icon.xml",
                        -1L, -1L)));
    }
}
