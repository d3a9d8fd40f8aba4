/*
 * Holds the fixed pieces of the pending-account screen as composable lambdas built once in static
 * fields: a title, a description icon, a top app bar with an icon, and an OK label. Each field
 * wraps one private content function under a fixed key, and that key matches the one in the
 * function's trace call. The icon lambda is used only inside the top app bar content. The other
 * four are read through the getters on INSTANCE. Each of the five content functions checks a
 * guard, draws when it passes, and otherwise runs composer.z().
 */
package account.notifications;

import E0.d1_2;

import L0.A0_2;
import L0.B3_2;
import L0.r0_2;
import L0.w0_2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.ImageResourcesKt;
import org.jetbrains.compose.resources.StringResourcesKt;

import app.home.resources.DrawableResources;
import app.home.resources.DrawableScope;
import app.home.resources.StringResources2;
import app.home.resources.StringScope;

public final class PendingAccountOtpComposables {
    public static final PendingAccountOtpComposables INSTANCE = new PendingAccountOtpComposables();

    /**
     * The key passed to ComposableLambdaKt.c must stay equal to the key in titleContent's trace
     * call. Both fields and keys are set once, when the class loads.
     */
    private static Function2 titleComposable = ComposableLambdaKt.c(-1597489527, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit titleContent;
            titleContent = PendingAccountOtpComposables.titleContent((Composer) obj, ((Integer) obj2).intValue());
            return titleContent;
        }
    });

    private static Function2 descriptionComposable = ComposableLambdaKt.c(-819248663, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit descriptionContent;
            descriptionContent = PendingAccountOtpComposables.descriptionContent((Composer) obj, ((Integer) obj2).intValue());
            return descriptionContent;
        }
    });

    private static Function2 iconComposable = ComposableLambdaKt.c(-443896996, false, new Function2() {
        public final Object invoke(Object obj, Object obj2) {
            Unit iconContent;
            iconContent = PendingAccountOtpComposables.iconContent((Composer) obj, ((Integer) obj2).intValue());
            return iconContent;
        }
    });

    /**
     * Three-argument form: the RowScope comes first, then the Composer and the change int.
     */
    private static Function3 topAppBarComposable = ComposableLambdaKt.c(-1306580930, false, new Function3() {
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit topAppBarContent;
            topAppBarContent = PendingAccountOtpComposables.topAppBarContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return topAppBarContent;
        }
    });

    /**
     * Also a RowScope lambda, used as the content of a button.
     */
    private static Function3 okButtonComposable = ComposableLambdaKt.c(-1661401704, false, new Function3() {
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit okButtonContent;
            okButtonContent = PendingAccountOtpComposables.okButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            return okButtonContent;
        }
    });

    /**
     * Draws the descriptionIcon drawable with the content description "Localized description", 24
     * dp passed to SizeKt.p, and a colour read from d1_2.a for d1_2.b.
     */
    private static final Unit descriptionContent(Composer composer, int i) {
        if (composer.B((i & 3) != 2, i & 1)) {
            // Trace calls run only while ComposerKt.j() is true. The label names the source
            // lambda, and the key matches this function's field key.
            if (ComposerKt.j()) {
                ComposerKt.n(-819248663, i, -1, "com.example.app.features.home.ui.ComposableSingletons$PendingAccountOTPScreenKt.lambda$-819248663.<anonymous> (PendingAccountOTPScreen.kt:298)");
            }
            ImageBitmap n = ImageResourcesKt.n(DrawableResources.descriptionIcon(DrawableScope.instance), composer, 0);
            long n2 = d1_2.a.a(composer, d1_2.b).n();
            w0_2.e(n, "Localized description", SizeKt.p(Modifier.Companion, Dp.r(24)), n2, composer, 432, 0);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            // When the guard is false, nothing is drawn and composer.z() runs instead.
            composer.z();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the pendingAccountTitle string. The colour comes from A0_2.a.a(...).x(), 20 is passed
     * as the font size, and the style is A0_2.a.e(...).A().
     */
    private static final Unit titleContent(Composer composer, int i) {
        if (composer.B((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(-1597489527, i, -1, "com.example.app.features.home.ui.ComposableSingletons$PendingAccountOTPScreenKt.lambda$-1597489527.<anonymous> (PendingAccountOTPScreen.kt:287)");
            }
            String h = StringResourcesKt.h(StringResources2.pendingAccountTitle(StringScope.instance), composer, 0);
            A0_2 materialTheme = A0_2.a;
            int i2 = A0_2.b;
            TextStyle style = materialTheme.e(composer, i2).A();
            long fontSize = TextUnitKt.h(20);
            B3_2.l(h, null, materialTheme.a(composer, i2).x(), null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 24576, 0, 131050);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarContent(RowScope rowScope, Composer composer, int i) {
        Intrinsics.i(rowScope, "$this$TopAppBar");
        // RowScope functions use mask 17 and skip value 16, where the two-argument functions use 3
        // and 2.
        if (composer.B((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(-1306580930, i, -1, "com.example.app.features.home.ui.ComposableSingletons$PendingAccountOTPScreenKt.lambda$-1306580930.<anonymous> (PendingAccountOTPScreen.kt:307)");
            }
            // A new click lambda is built only when g() returns Composer.Companion.a(). It is then
            // stored with L, and otherwise the earlier value is passed on.
            Object h = composer.g();
            if (h == Composer.Companion.a()) {
                h = (Function0) () -> onIconButtonClick();
                composer.L(h);
            }
            // Passes the click lambda and iconComposable to r0_2.e, which is the only place the
            // icon lambda is used.
            r0_2.e((Function0) h, null, false, null, null, null, iconComposable, composer, 1572870, 62);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onIconButtonClick() {
        return Unit.INSTANCE;
    }

    private static final Unit okButtonContent(RowScope rowScope, Composer composer, int i) {
        Intrinsics.i(rowScope, "$this$Button");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(-1661401704, i, -1, "com.example.app.features.home.ui.ComposableSingletons$PendingAccountOTPScreenKt.lambda$-1661401704.<anonymous> (PendingAccountOTPScreen.kt:367)");
            }
            // Only the literal "OK" label is supplied; every other argument is left empty or zero.
            B3_2.l("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the actionIcon drawable with an empty content description and the colour from
     * A0_2.a.a(...).p().
     */
    private static final Unit iconContent(Composer composer, int i) {
        if (composer.B((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(-443896996, i, -1, "com.example.app.features.home.ui.ComposableSingletons$PendingAccountOTPScreenKt.lambda$-443896996.<anonymous> (PendingAccountOTPScreen.kt:310)");
            }
            w0_2.e(ImageResourcesKt.n(DrawableResources.actionIcon(DrawableScope.instance), composer, 0), "", null, A0_2.a.a(composer, A0_2.b).p(), composer, 48, 4);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters expose four of the five lambdas; iconComposable has no getter.
     */
    public final Function3 getOkButtonComposable() {
        return okButtonComposable;
    }

    public final Function2 getDescriptionComposable() {
        return descriptionComposable;
    }

    public final Function2 getTitleComposable() {
        return titleComposable;
    }

    public final Function3 getTopAppBarComposable() {
        return topAppBarComposable;
    }
}
