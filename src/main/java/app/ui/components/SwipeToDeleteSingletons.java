/*
 * Builds one lambda when the class loads and keeps it in a static field, so every getContent call
 * returns the same object. The lambda forwards to renderSwipeToDeleteContent, which either calls z
 * or passes d_2.a(...) and the localized delete text to w0_2.g.
 */
package app.ui.components;

import H0.d_2;

import Hb.p_2;

import L0.w0_2;

import P0.C_2;
import P0.r_2;

import app.home.resources.StringResources2;
import app.home.resources.StringScope;

import X0.m_2;

import cj.T_2;

import rb.N_2;

/**
 * Holds the composable lambda that draws the delete icon of the swipe-to-delete row.
 */
public final class SwipeToDeleteSingletons {
    public static final SwipeToDeleteSingletons instance;
    /**
     * Written only in the static block; getContent is an instance method but reads this static
     * field.
     */
    private static p_2 content;


    public final p_2 getContent() {
        return content;
    }

    private static final N_2 renderSwipeToDeleteContent(final r_2 composer_2, final int changed) {
        // With changed 2, (changed & 3) != 2 is false and bit 0 is clear, so B receives false and
        // 0. Any value with bit 0 set changes the second argument.
        if (composer_2.B((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(187703655, changed, -1, "com.teltedor.halo.features.home.ui.components.ComposableSingletons$TeltedorSwipeToDeleteKt.lambda$187703655.<anonymous> (TeltedorSwipeToDelete.kt:92)");
            }
            w0_2.g(d_2.a(F0.b_2.a_2.a), T_2.h(StringResources2.getDelete(StringScope.instance), composer_2, 0), null, 0L, composer_2, 0, 12);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer_2.z();
        }
        return N_2.a;
    }

    static {
        final SwipeToDeleteSingletons swipeToDeleteSingletons = new SwipeToDeleteSingletons();
        instance = swipeToDeleteSingletons;

        // The key 187703655 matches the key used in the trace call inside
        // renderSwipeToDeleteContent.
        p_2 lambda = m_2.c(187703655, false, (p_2) (given0, given1) -> {
            return renderSwipeToDeleteContent((r_2) given0, (Integer) given1);
        });
        content = lambda;
    }
}
