/*
 * Keeps one content lambda, built once in a static field, that loads the back-arrow drawable
 * through q_2.r and passes it to w0_2.f with the text "back" and the x() color read from A0_2;
 * getContent returns that same lambda object to every caller.
 */
package app.ui.input;

import L0.A0_2;
import L0.w0_2;

import P0.C_2;
import P0.r_2;

import cj.q_2;

import p1.c_2;

import rb.N_2;

import app.resources.DrawableResources;
import app.resources.ResourceAccessor;

public final class AppToolbarSingletons {
    public static final AppToolbarSingletons instance = new AppToolbarSingletons();

    /**
     * The number -999948934 given here is the same one render later passes to C_2.n.
     */
    private static Hb.p_2 content = X0.m_2.c(
            -999948934,
            false,
            (Hb.p_2) (composer, changed) -> render((r_2) composer, (Integer) changed)
    );

    private static final N_2 render(r_2 composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, e.g. changed = 2
        // or 6, and then the else branch calls composer.z() instead of the body.
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-999948934, changed, -1, "com.example.app.ui.layout.ComposableSingletons$AppToolbarKt.lambda$-999948934.<anonymous> (AppToolbar.kt:59)");
            }

            w0_2.f(
                    q_2.r(DrawableResources.getArrowBack(ResourceAccessor.INSTANCE), composer, 0),
                    "back",
                    null,
                    A0_2.a.a(composer, A0_2.b).x(),
                    composer,
                    c_2.g | 0x30,
                    4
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
