/*
 * Keeps one static content lambda that passes the back-arrow painter from q_2.n, the text
 * "Localized description", a modifier from v1_2.p at 16 units and the x() color from A0_2 to
 * w0_2.e. BackButton uses the lambda from getContent as the content argument of r0_2.e.
 */
package app.ui.input;

import L0.A0_2;
import L0.w0_2;

import P0.C_2;
import P0.r_2;

import a2.i_2;

import cj.q_2;

import k0.v1_2;

import l1.h0_2;

import rb.N_2;

import app.resources.DrawableResources;
import app.resources.ResourceAccessor;

public final class BackButtonSingletons {
    public static final BackButtonSingletons instance = new BackButtonSingletons();

    /**
     * Built once when the class loads, so every getContent call returns this same object.
     */
    private static Hb.p_2 content = X0.m_2.c(
            -958689023,
            false,
            (Hb.p_2) (composer, changed) -> render((r_2) composer, (Integer) changed)
    );

    private static final N_2 render(r_2 composer, int changed) {
        // As in the other content lambdas, a changed value whose low two bits are 2 sends control
        // to composer.z() instead of drawing.
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-958689023, changed, -1, "com.example.app.ui.layout.ComposableSingletons$BackButtonKt.lambda$-958689023.<anonymous> (BackButton.kt:32)");
            }
            h0_2 painter = q_2.n(DrawableResources.getArrowBack(ResourceAccessor.INSTANCE), composer, 0);
            long contentColor = A0_2.a.a(composer, A0_2.b).x();
            w0_2.e(
                    painter,
                    "Localized description",
                    v1_2.p(e1.m_2.a_5, i_2.r(16)),
                    contentColor,
                    composer,
                    432,
                    0
            );
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    public final Hb.p_2 getContent() {
        return content;
    }
}
