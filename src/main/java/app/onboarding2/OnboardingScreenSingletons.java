/*
 * Holds one item lambda, built through m_2.c when the class loads and exposed on the shared
 * INSTANCE. When invoked, the lambda casts its scope, composer and changed arguments and calls
 * onboardingTextItemContent. Depending on composer.B, that builder either calls
 * OnboardingTextContentKt.showOnboardingTextContent or calls composer.z(), and it returns N_2.a
 * either way.
 */
package app.onboarding2;

import Hb.q_2;

import Ib.t_2;

import P0.C_2;
import P0.r_2;

import X0.m_2;

import m0.d_2;

import rb.N_2;

public final class OnboardingScreenSingletons {
    public static final OnboardingScreenSingletons INSTANCE = new OnboardingScreenSingletons();

    private static q_2 onboardingTextItem = m_2.c(2132158260, false,
            (q_2) (scope, composer, changed) -> onboardingTextItemContent((d_2) scope, (r_2) composer, (Integer) changed));

    private static final N_2 onboardingTextItemContent(d_2 scope, r_2 composer, int changed) {
        t_2.i(scope, "$this$item");
        // Skip when the inputs are unchanged and the group can be reused.
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (C_2.j()) {
                C_2.n(2132158260, changed, -1, "com.example.halo.features.onboarding.ui.ComposableSingletons$OnboardingScreenKt.lambda$2132158260.<anonymous> (OnboardingScreen.kt:154)");
            }
            // Passes null as the first argument and 0 and 1 as the trailing ints.
            OnboardingTextContentKt.showOnboardingTextContent(null, composer, 0, 1);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            // Reached when composer.B returns false. For example, changed = 16 gives 16 & 17 = 16,
            // so B receives false and 0, while changed = 17 gives 17, so B receives true and 1.
            composer.z();
        }
        return N_2.a;
    }

    public final q_2 getOnboardingTextItem() {
        return onboardingTextItem;
    }
}
