package ui;

import E0.h1_2;
import E0.v_2;
import E0.x_2;

import Hb.p_2;

import Ib.t_2;

import P0.C_2;
import P0.M1_2;
import P0.q1_2;
import P0.r_2;

import e0.S_2;

import rb.N_2;

public abstract class ThemeKt {
    /**
     * Built once at class load; calling the ColorTokens getters here runs that class's initializer
     * first.
     */
    private static final v_2 DarkColors = x_2.f(ColorTokens.getLavender(), ColorTokens.getTeal(), ColorTokens.getAmber(), ColorTokens.getAmber(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getSlate(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getWhite(), ColorTokens.getWhite(), 0, 2048, null);
    private static final v_2 LightColors = x_2.i(ColorTokens.getIndigo(), ColorTokens.getTeal(), ColorTokens.getAmber(), ColorTokens.getCoral(), ColorTokens.getWhite(), ColorTokens.getWhite(), ColorTokens.getSage(), ColorTokens.getWhite(), ColorTokens.getBlack(), ColorTokens.getBlack(), ColorTokens.getBlack(), 0, 2048, null);

    public static final void AppTheme(boolean darkTheme, p_2 content, r_2 composer, int changed, int defaults) {
        t_2.i(content, "content");
        r_2 current = composer.p(-1575006687);
        int dirty;
        if ((changed & 6) == 0) {
            // When defaults bit 1 is set, darkTheme is never compared and is marked unchanged (2).
            dirty = ((defaults & 1) == 0 && current.d(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.l(content) ? 32 : 16;
        }
        if (current.B((dirty & 19) != 18, dirty & 1)) {
            current.o();
            // When bit 0 of changed is set and current.H() is false, the default isn't recomputed
            // and the passed darkTheme is kept.
            if ((changed & 1) != 0 && !current.H()) {
                current.z();
                if ((defaults & 1) != 0) {
                    // -15 is ~14, clearing darkTheme's three bits once its value comes from the
                    // default.
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                darkTheme = S_2.a(current, 0);
                dirty &= -15;
            }
            current.T();
            if (C_2.j()) {
                C_2.n(-1575006687, dirty, -1, "mobi.lannevel.client.ui.compose.TeltedorHaloTheme (Theme.kt:49)");
            }
            // Shifting content's bits by 6 places them at the fourth parameter, e.g. 32 becomes
            // 2048; 432 sets both bits of the second and third arguments.
            h1_2.d(darkTheme ? DarkColors : LightColors, AppTypography.getTypography(), PaddingDefaults.getPadding(), content, current, (dirty << 6) & 7168 | 432, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            current.z();
        }
        M1_2 scope = current.v();
        if (scope != null) {
            // darkTheme is reassigned above, so a copy is needed for the lambda to capture.
            boolean resolvedDarkTheme = darkTheme;
            scope.a((nextComposer, nextChanged) -> {
                return invokeAppTheme(resolvedDarkTheme, content, changed, defaults, (r_2) nextComposer, (Integer) nextChanged);
            });
        }
    }

    private static final N_2 invokeAppTheme(boolean darkTheme, p_2 content, int changed, int defaults, r_2 composer, int nextChanged) {
        AppTheme(darkTheme, content, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
