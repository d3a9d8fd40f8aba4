/*
 * Draws a tile showing the upper-cased first character of a label. AccountIcon records change bits
 * for label and modifier, and skips its body when B returns false. Otherwise it opens a box node
 * sized with 38 and 1.0F and backed by theme colour K() with corner value 8, then places the
 * initial in ColorPalette.getDark() using text style A(). A lambda registered on the scope from
 * v() calls it again with the same arguments.
 */
package app.account.ui;

import B1.W_2;

import D1.g_2;

import Hb.a_2;

import Ib.t_2;

import L0.A0_2;
import L0.B3_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import e0.j_2;

import e1.e_2;
import e1.m_2;

import id.q_2;

import java.util.Locale;

import k0.v1_2;
import k0.x_2;

import rb.N_2;

import app.theme.ColorPalette;

public abstract class AccountIconKt {

    public static final void AccountIcon(String label, m_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        t_2.i(label, "label");
        r_2 restartComposer = composer.p(-1493076127);
        // label's slot is bits 1-3 and is checked with U rather than l. modifier's slot is bits
        // 4-6, and bit 1 of defaults marks modifier as omitted, as in AccountRow's call with
        // defaults 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.U(label) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        m_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.U(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // The body is skipped only when both slots have their lowest bit set and bit 0 is clear:
        // 2|16 = 18, which equals dirty & 0x13.
        if (restartComposer.B((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(-1493076127, dirty, -1, "com.example.app.features.home.ui.account.AccountIcon (AccountIcon.kt:21)");
            }
            // The initial is the string form of q_2.z1(label), upper-cased with Locale.ROOT so the
            // result does not change with the default locale.
            String initial = String.valueOf(q_2.z1(label)).toUpperCase(Locale.ROOT);
            t_2.h(initial, "toUpperCase(...)");
            m_2 sizedModifier = k0.k_2.b(v1_2.w(actualModifier, 0.0F, a2.i_2.r(38), 1, null), 1.0F, false, 2, null);
            A0_2 theme = A0_2.a;
            int themeIndex = A0_2.b;
            // The background goes on after sizing, so it fills the sized area. Its colour comes
            // from the theme's K() and its shape from q0.i_2.c with a corner value of 8.
            m_2 backgroundModifier = j_2.a(sizedModifier, theme.a(restartComposer, themeIndex).K(), q0.i_2.c(a2.i_2.r(8)));
            // Box node with the initial centered inside
            W_2 measurePolicy = k0.r_2.i(e_2.a.e(), false);
            int compoundKeyHash = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 localMap = restartComposer.G();
            m_2 materializedModifier = e1.k_2.e(restartComposer, backgroundModifier);
            g_2.a_2 nodeCompanion = g_2.a_5;
            a_2 factory = nodeCompanion.b();
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.c(factory);
            } else {
                restartComposer.J();
            }
            r_2 updater = y2_2.c(restartComposer);
            y2_2.i(updater, measurePolicy, nodeCompanion.d());
            y2_2.i(updater, localMap, nodeCompanion.f());
            y2_2.e(updater, compoundKeyHash, nodeCompanion.c());
            y2_2.g(updater, nodeCompanion.a());
            y2_2.i(updater, materializedModifier, nodeCompanion.e());
            x_2 boxScope = x_2.a;
            B1_2 textStyle = theme.e(restartComposer, themeIndex).A();
            B3_2.l(initial, null, ColorPalette.getDark(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    restartComposer, 0, 0, 131066);
            restartComposer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            restartComposer.z();
        }
        // The restart lambda passes the resolved modifier, changed with bit 0 set through q1_2.a,
        // and the original defaults.
        M1_2 scopeUpdate = restartComposer.v();
        if (scopeUpdate != null) {
            m_2 finalModifier = actualModifier;
            scopeUpdate.a((nextComposer, force) -> AccountIcon$lambda$1(label, finalModifier, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final N_2 AccountIcon$lambda$1(String label, m_2 modifier, int changed, int defaults, r_2 composer, int force) {
        AccountIcon(label, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
