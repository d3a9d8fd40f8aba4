/*
 * Supplies StringResource handles for Compose Multiplatform resources. Each handle names a
 * "string:" id, its key, and one ResourceItem locating the text by offset and size inside a single
 * generated strings.commonMain.cvr file. The static initializer wraps each create* factory in a
 * Kotlin Lazy. The public getters, written as extensions on ResourceStrings, return the cached
 * value without reading the receiver. getCompanyName and getClientName return the same objects as
 * getBrandName and getClientTitle.
 */
package zenvino;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

public abstract class ZenviNo {
    /**
     * Every Lazy field is assigned in the static initializer. Its StringResource is built on the
     * first getValue, and that same instance is returned on every later call.
     */
    private static final Lazy aboutBuildKey;
    private static final Lazy aboutResource;
    private static final Lazy aboutVersionKey;
    private static final Lazy copyrightKey;
    private static final Lazy clientTitleKey;
    private static final Lazy brandNameKey;
    private static final Lazy licenseAgreementKey;
    private static final Lazy privacyPolicyKey;

    /**
     * Each getter of this shape checks its receiver and then returns the shared cached resource,
     * so repeated calls yield the identical object.
     */
    public static final StringResource getAboutBuild(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) aboutBuildKey.getValue();
    }

    public static final StringResource getAboutVersion(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) aboutVersionKey.getValue();
    }

    public static final StringResource getCopyright(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) copyrightKey.getValue();
    }

    /** The brand's name, by the name the About sheet calls it. */
    public static final StringResource getCompanyName(ResourceStrings receiver) {
        // Has no null check of its own; the check happens inside getBrandName.
        return getBrandName(receiver);
    }

    /** The client's title, by the name the About sheet calls it. */
    public static final StringResource getClientName(ResourceStrings receiver) {
        // Likewise relies on getClientTitle for the receiver check.
        return getClientTitle(receiver);
    }

    public static final StringResource getBrandName(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) brandNameKey.getValue();
    }

    public static final StringResource getClientTitle(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) clientTitleKey.getValue();
    }

    public static final StringResource getLicenseAgreement(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) licenseAgreementKey.getValue();
    }

    public static final StringResource getPrivacyPolicy(ResourceStrings receiver) {
        Intrinsics.i(receiver, "<this>");
        return (StringResource) privacyPolicyKey.getValue();
    }

    private static final StringResource createAboutString() {
        // ResourceItem takes qualifiers, the file path, a byte offset and a size. This entry reads
        // 21 bytes starting at offset 88, ending before 109. The id is always "string:" plus the
        // key, and offsets and sizes must match the generated file.
        return new StringResource("string:about", "about", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 88, 21)));
    }

    private static final StringResource createAboutBuildString() {
        // Lowest offset of all the entries: 35 bytes starting at 10, ending before 45.
        return new StringResource("string:about_build", "about_build", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 10, 35)));
    }

    private static final StringResource createAboutVersionString() {
        // Starts at 46, one past about_build's end at 45. It spans 41 bytes, ending before 87.
        return new StringResource("string:about_version", "about_version", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 46, 41)));
    }

    private static final StringResource createCopyrightString() {
        // Starts at 110, one past the end of the about entry at 109.
        return new StringResource("string:copyright", "copyright", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 110, 41)));
    }

    private static final StringResource createBrandNameString() {
        // Bytes 199 to 228; the client-title entry ends just before it, at 198.
        return new StringResource("string:teltedor", "teltedor", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 199, 30)));
    }

    private static final StringResource createClientTitleString() {
        return new StringResource("string:teltedor_halo_client", "teltedor_halo_client", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 152, 46)));
    }

    private static final StringResource createLicenseAgreementString() {
        // Bytes 230 to 278, directly after the brand-name entry.
        return new StringResource("string:license_agreement", "license_agreement", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 230, 49)));
    }

    private static final StringResource createPrivacyPolicyString() {
        // The highest range: 42 bytes from 280, ending before 322.
        return new StringResource("string:privacy_policy", "privacy_policy", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.about.generated.resources/values/strings.commonMain.cvr", 280, 42)));
    }

    static {
        // LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls
        // still build only one instance. No resource is created until its getter first runs.
        aboutResource = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createAboutString();
            }
        });
        aboutBuildKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createAboutBuildString();
            }
        });
        aboutVersionKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createAboutVersionString();
            }
        });
        copyrightKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createCopyrightString();
            }
        });
        brandNameKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createBrandNameString();
            }
        });
        clientTitleKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createClientTitleString();
            }
        });
        licenseAgreementKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createLicenseAgreementString();
            }
        });
        privacyPolicyKey = LazyKt.lazy(new Function0() {
            @Override
            public final StringResource invoke() {
                return ZenviNo.createPrivacyPolicyString();
            }
        });
    }
}
