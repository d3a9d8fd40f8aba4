package app.displayconfig;

import B1.W_2;

import E0.H2_2;

import Hb.a_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.y2_2;

import e0.F_2;

import e1.e_2;
import e1.k_2;
import e1.m_2;

import k0.E_2;
import k0.I_2;
import k0.d1_2;
import k0.p1_2;
import k0.t1_2;
import k0.v1_2;

import rb.N_2;

public abstract class ConfigPrefUi {

    /**
     * Draws one row: a column with the title above the subtitle, then a checkbox showing
     * categorized. The row and the checkbox both call onClick, so tapping either one does the same
     * thing.
     */
    public static final void configPref(
            String title,
            String subTitle,
            boolean categorized,
            a_2 onClick,
            P0.r_2 $composer,
            int $changed) {
        Ib.t_2.i(title, "title");
        Ib.t_2.i(subTitle, "subTitle");
        Ib.t_2.i(onClick, "onClick");
        P0.r_2 $composer2 = $composer.p(487554101);
        // Each argument has its own slot in the flags: title uses mask 6, subTitle 48, categorized
        // 384 and onClick 3072. A slot the caller already filled is kept. Otherwise the check
        // result writes the slot's upper value (4, 32, 256, 2048) or its lower value.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.U(title) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.U(subTitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.d(categorized) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.l(onClick) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the low bit of each slot. With all four slots at their lower value
        // and bit 0 clear, the result is 2+16+128+1024 = 1170, and the first argument to B is
        // false.
        if ($composer2.B(($dirty & 1171) != 1170, $dirty & 1)) {
            if (C_2.j()) {
                C_2.n(487554101, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.ConfigPref (ConfigPref.kt:19)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 containerMod = d1_2.n(v1_2.h(modifierCompanion, 0.0F, 1, null), a2.i_2.r(16));
            // Each click lambda is rebuilt only when onClick's slot reads 2048 or the stored value
            // equals P0.r_2.a.a(). Otherwise the earlier lambda is reused. The checkbox lambda
            // below follows the same rule.
            int clickBits = $dirty & 7168;
            boolean invalidRowClick = clickBits == 2048;
            Object rowClick = $composer2.g();
            if (invalidRowClick || rowClick == P0.r_2.a.a()) {
                rowClick = (a_2) () -> rowClicked(onClick);
                $composer2.L(rowClick);
            }
            m_2 clickableMod = F_2.p(containerMod, false, null, null, null, (a_2) rowClick, 15, null);
            e_2.a_2 alignments = e_2.a;
            e_2.c_2 verticalAlignment = alignments.i();
            k0.i_2 arrangement = k0.i_2.a;
            // Clickable row holding the text column and the checkbox column
            W_2 rowPolicy = p1_2.b(arrangement.i(), verticalAlignment, $composer2, 48);
            int rowKeyHash = Long.hashCode(P0.m_2.b($composer2, 0));
            O_2 rowLocals = $composer2.G();
            m_2 rowModifier = k_2.e($composer2, clickableMod);
            D1.g_2.a_2 companion = D1.g_2.a_5;
            a_2 rowFactory = companion.b();
            if ($composer2.t() == null) {
                P0.m_2.d();
            }
            // This opens the row group. The text and checkbox columns below each open their own
            // group, and each group is closed by an R() once its contents are done.
            $composer2.r();
            if ($composer2.m()) {
                $composer2.c(rowFactory);
            } else {
                $composer2.J();
            }
            P0.r_2 rowUpdater = y2_2.c($composer2);
            y2_2.i(rowUpdater, rowPolicy, companion.d());
            y2_2.i(rowUpdater, rowLocals, companion.f());
            y2_2.e(rowUpdater, rowKeyHash, companion.c());
            y2_2.g(rowUpdater, companion.a());
            y2_2.i(rowUpdater, rowModifier, companion.e());
            m_2 weighted = t1_2.a.a(v1_2.h(modifierCompanion, 0.0F, 1, null), 1.0F, false);
            W_2 textPolicy = E_2.a(arrangement.e(), alignments.k(), $composer2, 6);
            int textKeyHash = Long.hashCode(P0.m_2.b($composer2, 0));
            O_2 textLocals = $composer2.G();
            m_2 textModifier = k_2.e($composer2, weighted);
            a_2 textFactory = companion.b();
            if ($composer2.t() == null) {
                P0.m_2.d();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.c(textFactory);
            } else {
                $composer2.J();
            }
            P0.r_2 textUpdater = y2_2.c($composer2);
            y2_2.i(textUpdater, textPolicy, companion.d());
            y2_2.i(textUpdater, textLocals, companion.f());
            y2_2.e(textUpdater, textKeyHash, companion.c());
            y2_2.g(textUpdater, companion.a());
            y2_2.i(textUpdater, textModifier, companion.e());
            I_2 columnScope = I_2.a;
            // Each callee reads its slot at bits 1-3. Title is already there, subTitle shifts down
            // by 3, and below categorized shifts down by 6 (256 >> 6 = 4).
            titleText(title, $composer2, $dirty & 14);
            subtitleText(subTitle, $composer2, ($dirty >> 3) & 14);
            // Closes the text column before the checkbox column opens. Moving this line would nest
            // the checkbox inside the text column.
            $composer2.R();
            W_2 checkboxPolicy = E_2.a(arrangement.e(), alignments.k(), $composer2, 6);
            int checkboxKeyHash = Long.hashCode(P0.m_2.b($composer2, 0));
            O_2 checkboxLocals = $composer2.G();
            m_2 checkboxModifier = k_2.e($composer2, modifierCompanion);
            a_2 checkboxFactory = companion.b();
            if ($composer2.t() == null) {
                P0.m_2.d();
            }
            $composer2.r();
            if ($composer2.m()) {
                $composer2.c(checkboxFactory);
            } else {
                $composer2.J();
            }
            P0.r_2 checkboxUpdater = y2_2.c($composer2);
            y2_2.i(checkboxUpdater, checkboxPolicy, companion.d());
            y2_2.i(checkboxUpdater, checkboxLocals, companion.f());
            y2_2.e(checkboxUpdater, checkboxKeyHash, companion.c());
            y2_2.g(checkboxUpdater, companion.a());
            y2_2.i(checkboxUpdater, checkboxModifier, companion.e());
            boolean invalidCheckboxClick = clickBits == 2048;
            Object checkboxClick = $composer2.g();
            if (invalidCheckboxClick || checkboxClick == P0.r_2.a.a()) {
                checkboxClick = (a_2) () -> checkboxClicked(onClick);
                $composer2.L(checkboxClick);
            }
            E0.t1_2.c(categorized, (a_2) checkboxClick, null, false, null, null, $composer2, ($dirty >> 6) & 14, 60);
            $composer2.R();
            // The R() above closes the checkbox column; this one closes the row opened at the top.
            $composer2.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            $composer2.z();
        }
        // When v() returns non-null, it receives a lambda that re-runs configPref with the same
        // arguments and the original flags plus bit 0.
        M1_2 endRestartGroup = $composer2.v();
        if (endRestartGroup != null) {
            endRestartGroup.a((scopeComposer, force) -> restartConfigPref(title, subTitle, categorized, onClick, $changed,
                    (P0.r_2) scopeComposer, (Integer) force));
        }
    }

    private static final N_2 rowClicked(a_2 onClick) {
        onClick.d();
        return N_2.a;
    }

    private static final N_2 checkboxClicked(a_2 onClick) {
        onClick.d();
        return N_2.a;
    }

    /**
     * Sets bit 0 of changed before passing it through q1_2.a. That is the bit B receives as $dirty
     * & 1.
     */
    private static final N_2 restartConfigPref(String title, String subTitle, boolean categorized, a_2 onClick, int changed, P0.r_2 composer, int force) {
        configPref(title, subTitle, categorized, onClick, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

    /**
     * Uses the same flag scheme with one slot at mask 6. ($dirty & 3) != 2 is false only when the
     * slot holds 2 and bit 0 is clear. It uses the b() text style, where titleText uses k().
     */
    private static final void subtitleText(String subtitle, P0.r_2 composer, int changed) {
        P0.r_2 $composer2 = composer.p(462014748);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.U(subtitle) ? 4 : 2;
        }
        if ($composer2.B(($dirty & 3) != 2, $dirty & 1)) {
            if (C_2.j()) {
                C_2.n(462014748, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.SubtitleText (ConfigPref.kt:48)");
            }
            B1_2 localTextStyle = E0.d1_2.a.c($composer2, E0.d1_2.b).b();
            H2_2.i(subtitle, null, 0L, 0L, null, null, null, 0L, null, Y1.j_2.h(Y1.j_2.b.f()), 0L, 0, false, 0, 0, null, localTextStyle, $composer2, $dirty & 14, 0, 65022);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            $composer2.z();
        }
        M1_2 endRestartGroup = $composer2.v();
        if (endRestartGroup != null) {
            endRestartGroup.a((scopeComposer, force) -> restartSubtitleText(subtitle, changed, (P0.r_2) scopeComposer, (Integer) force));
        }
    }

    private static final N_2 restartSubtitleText(String subtitle, int changed, P0.r_2 composer, int force) {
        subtitleText(subtitle, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

    private static final void titleText(String title, P0.r_2 composer, int changed) {
        P0.r_2 $composer2 = composer.p(220043512);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer2.U(title) ? 4 : 2;
        }
        if ($composer2.B(($dirty & 3) != 2, $dirty & 1)) {
            if (C_2.j()) {
                C_2.n(220043512, $dirty, -1, "mobi.lannevel.client.ui.displayConfig.TitleText (ConfigPref.kt:40)");
            }
            B1_2 localTextStyle = E0.d1_2.a.c($composer2, E0.d1_2.b).k();
            H2_2.i(title, null, 0L, 0L, null, null, null, 0L, null, Y1.j_2.h(Y1.j_2.b.f()), 0L, 0, false, 0, 0, null, localTextStyle, $composer2, $dirty & 14, 0, 65022);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            $composer2.z();
        }
        M1_2 endRestartGroup = $composer2.v();
        if (endRestartGroup != null) {
            endRestartGroup.a((scopeComposer, force) -> restartTitleText(title, changed, (P0.r_2) scopeComposer, (Integer) force));
        }
    }

    private static final N_2 restartTitleText(String title, int changed, P0.r_2 composer, int force) {
        titleText(title, composer, q1_2.a(changed | 1));
        return N_2.a;
    }
}
