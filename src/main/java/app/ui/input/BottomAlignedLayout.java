/*
 * Wraps block3 in two nested nodes. The outer node's policy comes from k0.r_2.i with the b()
 * alignment, and its modifier is built from v1_2.f, then j_2.b with A0_2's Q() color, then d1_2.n
 * with 8 units. It holds an inner node from E_2.a whose first child is a y1_2.a spacer with weight
 * 1.0F, followed by block3. Whether the body runs or is skipped, right is registered with the
 * scope from composerVar.v(), so the scope can call renderBottomAligned again with the same block3
 * and changed.
 */
package app.ui.input;

import B1.W_2;

import D1.g_2;

import Hb.a_2;
import Hb.q_2;

import Ib.t_2;

import L0.A0_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import a2.i_2;

import e0.j_2;

import e1.e_2;

import k0.E_2;
import k0.d1_2;
import k0.v1_2;
import k0.y1_2;

import rb.N_2;

public abstract class BottomAlignedLayout {
    public static final void renderBottomAligned(q_2 block3, r_2 composer, final int changed) {
        int $fm = changed;
        t_2.i(block3, "content");
        r_2 composerVar = composer.p(1076461094);
        // block3 owns bits 1–2: kept if the caller set them, else composerVar.l(block3) picks 4 or
        // 2.
        if ((changed & 6) == 0) {
            $fm |= composerVar.l(block3) ? 4 : 2;
        }
        // Only block3's slot and bit 0 are tested, e.g. $fm = 2 gives 3 & 2 == 2, so with bit 0
        // clear the body is skipped.
        if (composerVar.B((3 & $fm) != 2, 1 & $fm)) {
            if (C_2.j()) {
                C_2.n(
                        1076461094,
                        $fm,
                        -1,
                        "com.example.app.ui.layout.BottomAlignedLayout (BottomAlignedLayout.kt:19)"
                );
            }

            e_2.a_2 alignments = e_2.a;
            e_2 boxAlignment = alignments.b();
            e1.m_2.a_2 companion = e1.m_2.a_5;
            // Each call wraps the previous result: v1_2.f first, then j_2.b with the Q() color,
            // then d1_2.n with 8.
            e1.m_2 boxModifier = d1_2.n(
                    j_2.b(
                            v1_2.f(companion, 0.0F, 1, null),
                            A0_2.a.a(composerVar, A0_2.b).Q(),
                            null,
                            2,
                            null
                    ),
                    i_2.r(8)
            );
            W_2 boxPolicy = k0.r_2.i(boxAlignment, false);
            int keyHash = Long.hashCode(P0.m_2.b(composerVar, 0));
            O_2 map = composerVar.G();
            e1.m_2 boxMaterialized = e1.k_2.e(composerVar, boxModifier);
            g_2.a_2 uiNode = g_2.a_5;
            a_2 factory = uiNode.b();
            if (composerVar.t() == null) {
                P0.m_2.d();
            }
            // This r() opens the outer node; the first of the two R() calls after block3 closes
            // the inner node and the second closes this one, so the order must stay nested.
            composerVar.r();
            if (composerVar.m()) {
                composerVar.c(factory);
            } else {
                composerVar.J();
            }

            r_2 nod = y2_2.c(composerVar);
            y2_2.i(nod, boxPolicy, uiNode.d());
            y2_2.i(nod, map, uiNode.f());
            y2_2.e(nod, keyHash, uiNode.c());
            y2_2.g(nod, uiNode.a());
            y2_2.i(nod, boxMaterialized, uiNode.e());
            k0.x_2 boxScope = k0.x_2.a;
            // The inner modifier starts again from companion, not from boxModifier, so none of the
            // outer node's steps are applied twice.
            e1.m_2 modifierFW = v1_2.d(companion, 0.0F, 1, null);
            W_2 columnPolicy = E_2.a(k0.i_2.a.j(), alignments.k(), composerVar, 0);
            int innerKeyHash = Long.hashCode(P0.m_2.b(composerVar, 0));
            O_2 map2 = composerVar.G();
            e1.m_2 modifier3 = e1.k_2.e(composerVar, modifierFW);
            // The same uiNode accessors serve the inner node; only the policy, map, keyHash and
            // modifier are computed anew.
            a_2 factory2 = uiNode.b();

            if (composerVar.t() == null) {
                P0.m_2.d();
            }

            composerVar.r();
            if (composerVar.m()) {
                composerVar.c(factory2);
            } else {
                composerVar.J();
            }
            r_2 columnUpdater = y2_2.c(composerVar);
            y2_2.i(columnUpdater, columnPolicy, uiNode.d());
            y2_2.i(columnUpdater, map2, uiNode.f());
            y2_2.e(columnUpdater, innerKeyHash, uiNode.c());
            y2_2.g(columnUpdater, uiNode.a());
            y2_2.i(columnUpdater, modifier3, uiNode.e());

            // The spacer and block3 share rowChild as their scope, and the spacer is emitted
            // before block3.
            k0.I_2 rowChild = k0.I_2.a;
            // 权重为 1 的占位把内容推到底部
            y1_2.a(k0.H_2.c(rowChild, companion, 1.0F, false, 2, null), composerVar, 0);

            // Flags are 6 plus block3's slot moved from bits 1–2 to bits 4–5 (mask 112), e.g. $fm
            // = 4 gives (4 << 3) & 112 = 32, so 6 | 32 = 38.
            block3.w(rowChild, composerVar, 6 | (($fm << 3) & 112));
            composerVar.R();
            composerVar.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composerVar.z();
        }

        M1_2 recomposeScope = composerVar.v();
        if (recomposeScope == null) {
            return;
        }
        // changed, not $fm, is captured, so a re-entry asks composerVar.l(block3) again unless the
        // caller's bits were set.
        recomposeScope.a((scopeComposer, force) -> right(block3, changed, (r_2) scopeComposer, (Integer) force));
    }

    /**
     * Scope callback: q1_2.a(changed | 1) sets bit 0 before re-entering renderBottomAligned.
     */
    private static final N_2 right(q_2 block3, int changed, r_2 composer, int force) {
        renderBottomAligned(block3, composer, q1_2.a(changed | 1));
        return N_2.a;
    }
}
