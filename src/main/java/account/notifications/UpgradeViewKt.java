/*
 * Draws an app-upgrade prompt in Compose. UpgradeView stacks an icon, a title, a new-version line
 * and UpgradeOptionRow in a column whose height is the screen height minus W3_2.a.b().
 * UpgradeOptionRow places its buttons in a flow row. The ignore button appears only when isRestart
 * is false; it is followed by a cancel or later button, and these two call onDismiss. Last comes
 * an update button that calls onUpgrade. UpgradeView supplies onUpgrade as a lambda that hands
 * releaseNotes to UpgradeLauncher.launch. After composing, both composables register a restart
 * lambda that calls them again through the public restart forwarders.
 */
package account.notifications;

import L0.A0_2;
import L0.B3_2;
import L0.W3_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import components.AppIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

import app.home.resources.StringResources;
import app.home.resources.StringResources2;
import app.home.resources.StringScope;

import upgrade.UpgradeLauncher;

import widgets.ButtonsKt;
import app.ui.SemanticsIdKt;
import widgets.SizeModifiers2;

public abstract class UpgradeViewKt {
    /**
     * Content of the flow row. When (i & 6) is 0, the FlowRow scope slot is filled with 4 or 2
     * from composer.U(FlowRow). The body is skipped only when the guard below sees (i & 19) equal
     * to 18.
     */
    private static final Unit UpgradeOptionButtons$lambda$9(boolean isRestart, Function0 onDismiss, Function0 onUpgrade, FlowRowScope FlowRow, Composer composer, int i) {
        Intrinsics.i(FlowRow, "$this$FlowRow");
        if ((i & 6) == 0) {
            i |= composer.U(FlowRow) ? 4 : 2;
        }
        if (composer.B((i & 19) != 18, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(758183294, i, -1, "com.example.app.features.home.ui.UpgradeOptionRow.<anonymous> (UpgradeView.kt:104)");
            }
            // The ignore button is offered only for a non-restart prompt. The restart branch still
            // opens and closes an empty group with its own key, so both branches keep a group at
            // this spot.
            if (!isRestart) {
                composer.V(-194459978);
                String h = StringResourcesKt.h(StringResources2.ignore(StringScope.instance), composer, 0);
                ButtonsKt.SecondaryButton(h, onDismiss, false, SemanticsIdKt.testTag(RowScope.b(FlowRow, Modifier.Companion, 1.0f, false, 2, null), "ignore_button"), composer, 0, 4);
                composer.K();
            } else {
                composer.V(-194200508);
                composer.K();
            }
            // The test tag and label switch together. Restart gives "cancel_button" with the
            // cancel string; otherwise it is "later_button" with the later string. Either button
            // calls onDismiss.
            Modifier b = SemanticsIdKt.testTag(Modifier.Companion, isRestart ? "cancel_button" : "later_button");
            StringResource later;
            if (isRestart) {
                composer.V(-1530279233);
                later = StringResources2.cancel(StringScope.instance);
            } else {
                composer.V(-1530277986);
                later = StringResources2.later(StringScope.instance);
            }
            String h2 = StringResourcesKt.h(later, composer, 0);
            // Closes the group opened in whichever branch ran above, after the string lookup, so
            // the lookup sits inside that group.
            composer.K();
            ButtonsKt.SecondaryButton(h2, onDismiss, false, RowScope.b(FlowRow, b, 1.0f, false, 2, null), composer, 0, 4);
            String h3 = StringResourcesKt.h(StringResources.update(StringScope.instance), composer, 0);
            // The update button is the primary one. It gets the same 1.0f argument to RowScope.b
            // as the secondary buttons, plus the "update_button" tag.
            ButtonsKt.PrimaryButton(SemanticsIdKt.testTag(RowScope.b(FlowRow, Modifier.Companion, 1.0f, false, 2, null), "update_button"), h3, false, Dp.Companion.c(), onUpgrade, composer, 3072, 4);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: it sets bit 0 of the saved flags with i | 1 before passing them through
     * RecomposeScopeImplKt.a. It keeps i2, so a defaulted modifier stays defaulted.
     */
    private static final Unit UpgradeOptionRow$lambda$10(boolean isRestart, Function0 onDismiss, Function0 onUpgrade, Modifier modifier, int i, int i2, Composer composer, int i3) {
        UpgradeOptionRow(isRestart, onDismiss, onUpgrade, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeView$lambda$1(boolean z, boolean z2, String str, Function0 onDismiss, int i, Composer composer, int i2) {
        UpgradeView(z, z2, str, onDismiss, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Used as onUpgrade. It passes the releaseNotes string that was captured when the lambda was
     * built.
     */
    private static final Unit UpgradeView$lambda$5$lambda$4(String str) {
        UpgradeLauncher.launch(str);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders that let the restart lambdas registered in the composables reach the
     * private lambda bodies.
     */
    public static final Unit restartUpgradeView(boolean z, boolean z2, String str, Function0 onDismiss, int i, Composer composer, int i2) {
        return UpgradeView$lambda$1(z, z2, str, onDismiss, i, composer, i2);
    }

    public static final Unit restartUpgradeOptionRow(boolean z, Function0 onDismiss, Function0 onUpgrade, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return UpgradeOptionRow$lambda$10(z, onDismiss, onUpgrade, modifier, i, i2, composer, i3);
    }

    /**
     * Each parameter has its own slot in i: isRestart uses mask 6, onDismiss 48, onUpgrade 384 and
     * modifier 3072. A slot the caller left at 0 is filled here. It gets the high code (4, 32,
     * 256, 2048) when the probe returns true, and the low code (2, 16, 128, 1024) otherwise.
     */
    public static final void UpgradeOptionRow(final boolean isRestart, final Function0 onDismiss, final Function0 onUpgrade, Modifier modifier, Composer composer, int i, final int i2) {
        int i3;
        int i4;
        Intrinsics.i(onDismiss, "onDismiss");
        Intrinsics.i(onUpgrade, "onUpgrade");
        Composer p = composer.p(453399129);
        if ((i & 6) == 0) {
            i3 = (p.d(isRestart) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= p.l(onDismiss) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= p.l(onUpgrade) ? 256 : 128;
        }
        // Set when the caller left the modifier at its default
        int i5 = i2 & 8;
        // A defaulted modifier gets both slot bits (3072) without a probe, and is replaced by
        // Modifier.Companion inside the body.
        if (i5 != 0) {
            i4 = i3 | 3072;
        } else if ((i & 3072) == 0) {
            i4 = i3 | (p.U(modifier) ? 2048 : 1024);
        } else {
            i4 = i3;
        }
        Modifier modifierChain = modifier;
        // Worked case: i = 0 and i2 = 8, with probes returning true, false and true. Then i4 = 4 +
        // 16 + 256 + 3072 = 3348, and 3348 & 1171 = 1040, not 1170, so the guard gets true. The
        // masked value is 1170 only when bit 0 is clear and bits 2, 16, 128 and 1024 are all set.
        if (p.B((i4 & 1171) != 1170, i4 & 1)) {
            if (i5 != 0) {
                modifierChain = Modifier.Companion;
            }
            if (ComposerKt.j()) {
                ComposerKt.n(453399129, i4, -1, "com.example.app.features.home.ui.UpgradeOptionRow (UpgradeView.kt:98)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical q = arrangement.q(Dp.r(10));
            Arrangement.HorizontalOrVertical e = arrangement.e();
            // Passes 16 dp of padding on modifierChain, 10 dp as q, and the button lambda under
            // key 758183294. That key matches the trace key inside UpgradeOptionButtons$lambda$9.
            FlowLayoutKt.g(PaddingKt.p(modifierChain, Dp.r(16), 0.0f, 2, null), q, e, null, 0, 0, ComposableLambdaKt.e(758183294, true, new Function3() {
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit content;
                    content = UpgradeViewKt.UpgradeOptionButtons$lambda$9(isRestart, onDismiss, onUpgrade, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return content;
                }
            }, p, 54), p, 1573296, 56);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            p.z();
        }
        // Holds the modifier as resolved in this pass: Modifier.Companion if the body ran with a
        // defaulted modifier, otherwise the caller's value. i2 goes on unchanged, so the default
        // bit still applies on restart.
        final Modifier modifier2 = modifierChain;
        // When p.v() returns a scope, a lambda is registered on it through a. That lambda calls
        // this composable again with the same arguments.
        ScopeUpdateScope v = p.v();
        if (v != null) {
            v.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    Unit c;
                    c = UpgradeViewKt.restartUpgradeOptionRow(isRestart, onDismiss, onUpgrade, modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return c;
                }
            });
        }
    }

    /**
     * Same slot scheme as UpgradeOptionRow: isRestart uses mask 6, isCriticalUpdate 48,
     * releaseNotes 384 and onDismiss 3072. releaseNotes is probed with p.U, the booleans with p.d,
     * and onDismiss with p.l.
     */
    public static final void UpgradeView(boolean isRestart, boolean isCriticalUpdate, String releaseNotes, Function0 onDismiss, Composer composer, int i) {
        int i2;
        Intrinsics.i(onDismiss, "onDismiss");
        Composer p = composer.p(-1001831873);
        if ((i & 6) == 0) {
            i2 = (p.d(isRestart) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= p.d(isCriticalUpdate) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= p.U(releaseNotes) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= p.l(onDismiss) ? 2048 : 1024;
        }
        if (p.B((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(-1001831873, i2, -1, "com.example.app.features.home.ui.UpgradeView (UpgradeView.kt:45)");
            }
            Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.e();
            Modifier.Companion companion = Modifier.Companion;
            // The column height is screenHeightDp minus W3_2.a.b(). For example, 800 and 56 give
            // Dp.r(744).
            Modifier modifierChain = SizeKt.i(SizeKt.h(companion, 0.0f, 1, null), Dp.r(SizeModifiers2.screenHeightDp(p, 0) - W3_2.a.b()));
            MeasurePolicy measurePolicy = ColumnKt.a(e, Alignment.Companion.g(), p, 54);
            // Node setup: the measure policy from ColumnKt.a, the composition local map, a hash
            // from ComposablesKt.b and the modifier are written into the node through Updater.
            // Children emitted before p.R() belong to this node.
            int hashCode = Long.hashCode(ComposablesKt.b(p, 0));
            CompositionLocalMap compositionLocalMap = p.G();
            Modifier modifier = ComposedModifierKt.e(p, modifierChain);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.b();
            if (p.t() == null) {
                ComposablesKt.d();
            }
            p.r();
            if (p.m()) {
                p.c(constructor);
            } else {
                p.J();
            }
            Composer a2 = Updater.c(p);
            Updater.i(a2, measurePolicy, companion2.d());
            Updater.i(a2, compositionLocalMap, companion2.f());
            Updater.e(a2, hashCode, companion2.c());
            Updater.g(a2, companion2.a());
            Updater.i(a2, modifier, companion2.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // (i2 >> 3) & 14 moves isCriticalUpdate's slot into AppIcon's first slot; for example,
            // 32 becomes 4.
            AppIconKt.AppIcon(isCriticalUpdate, null, SemanticsIdKt.testTag(SizeKt.r(companion, Dp.r(100), Dp.r(75)), "teltedor_icon"), p, (i2 >> 3) & 14, 2);
            String h = StringResourcesKt.h(StringResources2.upgradeTitle(StringScope.instance), p, 0);
            A0_2 materialTheme = A0_2.a;
            int i3 = A0_2.b;
            long x = materialTheme.a(p, i3).x();
            TextStyle s = materialTheme.e(p, i3).s();
            long h2 = TextUnitKt.h(20);
            TextAlign.Companion textAlign = TextAlign.Companion;
            // Title text from upgradeTitle, with colour x, 20 as the font size, style s, and the
            // alignment from TextAlign.Companion.a().
            B3_2.l(h, PaddingKt.r(companion, 0.0f, Dp.r(36), 0.0f, Dp.r(20), 5, null), x, null, h2, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, s, p, 24624, 0, 130024);
            String h3 = StringResourcesKt.h(StringResources2.newVersion(StringScope.instance), p, 0);
            long x2 = materialTheme.a(p, i3).x();
            // Builds the body style from the theme style, with 13 passed as the font size.
            TextStyle c = TextStyle.c(materialTheme.e(p, i3).e(), 0L, TextUnitKt.h(13), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            int a3 = textAlign.a();
            B3_2.l(h3, SemanticsIdKt.testTag(PaddingKt.r(companion, Dp.r(16), 0.0f, Dp.r(16), Dp.r(36), 2, null), "new_version_text"), x2, null, 0L, null, null, null, 0L, null, TextAlign.h(a3), 0L, 0, false, 0, 0, null, c, p, 0, 0, 130040);
            // The launch lambda is rebuilt when releaseNotes' slot is exactly 256, or when g()
            // returns Composer.Companion.a(). Otherwise the stored lambda is reused, along with
            // the releaseNotes it captured.
            boolean z = (i2 & 896) == 256;
            Object g = p.g();
            if (z || g == Composer.Companion.a()) {
                g = (Function0) () -> UpgradeView$lambda$5$lambda$4(releaseNotes);
                p.L(g);
            }
            int i4 = i2;
            // Passes isRestart's slot through unchanged with (i4 & 14). It shifts onDismiss's slot
            // down with (i4 >> 6) & 112, so for example 2048 becomes 32. onUpgrade's slot is left
            // at 0, so the row probes it. With i2 = 8 and a null modifier, the row uses
            // Modifier.Companion.
            UpgradeOptionRow(isRestart, onDismiss, (Function0) g, null, p, (i4 & 14) | ((i4 >> 6) & 112), 8);
            // Closes the column node. The icon, texts and row must come before this call to be
            // placed inside the column.
            p.R();
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            p.z();
        }
        // The restart lambda passes the original i, not i2, so the probe results from this pass
        // are not carried over.
        ScopeUpdateScope v = p.v();
        if (v != null) {
            v.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    Unit c;
                    c = UpgradeViewKt.restartUpgradeView(isRestart, isCriticalUpdate, releaseNotes, onDismiss, i, (Composer) obj, ((Integer) obj2).intValue());
                    return c;
                }
            });
        }
    }
}
