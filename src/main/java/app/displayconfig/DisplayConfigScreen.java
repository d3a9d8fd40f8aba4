package app.displayconfig;

import B1.W_2;

import E0.H2_2;

import Hb.a_2;
import Hb.l_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.y2_2;

import e0.X0_2;

import e1.e_2;
import e1.k_2;
import e1.m_2;

import k0.E_2;
import k0.H_2;
import k0.I_2;
import k0.d1_2;
import k0.v1_2;
import k0.y1_2;

import app.res.StringResIds;

import ui.NavBarKt;

import rb.N_2;

public abstract class DisplayConfigScreen {
    /**
     * Shows a summary, then a scrollable list with an auto-select entry and one entry per option
     * in theList, then the nav bar. Clicking the auto entry sends null to onItemClick; clicking an
     * option sends its getConfig().
     */
    public static final void displayConfigScreen(boolean autoSelected, DisplayConfigOption autoSelectedConfig, String summaryText, DisplayConfigOption[] theList, l_2 onItemClick, P0.r_2 composer, int changed) {
        Ib.t_2.i(autoSelectedConfig, "autoSelectedConfig");
        Ib.t_2.i(summaryText, "summaryText");
        Ib.t_2.i(theList, "theList");
        Ib.t_2.i(onItemClick, "onItemClick");
        P0.r_2 $composer = composer.p(-2039867892);
        // Five slots: autoSelected mask 6, autoSelectedConfig 48, summaryText 384, theList 3072,
        // onItemClick 24576. 9363 keeps bit 0 and each slot's low bit. With every slot at its
        // lower value and bit 0 clear, it equals 2+16+128+1024+8192 = 9362.
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer.d(autoSelected) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= $composer.l(autoSelectedConfig) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.U(summaryText) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= $composer.l(theList) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= $composer.l(onItemClick) ? 16384 : 8192;
        }
        if ($composer.B(($dirty & 9363) != 9362, $dirty & 1)) {
            if (C_2.j()) {
                C_2.n(-2039867892, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.DisplayConfigScreen (DisplayConfigScreen.kt:33)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 rootMod = v1_2.d(modifierCompanion, 0.0F, 1, null);
            k0.i_2 arrangement = k0.i_2.a;
            k0.i_2.f_2 rootArrangement = arrangement.g();
            e_2.a_2 alignments = e_2.a;
            W_2 rootPolicy = E_2.a(rootArrangement, alignments.k(), $composer, 6);
            int rootKeyHash = Long.hashCode(P0.m_2.b($composer, 0));
            O_2 rootLocals = $composer.G();
            m_2 rootModifier = k_2.e($composer, rootMod);
            D1.g_2.a_2 companion = D1.g_2.a_5;
            a_2 rootFactory = companion.b();
            if ($composer.t() == null) {
                P0.m_2.d();
            }
            $composer.r();
            if ($composer.m()) {
                $composer.c(rootFactory);
            } else {
                $composer.J();
            }
            P0.r_2 rootUpdater = y2_2.c($composer);
            y2_2.i(rootUpdater, rootPolicy, companion.d());
            y2_2.i(rootUpdater, rootLocals, companion.f());
            y2_2.e(rootUpdater, rootKeyHash, companion.c());
            y2_2.g(rootUpdater, companion.a());
            y2_2.i(rootUpdater, rootModifier, companion.e());
            H_2 columnScope = I_2.a;
            float spacing = 10;
            y1_2.a(v1_2.i(modifierCompanion, a2.i_2.r(spacing)), $composer, 6);
            // Moves summaryText's slot from bits 7-9 down to bits 1-3, where summaryText reads it.
            summaryText(summaryText, $composer, ($dirty >> 6) & 14);
            // Scrollable list: the auto-select entry followed by one entry per config
            m_2 contentMod = X0_2.i(modifierCompanion, X0_2.d(0, $composer, 0, 1), false, null, false, 14, null);
            W_2 contentPolicy = E_2.a(arrangement.j(), alignments.k(), $composer, 0);
            int contentKeyHash = Long.hashCode(P0.m_2.b($composer, 0));
            O_2 contentLocals = $composer.G();
            m_2 contentModifier = k_2.e($composer, contentMod);
            a_2 contentFactory = companion.b();
            if ($composer.t() == null) {
                P0.m_2.d();
            }
            $composer.r();
            if ($composer.m()) {
                $composer.c(contentFactory);
            } else {
                $composer.J();
            }
            P0.r_2 contentUpdater = y2_2.c($composer);
            y2_2.i(contentUpdater, contentPolicy, companion.d());
            y2_2.i(contentUpdater, contentLocals, companion.f());
            y2_2.e(contentUpdater, contentKeyHash, companion.c());
            y2_2.g(contentUpdater, companion.a());
            y2_2.i(contentUpdater, contentModifier, companion.e());
            // The auto entry's subtitle is the auto-selected option's label, then a line break,
            // then the hint text.
            String theSubtitle = autoSelectedConfig.getLabel() + "\r\n" + I1.g_2.a(StringResIds.auto_selected_hint, $composer, 0);
            String theTitle = I1.g_2.a(StringResIds.auto_selected_title, $composer, 0);
            // 57344 covers the onItemClick slot. Its upper value, 16384, forces new click lambdas
            // for the auto entry and every option.
            int clickBits = $dirty & 57344;
            boolean invalid = clickBits == 16384;
            Object autoClick = $composer.g();
            if (invalid || autoClick == P0.r_2.a.a()) {
                autoClick = (a_2) () -> autoSelectClicked(onItemClick);
                $composer.L(autoClick);
            }
            // Shifts autoSelected's slot up by 6 into configPref's categorized slot (mask 896), so
            // 4 becomes 256.
            ConfigPrefUi.configPref(theTitle, theSubtitle, autoSelected, (a_2) autoClick, $composer, ($dirty << 6) & 896);
            y1_2.a(d1_2.n(modifierCompanion, a2.i_2.r(spacing)), $composer, 6);
            // Pairs with the K() after the loop.
            $composer.V(1975408782);
            for (DisplayConfigOption item : theList) {
                String title = item.getLabel();
                String description = item.getDescription();
                // getDescription may return null, so it becomes an empty string before reaching
                // configPref as subTitle.
                if (description == null) {
                    description = "";
                }
                // While auto-select is on, no option row is shown checked, whatever isEnabled()
                // returns.
                boolean status = autoSelected ? false : item.isEnabled();
                // The non-short-circuit | runs $composer.l(item) on every pass, even when
                // clickBits alone already forces a rebuild.
                boolean invalidItem = clickBits == 16384 | $composer.l(item);
                Object itemClick = $composer.g();
                if (invalidItem || itemClick == P0.r_2.a.a()) {
                    itemClick = (a_2) () -> itemClicked(onItemClick, item);
                    $composer.L(itemClick);
                }
                // Flags of 0 leave every slot for configPref to fill itself.
                ConfigPrefUi.configPref(title, description, status, (a_2) itemClick, $composer, 0);
            }
            $composer.K();
            // This R() closes the scrollable list; the R() below closes the root column.
            $composer.R();
            NavBarKt.NavBar(columnScope.a(v1_2.h(m_2.a_5, 0.0F, 1, null), 1.0F, false), $composer, 0);
            $composer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            $composer.z();
        }
        M1_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.a((scopeComposer, force) -> restartDisplayConfigScreen(autoSelected, autoSelectedConfig, summaryText, theList,
                    onItemClick, changed, (P0.r_2) scopeComposer, (Integer) force));
        }
    }

