/*
 * Chooses one of four content lambdas from the value d_2.a returns. widthLevel is 1 or 2 for two
 * e_2 width classes and 0 otherwise, and the height is graded the same way with a_2. Comparing the
 * two levels decides whether leftPane, middlePane, rightPane or defaultContent is called. A null
 * pane, which is also what y bits 2, 4 and 8 force, falls back to defaultContent. render forwards
 * to Layout, and layoutRetained is the callback given to the scope from composerVar.v(), so later
 * calls reuse the same panes, changed and y.
 */
package app.ui.input;

import Hb.p_2;

import Ib.t_2;

import O0.a_2;
import O0.b_2;
import O0.d_2;
import O0.e_2;

import P0.C_2;
import P0.M1_2;
import P0.q1_2;
import P0.r_2;

import rb.N_2;

public abstract class MultiWindowSizeLayout {

    /** The layout, by the name the home's bottom bar calls it. */
    public static final void render(p_2 defaultContent, p_2 leftPane, p_2 middlePane, p_2 rightPane, r_2 composer, final int changed, int y) {
        Layout(defaultContent, leftPane, middlePane, rightPane, composer, changed, y);
    }

    public static final void Layout(
            p_2 defaultContent,
            p_2 leftPane,
            p_2 middlePane,
            p_2 rightPane,
            r_2 composer,
            final int changed,
            int y
    ) {
        int $fm = changed;

        // Only defaultContent is checked for null, because the three panes may be null.
        t_2.i(defaultContent, "default");

        r_2 composerVar = composer.p(-840548535);
        // Slots: defaultContent bits 1–2 (mask 6), leftPane 4–5 (48), middlePane 7–8 (384),
        // rightPane 10–11 (3072), each set to its high or low value by composerVar.l when the
        // caller left it zero.
        if ((changed & 6) == 0) {
            $fm |= composerVar.l(defaultContent) ? 4 : 2;
        }
        if ((y & 2) != 0) {
            $fm |= 48;
        } else if ((changed & 48) == 0) {
            $fm |= composerVar.l(leftPane) ? 32 : 16;
        }
        if ((y & 4) != 0) {
            $fm |= 384;
        } else if ((changed & 384) == 0) {
            $fm |= composerVar.l(middlePane) ? 256 : 128;
        }
        if ((y & 8) != 0) {
            $fm |= 3072;
        } else if ((changed & 3072) == 0) {
            $fm |= composerVar.l(rightPane) ? 2048 : 1024;
        }
        // 1171 = 1024|128|16|2|1 and 1170 = 1024|128|16|2, so the body is skipped only when all
        // four slots hold their low values and bit 0 is clear.
        if (composerVar.B((1171 & $fm) != 1170, 1 & $fm)) {
            if ((y & 2) != 0) {
                // 让默认值生效
                leftPane = null;
            }
            if ((y & 4) != 0) {
                middlePane = null;
            }
            if ((y & 8) != 0) {
                rightPane = null;
            }
            if (C_2.j()) {
                C_2.n(
                        -840548535,
                        $fm,
                        -1,
                        "com.example.app.ui.layout.MultiWindowSizeLayout (MultiWindowLayout.kt:24)"
                );
            }

            b_2 windowSizeVar = d_2.a(composerVar, 0);

            // 宽度档位：1、2 为两种宽度类别，其余为 0
            int wWidth = windowSizeVar.b();
            e_2.a_2 aVar = e_2.d;
            int widthLevel;
            // e.g. a width equal to aVar.g() gives 1, one equal to aVar.f() gives 2, and any other
            // gives 0.
            if (e_2.t(wWidth, aVar.g())) {
                widthLevel = 1;
            } else if (e_2.t(wWidth, aVar.f())) {
                widthLevel = 2;
            } else {
                widthLevel = 0;
            }

            // 高度按同样方式分档，宽度档位高于高度档位时才考虑分栏
            int wHeight = windowSizeVar.a();
            a_2.a_3 hClass2 = a_2.d;
            // Height level is 1 for hClass2.h(), 2 for hClass2.g(), else 0; e.g. widthLevel 2 with
            // a height matching neither gives 2 > 0 (true), while widthLevel 1 with a height
            // matching h() gives 1 > 1 (false).
            boolean canTwoPane = widthLevel > (a_2.u(wHeight, hClass2.h()) ? 1 : a_2.u(wHeight, hClass2.g()) ? 2 : 0);
            // shouldLeft and shouldMiddle never both hold: both need canTwoPane and they split on
            // whether the height matches hClass2.e().
            boolean shouldLeft = canTwoPane && a_2.u(windowSizeVar.a(), hClass2.e());
            boolean shouldMiddle = canTwoPane && !a_2.u(windowSizeVar.a(), hClass2.e());

            // Since canTwoPane needs widthLevel above a level of at least 0, widthLevel 0 always
            // has canTwoPane false; cases no branch names, such as widthLevel 1 with shouldMiddle,
            // reach the last else.
            if (widthLevel == 0 && !canTwoPane) {
                // Each branch opens with composerVar.V and its own number and closes with K; the
                // nested branches open two groups and close both.
                composerVar.V(-313262382);
                defaultContent.N(composerVar, $fm & 14);
                composerVar.K();
            } else if (shouldLeft) {
                composerVar.V(-1121160870);

                N_2 unitVar5;
                // unitVar5 is null only when leftPane is null, so it serves as the flag for the
                // defaultContent call below.
                if (leftPane == null) {
                    composerVar.V(-1121151664);
                    composerVar.K();
                    unitVar5 = null;
                } else {
                    composerVar.V(-313260847);
                    // ($fm >> 3) & 14 moves leftPane's slot down to bits 1–2, e.g. 32 >> 3 = 4.
                    leftPane.N(composerVar, ($fm >> 3) & 14);
                    composerVar.K();
                    unitVar5 = N_2.a;
                }

                // 没有对应的面板时退回默认内容
                if (unitVar5 == null) {
                    composerVar.V(-313260462);
                    defaultContent.N(composerVar, $fm & 14);
                } else {
                    composerVar.V(-313261144);
                }
                composerVar.K();
                composerVar.K();
            } else if (widthLevel == 1 && !canTwoPane) {
                composerVar.V(-1121087276);

                N_2 unitVar6;
                if (middlePane == null) {
                    composerVar.V(-1121072304);
                    composerVar.K();
                    unitVar6 = null;
                } else {
                    composerVar.V(-313258287);
                    // 渲染 mdPane
                    middlePane.N(composerVar, ($fm >> 6) & 14);
                    composerVar.K();
                    unitVar6 = N_2.a;
                }

                if (unitVar6 == null) {
                    composerVar.V(-313257902);
                    defaultContent.N(composerVar, $fm & 14);
                } else {
                    composerVar.V(-313258770);
                }

                composerVar.K();
                composerVar.K();
            } else if (widthLevel >= 2 && shouldMiddle) {
                composerVar.V(-1121002956);

                N_2 unitVar7;
                if (rightPane == null) {
                    composerVar.V(-1120987984);
                    composerVar.K();
                    unitVar7 = null;
                } else {
                    composerVar.V(-313255567);
                    // ($fm >> 9) & 14 moves rightPane's slot down, e.g. 2048 >> 9 = 4.
                    rightPane.N(composerVar, ($fm >> 9) & 14);
                    composerVar.K();
                    unitVar7 = N_2.a;
                }

                if (unitVar7 == null) {
                    composerVar.V(-313255182);
                    defaultContent.N(composerVar, $fm & 14);
                } else {
                    composerVar.V(-313256050);
                }

                composerVar.K();
                composerVar.K();
            } else {
                composerVar.V(-313254350);
                defaultContent.N(composerVar, $fm & 14);
                composerVar.K();
            }

            if (C_2.j()) {
                C_2.m();
            }

        } else {
            composerVar.z();
        }

        // The panes are captured after defaulting, so a pane forced to null by y stays null when
        // the scope calls back.
        final p_2 left = leftPane;
        final p_2 middle = middlePane;
        final p_2 right = rightPane;
        M1_2 recomposableScope = composerVar.v();
        if (recomposableScope == null) {
            return;
        }

        recomposableScope.a((scopeComposer, force) -> layoutRetained(defaultContent, left, middle, right, changed, y, (r_2) scopeComposer, (Integer) force));
    }

    /**
     * Scope callback: q1_2.a(changed | 1) sets bit 0 before re-entering Layout with the captured
     * panes and the original y.
     */
    private static final N_2 layoutRetained(p_2 $default, p_2 $left, p_2 $middle, p_2 $right, int changed, int changedN, r_2 composer, int forceChanged) {
        Layout($default, $left, $middle, $right, composer, q1_2.a(changed | 1), changedN);
        return N_2.a;
    }
}
