/*
 * Draws the migration welcome screen. renderMigrationContent records in a dirty bitmask which of
 * its two parameters changed, then either skips or builds a column node and fills it with an icon,
 * two texts and a button. It then registers restartMigrationContent so the same call can be
 * repeated with the stored arguments. The button's callback is kept in a composer slot and rebuilt
 * only when onDismiss changes; pressing the button runs invokeDismiss, which calls the supplied
 * a_2.
 */
package app.ui.components;

import B1.W_2;

import D1.g_2;

import E0.H2_2;

import Hb.a_2;

import Ib.t_2;

import L0.A0_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import app.home.resources.StringResources;
import app.home.resources.StringResources2;
import app.home.resources.StringScope;

import cj.T_2;

import e0.X0_2;

import e1.e_2;
import e1.m_2;

import app.ui.SemanticsIdKt;
import app.ui.ButtonsKt;

import k0.d1_2;
import k0.i_2;
import k0.v1_2;

import app.ui.input.IconView;

import rb.N_2;

/**
 * Scrollable column with the app icon, a title, a description and a button that
 * calls onDismiss.
 */
public abstract class MigrationContentKt {
    /**
     * In changed, bits 1-2 describe visible, bits 4-5 describe onDismiss, and bit 0 is set on
     * restarts.
     */
    public static final void renderMigrationContent(final boolean visible, final a_2 onDismiss, final r_2 composer_2, final int changed) {
        t_2.i(onDismiss, "onDismiss");
        r_2 composer = composer_2.p(-764272488);
        int dirty = changed;
        // When the caller gave no state for visible (both bits clear), the code queries the
        // composer: it stores 4 when d returns true and 2 otherwise. onDismiss below uses 32 and
        // 16 the same way with l.
        if ((changed & 6) == 0) {
            dirty |= composer.d(visible) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.l(onDismiss) ? 32 : 16;
        }
        // dirty & 19 keeps bit 0 and the low state bit of each parameter. It equals 18 only for
        // 2|16 with no restart bit, and then B gets false as its first argument.
        if (!composer.B((dirty & 19) != 18, dirty & 1)) {
            composer.z();
        } else {
            if (C_2.j()) {
                C_2.n(-764272488, dirty, -1, "com.teltedor.halo.features.home.ui.components.MigrationContent (MigrationContent.kt:33)");
            }
            m_2.a_2 companion = m_2.a_5;
            m_2 modifierChainI = X0_2.i(v1_2.f(companion, 0.0f, 1, null), X0_2.d(0, composer, 0, 1), false, null, false, 14, null);
            W_2 measurePolicy = k0.E_2.a(i_2.a.e(), e_2.a.g(), composer, 54);
            // The hash and the local map read here are stored on the node below, together with the
            // measure policy and the modifier.
            int hashCode = Long.hashCode(P0.m_2.b(composer, 0));
            O_2 compositionLocalMapG = composer.G();
            m_2 materializedModifier = e1.k_2.e(composer, modifierChainI);
            g_2.a_2 nodeCompanion = g_2.a_5;
            a_2 function0 = nodeCompanion.b();
            if (composer.t() == null) {
                P0.m_2.d();
            }
            composer.r();
            // m chooses between creating a node with the factory from nodeCompanion.b() and
            // calling J. Both paths then reach the same y2_2 setter calls.
            if (composer.m()) {
                composer.c(function0);
            } else {
                composer.J();
            }
            r_2 composerA1 = y2_2.c(composer);
            y2_2.i(composerA1, measurePolicy, nodeCompanion.d());
            y2_2.i(composerA1, compositionLocalMapG, nodeCompanion.f());
            y2_2.e(composerA1, hashCode, nodeCompanion.c());
            y2_2.g(composerA1, nodeCompanion.a());
            y2_2.i(composerA1, materializedModifier, nodeCompanion.e());
            k0.I_2 columnScopeInstance = k0.I_2.a;
            // dirty & 14 forwards only the state bits of visible to IconView.draw; the onDismiss
            // bits are masked off.
            IconView.draw(visible, null, SemanticsIdKt.withTag(v1_2.r(companion, a2.i_2.r(100), a2.i_2.r(75)), "teltedor_icon"), composer, dirty & 14, 2);
            StringScope stringScope = StringScope.instance;
            String strB = T_2.h(StringResources.getWelcomeToNewUi(stringScope), composer, 0);
            A0_2 materialTheme = A0_2.a;
            int changed2 = A0_2.b;
            B1_2 textStyleS = materialTheme.e(composer, changed2).s();
            long textColor = materialTheme.a(composer, changed2).x();
            m_2 modifier = d1_2.r(companion, 0.0f, a2.i_2.r(32), 0.0f, a2.i_2.r(8), 5, null);
            H2_2.i(strB, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleS, composer, 48, 0, 65528);
            String strB2 = T_2.h(StringResources.getWelcomeToNewUiContent(stringScope), composer, 0);
            long textColor2 = materialTheme.a(composer, changed2).x();
            m_2 modifierChainB4 = SemanticsIdKt.withTag(d1_2.p(companion, a2.i_2.r(48), 0.0f, 2, null), "new_ui_text");
            H2_2.i(strB2, modifierChainB4, textColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            String strB3 = T_2.h(StringResources2.getLetsGo(stringScope), composer, 0);
            m_2 modifierChainR = SemanticsIdKt.withTag(d1_2.r(companion, 0.0f, a2.i_2.r(32), 0.0f, 0.0f, 13, null), "submit_button");
            // True only when the state bits of onDismiss equal 32, the value set when l returned
            // true.
            boolean onDismissChanged = (dirty & 112) == 32;
            // Reuse the remembered click callback unless onDismiss changed
            Object obj = composer.g();
            if (onDismissChanged || obj == r_2.a.a()) {
                obj = (a_2) () -> invokeDismiss(onDismiss);
                composer.L(obj);
            }
            ButtonsKt.PrimaryButton(modifierChainR, strB3, false, 0.0f, (a_2) obj, composer, 0, 12);
            // Runs after all four children are emitted and pairs with the r call made before the
            // node setup.
            composer.R();
            if (C_2.j()) {
                C_2.m();
            }
        }
        // The restart lambda ignores its Integer and reuses the original changed value, so each
        // restart sees the same caller state plus bit 0.
        M1_2 recomposeScopeV = composer.v();
        if (recomposeScopeV != null) {
            recomposeScopeV.a((given0, given1) -> restartMigrationContent(visible, onDismiss, changed, (r_2) given0, (Integer) given1));
        }
    }

    /**
     * Calls d on the supplier and returns N_2.a as the callback's result.
     */
    private static final N_2 invokeDismiss(a_2 supplier) {
        supplier.d();
        return N_2.a;
    }

    private static final N_2 restartMigrationContent(boolean visible, a_2 onDismiss, int changed, r_2 composer, int ignored) {
        // With changed 0, q1_2.a receives 1, so dirty & 19 can no longer equal 18 and B's first
        // argument becomes true.
        renderMigrationContent(visible, onDismiss, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

}
