/*
 * Emits one node, laid out by the policy from p1_2.b, whose single child is r0_2.e with the
 * caller's onClick, a modifier tagged "back_button" and the content lambda from
 * BackButtonSingletons. renderBackButton does all the work, and Content and show forward their
 * arguments to it unchanged. After the body or the skip, right is handed to the scope from
 * composerVar.v(), so a later call re-enters renderBackButton with the same onClick, modifier,
 * changed and y.
 */
package app.ui.input;

import B1.W_2;

import D1.g_2;

import Hb.a_2;

import Ib.t_2;

import L0.r0_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import e1.e_2;

import k0.i_2;
import k0.p1_2;
import k0.t1_2;
import k0.v1_2;

import rb.N_2;

import app.ui.SemanticsIdKt;

public abstract class BackButton {

    public static final void renderBackButton(a_2 onClick, e1.m_2 modifier, r_2 composer, final int changed, int y) {
        int $fm = changed;
        t_2.i(onClick, "onClick");
        r_2 composerVar = composer.p(264455295);
        // Bits 1–2 (mask 6) belong to onClick; when the caller left them zero,
        // composerVar.l(onClick) picks 4 or 2.
        if ((changed & 6) == 0) {
            $fm |= composerVar.l(onClick) ? 4 : 2;
        }
        e1.m_2 modifier2 = modifier;
        // Bit 2 of y means no modifier was given: its slot is set to 48 without asking the
        // composer, and inside the body modifier2 becomes e1.m_2.a_5.
        if ((y & 2) != 0) {
            $fm |= 48;
        } else if ((changed & 48) == 0) {
            $fm |= composerVar.U(modifier) ? 32 : 16;
        }
        // 19 is bit 0 plus the low bit of each parameter slot, so with $fm = 18 (slots 2 and 16)
        // and bit 0 clear the body is skipped and composerVar.z() runs.
        if (composerVar.B((19 & $fm) != 18, 1 & $fm)) {
            if ((y & 2) != 0) {
                modifier2 = e1.m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(264455295, $fm, -1, "com.example.app.ui.layout.BackButton (BackButton.kt:21)");
            }
            e1.m_2 modifier3 = v1_2.h(modifier2, 0.0F, 1, null);
            W_2 measurePolicy = p1_2.b(i_2.a.f(), e_2.a.l(), composerVar, 6);
            int keyHash = Long.hashCode(P0.m_2.b(composerVar, 0));
            O_2 map = composerVar.G();
            e1.m_2 materialized = e1.k_2.e(composerVar, modifier3);
            g_2.a_2 uiNode = g_2.a_5;
            a_2 factory = uiNode.b();

            // P0.m_2.d() runs only when composerVar.t() returns null; the steps below run in
            // either case.
            if (composerVar.t() == null) {
                P0.m_2.d();
            }

            // This r() is matched by the R() after the child call, so r0_2.e is emitted between
            // them.
            composerVar.r();
            if (composerVar.m()) {
                composerVar.c(factory);
            } else {
                composerVar.J();
            }
            // The five y2_2 calls write the measure policy, the map, keyHash, the uiNode.a() entry
            // and the materialized modifier, each paired with its own uiNode accessor.
            r_2 updater = y2_2.c(composerVar);
            y2_2.i(updater, measurePolicy, uiNode.d());
            y2_2.i(updater, map, uiNode.f());
            y2_2.e(updater, keyHash, uiNode.c());
            y2_2.g(updater, uiNode.a());
            y2_2.i(updater, materialized, uiNode.e());
            t1_2 rowScope = t1_2.a;

            // Only onClick's slot ($fm & 14) is forwarded to r0_2.e, combined with 0x180000; the
            // 60 is passed as given.
            r0_2.e(onClick, SemanticsIdKt.withSemanticsId(e1.m_2.a_5, "back_button"), false, null, null, null, BackButtonSingletons.instance.getContent(), composerVar, ($fm & 14) | 0x180000, 60);
            composerVar.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composerVar.z();
        }

        // A final copy is needed for the lambda to capture; it holds the value after defaulting,
        // e1.m_2.a_5 when y bit 2 was set.
        final e1.m_2 scopeModifier = modifier2;
        M1_2 recomposeScope = composerVar.v();
        if (recomposeScope == null) {
            return;
        }

        // The original changed and y are captured rather than $fm, so each re-entry recomputes
        // every slot.
        recomposeScope.a((scopeComposer, force) -> right(onClick, scopeModifier, changed, y, (r_2) scopeComposer, (Integer) force));
    }

    private static final N_2 right(
            a_2 onClick, e1.m_2 modifier, final int changed, int changedC, r_2 composer, int force) {
        // changed | 1 sets bit 0 before q1_2.a, and bit 0 is what renderBackButton passes to B as
        // 1 & $fm.
        renderBackButton(onClick, modifier, composer, q1_2.a(changed | 1), changedC);
        return N_2.a;
    }

    /** The back arrow, by the name PendingSuccessScreenKt calls it. */
    /** The back arrow, by the name the About sheet calls it. */
    public static final void Content(a_2 onClick, e1.m_2 modifier, r_2 composer, final int changed, int y) {
        renderBackButton(onClick, modifier, composer, changed, y);
    }

    public static final void show(a_2 onClick, e1.m_2 modifier, r_2 composer, final int changed, int y) {
        renderBackButton(onClick, modifier, composer, changed, y);
    }
}