    /**
     * Passing null here stands for auto-select; item clicks pass the option's config instead.
     */
    private static final N_2 autoSelectClicked(l_2 onItemClick) {
        onItemClick.z(null);
        return N_2.a;
    }

    private static final N_2 itemClicked(l_2 onItemClick, DisplayConfigOption item) {
        onItemClick.z(item.getConfig());
        return N_2.a;
    }

    private static final N_2 restartDisplayConfigScreen(boolean autoSelected, DisplayConfigOption autoSelectedConfig, String summaryText, DisplayConfigOption[] theList, l_2 onItemClick, int changed, P0.r_2 composer, int force) {
        displayConfigScreen(autoSelected, autoSelectedConfig, summaryText, theList, onItemClick, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

    private static final void summaryText(String summaryText, P0.r_2 composer, int changed) {
        P0.r_2 $composer2 = composer.p(1702924271);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.U(summaryText) ? 4 : 2;
        }
        if ($composer2.B(($dirty & 3) != 2, $dirty & 1)) {
            if (C_2.j()) {
                C_2.n(1702924271, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.SummaryText (DisplayConfigScreen.kt:72)");
            }
            B1_2 localTextStyle = E0.d1_2.a.c($composer2, E0.d1_2.b).j();
            int textAlign = Y1.j_2.b.a();
            H2_2.i(summaryText, d1_2.o(m_2.a_5, a2.i_2.r(16), a2.i_2.r(0)), 0L, 0L, null, null, null, 0L, null, Y1.j_2.h(textAlign), 0L, 0, false, 0, 0, null, localTextStyle, $composer2, ($dirty & 14) | 48, 0, 65020);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            $composer2.z();
        }
        M1_2 endRestartGroup = $composer2.v();
        if (endRestartGroup != null) {
            endRestartGroup.a((scopeComposer, force) -> restartSummaryText(summaryText, changed, (P0.r_2) scopeComposer, (Integer) force));
        }
    }

    private static final N_2 restartSummaryText(String summaryText, int changed, P0.r_2 composer, int force) {
        summaryText(summaryText, composer, q1_2.a(changed | 1));
        return N_2.a;
    }
}
