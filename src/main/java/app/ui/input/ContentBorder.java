/*
 * Emits an element through k0.r_2.b whose modifier is the caller's modifier passed through u_2.a
 * with 1.0F and then i1.l_2.b with a draw callback. The callback, drawBorderStroke, calls
 * n1.f_2.K0 with borderColor, a corner size built from two 30-unit radii and an n1.k_2 of 2 units.
 * When shouldRound is true, which is also its value when y bit 4 is set, the drawing is clipped to
 * a height of twice the radius. The callback is cached in the composer slot and rebuilt only when
 * borderColor or shouldRound changes, or the slot is empty.
 */
package app.ui.input;

import Ib.t_2;

import P0.C_2;
import P0.M1_2;
import P0.q1_2;
import P0.r_2;

import a2.i_2;

import e1.u_2;

import k1.a_2;

import l1.K_2;

import rb.N_2;

public abstract class ContentBorder {
    public static final void renderContentBorder(long borderColor, e1.m_2 modifier, boolean shouldRound, r_2 composer, final int changed, int y) {
        t_2.i(modifier, "modifier");
        r_2 composerVar = composer.p(-2069118160);
        int $fm = changed;
        // borderColor, a long, owns bits 1–2 and is checked through composerVar.j, giving 4 or 2.
        if ((changed & 6) == 0) {
            $fm |= composerVar.j(borderColor) ? 4 : 2;
        }
        // modifier has no default bit in y, so its slot comes from the caller or from
        // composerVar.U.
        if ((changed & 48) == 0) {
            $fm |= composerVar.U(modifier) ? 32 : 16;
        }
        // Bit 4 of y means shouldRound was not passed: its slot is set to 384 and inside the body
        // it becomes true.
        if ((y & 4) != 0) {
            $fm |= 384;
        } else if ((changed & 384) == 0) {
            $fm |= composerVar.d(shouldRound) ? 256 : 128;
        }
        // 147 = 128|16|2|1 and 146 = 128|16|2, so the body is skipped only when all three slots
        // hold their low values (2, 16, 128) and bit 0 is clear.
        if (composerVar.B((($fm & 147) != 146), $fm & 1)) {
            if ((y & 4) != 0) {
                shouldRound = true;
            }
            if (C_2.j()) {
                C_2.n(-2069118160, $fm, -1, "com.example.app.ui.layout.ContentBorder (ContentBorder.kt:18)");
            }
            e1.m_2 baseModifier = u_2.a(modifier, 1.0F);
            // shouldRound 或颜色变化时需要重建绘制回调
            int changedInput = (($fm & 896) == 256 ? 1 : 0) | (($fm & 14) == 4 ? 1 : 0);

            Object item = composerVar.g();
            // The stored object from composerVar.g() is reused unless changedInput is 1 or it
            // equals r_2.a.a(); in those cases a new lambda is built and stored with
            // composerVar.L.
            if (changedInput != 0 || item == r_2.a.a()) {
                // shouldRound is reassigned above, so it must be copied into this local before the
                // lambda can capture it.
                boolean z2 = shouldRound;
                item = (Hb.l_2) drawScope -> drawBorderStroke(z2, borderColor, (n1.f_2) drawScope);
                composerVar.L(item);
            }
            k0.r_2.b(i1.l_2.b(baseModifier, (Hb.l_2) item), composerVar, 0);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composerVar.z();
        }

        // Same capture rule as above: the lambda needs a final copy, which holds the defaulted
        // value.
        final boolean finalShouldRound = shouldRound;
        M1_2 recomposeScope = composerVar.v();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.a((scopeComposer, force) -> right(borderColor, modifier, finalShouldRound, changed, y, (r_2) scopeComposer, (Integer) force));
    }

    private static final N_2 drawBorderStroke(boolean shouldRound, long borderColor, n1.f_2 $this$drawBehind) {
        t_2.i($this$drawBehind, "$this$drawBehind");
        if (shouldRound) {
            float radius = 30;
            float clipHeight = $this$drawBehind.m1(i_2.r(radius)) * 2.0F;
            // The high 32 bits of a() carry the width as float bits, e.g. an upper half of
            // 0x43C80000 gives 400.0F.
            float width = Float.intBitsToFloat((int) ($this$drawBehind.a() >> 32));
            int clipOp = K_2.a.b();
            n1.d_2 canvas = $this$drawBehind.s1();
            // canvas.a() is saved in l and restored in finally, together with h().s(), so the clip
            // is undone even if K0 throws.
            long l = canvas.a();
            canvas.h().k();
            try {
                // 裁剪到顶部区域，只画出带圆角的上边框
                canvas.b().d(0.0F, 0.0F, width, clipHeight, clipOp);
                float radiusX = $this$drawBehind.m1(i_2.r(radius));
                float radiusY = $this$drawBehind.m1(i_2.r(radius));
                // radiusX goes into the high 32 bits and radiusY into the low 32; the 0xffffffffL
                // mask keeps a negative raw int from filling the high half with ones.
                long radiusXBits = Float.floatToRawIntBits(radiusX);
                n1.f_2.K0(
                        $this$drawBehind,
                        borderColor,
                        0L,
                        0L,
                        a_2.b(0xffffffffL & Float.floatToRawIntBits(radiusY) | radiusXBits << 32),
                        new n1.k_2($this$drawBehind.m1(i_2.r(2)), 0.0F, 0, 0, null, 30, null),
                        0.0F,
                        null,
                        0,
                        230,
                        null
                );
            } finally {
                canvas.h().s();
                canvas.e(l);
            }
        } else {
            // Same stroke and radii as the other branch but with no clip, so K0 draws the full
            // outline.
            float radius = 30;
            float radiusX = $this$drawBehind.m1(i_2.r(radius));
            float radiusY = $this$drawBehind.m1(i_2.r(radius));
            long radiusXBits = Float.floatToRawIntBits(radiusX);
            n1.f_2.K0($this$drawBehind, borderColor, 0L, 0L, a_2.b(0xffffffffL & Float.floatToRawIntBits(radiusY) | radiusXBits << 32),
                    new n1.k_2($this$drawBehind.m1(i_2.r(2)), 0.0F, 0, 0, null, 30, null), 0.0F, null, 0, 230, null);
        }
        return N_2.a;
    }

    /**
     * Scope callback: q1_2.a(changed | 1) sets bit 0, and the original y is passed again so
     * shouldRound is defaulted the same way.
     */
    private static final N_2 right(long borderColor, e1.m_2 modifier, boolean shouldRound, final int changed, int y, r_2 composer, int force) {
        renderContentBorder(borderColor, modifier, shouldRound, composer, q1_2.a(changed | 1), y);
        return N_2.a;
    }
}
