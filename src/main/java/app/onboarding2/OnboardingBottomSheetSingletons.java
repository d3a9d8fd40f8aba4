/*
 * Holds two content lambdas that are built once, when the class loads, through m_2.c with fixed
 * integer keys, and exposes them through getters on the shared INSTANCE. Each lambda casts its
 * four arguments and hands them to a private builder. The builder calls
 * AdvancedScreenKt.advancedScreen, one with false and one with true as its first argument, and
 * returns N_2.a.
 */
package app.onboarding2;

import Ib.t_2;

import P0.C_2;
import P0.r_2;

import X0.m_2;

import b0.g_2;

import c3.D_2;

import rb.N_2;

public final class OnboardingBottomSheetSingletons {
    public static final OnboardingBottomSheetSingletons INSTANCE = new OnboardingBottomSheetSingletons();

    private static Hb.r_2 advancedScreenDefault = m_2.c(-427229694, false,
            (Hb.r_2) (scope, entry, composer, changed) -> advancedScreenDefaultContent((g_2) scope, (D_2) entry,
            (r_2) composer, (Integer) changed));

    private static Hb.r_2 advancedScreenEnabled = m_2.c(857832835, false,
            (Hb.r_2) (scope, entry, composer, changed) -> advancedScreenEnabledContent((g_2) scope, (D_2) entry,
            (r_2) composer, (Integer) changed));

    private static final N_2 advancedScreenEnabledContent(g_2 scope, D_2 entry, r_2 composer, int changed) {
        t_2.i(scope, "$this$composable");
        t_2.i(entry, "it");
        // C_2.n and the later C_2.m each run only under a C_2.j() check and bracket the screen
        // call; the key passed here is the same one given to m_2.c for this lambda.
        if (C_2.j()) {
            C_2.n(857832835, changed, -1, "com.example.halo.features.onboarding.ui.ComposableSingletons$OnboardingBottomSheetKt.lambda$857832835.<anonymous> (OnboardingBottomSheet.kt:124)");
        }
        // Differs from the default builder only in the first argument, true instead of false, and
        // in the trailing ints, 6 and 0 instead of 0 and 1.
        AdvancedScreenKt.advancedScreen(true, composer, 6, 0);
        if (C_2.j()) {
            C_2.m();
        }
        return N_2.a;
    }

    private static final N_2 advancedScreenDefaultContent(g_2 scope, D_2 entry, r_2 composer, int changed) {
        t_2.i(scope, "$this$composable");
        t_2.i(entry, "it");
        if (C_2.j()) {
            C_2.n(-427229694, changed, -1, "com.example.halo.features.onboarding.ui.ComposableSingletons$OnboardingBottomSheetKt.lambda$-427229694.<anonymous> (OnboardingBottomSheet.kt:120)");
        }
        AdvancedScreenKt.advancedScreen(false, composer, 0, 1);
        if (C_2.j()) {
            C_2.m();
        }
        return N_2.a;
    }

    public final Hb.r_2 getAdvancedScreenDefault() {
        return advancedScreenDefault;
    }

    public final Hb.r_2 getAdvancedScreenEnabled() {
        return advancedScreenEnabled;
    }
}
