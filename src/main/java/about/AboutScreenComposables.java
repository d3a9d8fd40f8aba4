package about;

import Hb.q_2;

import I1.g_2;

import Ib.t_2;

import X0.m_2;

import a2.i_2;

import java.util.Calendar;

import k0.C_2;
import k0.v1_2;
import k0.y1_2;

import m0.d_2;

import rb.N_2;

import app.res.StringResIds;

import ui.MtlsSslSocketFactory;

/* compiled from: AboutScreen.kt */
public final class AboutScreenComposables {
    /**
     * Each field below wraps one item body. The number passed to m_2.c is the same as the trace id
     * used inside that body, so change both together.
     */
    public static final AboutScreenComposables INSTANCE = new AboutScreenComposables();
    /**
     * Holds haloItem, the full-width halo of height 100, not a spacer.
     */
    private static q_2 spacer32 = m_2.c(-1413521080, false,
            (q_2) (item, composer, changed) -> haloItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds headlineItem, which shows the headline text.
     */
    private static q_2 copyrightLabel = m_2.c(-1580270657, false,
            (q_2) (item, composer, changed) -> headlineItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds spacerAfterHeadline, a gap of height 32.
     */
    private static q_2 spacerItem = m_2.c(-70248832, false,
            (q_2) (item, composer, changed) -> spacerAfterHeadline((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds lineItem, the first formatted line.
     */
    private static q_2 linkText = m_2.c(1439772993, false,
            (q_2) (item, composer, changed) -> lineItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds secondLineItem, the second formatted line.
     */
    private static q_2 textLine = m_2.c(-1345172478, false,
            (q_2) (item, composer, changed) -> secondLineItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds spacerAfterLines, a gap of height 32.
     */
    private static q_2 yearLabel = m_2.c(164849347, false,
            (q_2) (item, composer, changed) -> spacerAfterLines((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds noticeItem, which shows the notice text.
     */
    private static q_2 sectionTitle = m_2.c(1674871172, false,
            (q_2) (item, composer, changed) -> noticeItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    private static q_2 spacerBox = m_2.c(-1110074299, false,
            (q_2) (item, composer, changed) -> copyrightItem((d_2) item, (P0.r_2) composer, (Integer) changed));
    /**
     * Holds screenContent. Unlike the others, its receiver is a C_2 scope rather than a d_2 item.
     */
    private static q_2 boxContent = m_2.c(-1549262677, false,
            (q_2) (scope, composer, changed) -> screenContent((C_2) scope, (P0.r_2) composer, (Integer) changed));

    private static final N_2 lineItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        // When i & 17 equals 16, the body is skipped and composer.z() runs instead. Every item
        // body here uses the same test.
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                // The trace start and the m() call below only run when P0.C_2.j() is true, and
                // they must stay paired.
                P0.C_2.n(1439772993, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$1439772993.<anonymous> (AboutScreen.kt:59)");
            }
            // The value string is looked up first and then substituted as the only argument of the
            // format string.
            String a = g_2.a(StringResIds.aboutLineValue, composer, 0);
            String b = g_2.b(StringResIds.aboutLineFormat, new Object[]{a}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 spacerAfterLines(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(164849347, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$164849347.<anonymous> (AboutScreen.kt:68)");
            }
            // This uses the same height of 32 as spacerAfterHeadline.
            y1_2.a(v1_2.i(e1.m_2.a_5, i_2.r(32)), composer, 6);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 noticeItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(1674871172, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$1674871172.<anonymous> (AboutScreen.kt:72)");
            }
            String a = g_2.a(StringResIds.aboutNotice, composer, 0);
            AboutScreenKt.AboutText(a, composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 copyrightItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-1110074299, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1110074299.<anonymous> (AboutScreen.kt:76)");
            }
            // Calendar field 1 is YEAR. It is read from the device clock in the default time zone
            // each time this item runs, so the shown year follows the device rather than a fixed
            // value.
            String b = g_2.b(StringResIds.copyrightFormat, new Object[]{Integer.valueOf(Calendar.getInstance().get(1))}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 secondLineItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-1345172478, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1345172478.<anonymous> (AboutScreen.kt:63)");
            }
            String a = g_2.a(StringResIds.aboutSecondLineValue, composer, 0);
            // This follows the same order as lineItem: look up the value, then format it.
            String b = g_2.b(StringResIds.aboutSecondLineFormat, new Object[]{a}, composer, 0);
            AboutScreenKt.AboutText(b, composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 haloItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-1413521080, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1413521080.<anonymous> (AboutScreen.kt:44)");
            }
            AboutScreenKt.AboutHalo(v1_2.i(v1_2.h(e1.m_2.a_5, 0.0f, 1, null), i_2.r(100)), null, composer, 6, 2);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 screenContent(C_2 BoxWithConstraints, P0.r_2 composer, int i) {
        t_2.i(BoxWithConstraints, "$this$BoxWithConstraints");
        // If bits 1-2 of i say nothing about the scope, fill them in: 4 when composer.U(scope) is
        // true, otherwise 2.
        if ((i & 6) == 0) {
            i |= composer.U(BoxWithConstraints) ? 4 : 2;
        }
        // 19 covers bits 0, 1 and 4, so the body is skipped only when i & 19 is exactly 18.
        if (composer.B((i & 19) != 18, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-1549262677, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1549262677.<anonymous> (AboutScreen.kt:136)");
            }
            // i & 14 passes only the scope's bits on to fromConstraints.
            AboutScreenKt.AboutScreen(MtlsSslSocketFactory.fromConstraints(BoxWithConstraints, composer, i & 14), composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 headlineItem(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-1580270657, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-1580270657.<anonymous> (AboutScreen.kt:51)");
            }
            String a = g_2.a(StringResIds.aboutHeadline, composer, 0);
            AboutScreenKt.AboutText(a, composer, 0);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    private static final N_2 spacerAfterHeadline(d_2 item, P0.r_2 composer, int i) {
        t_2.i(item, "$this$item");
        if (composer.B((i & 17) != 16, i & 1)) {
            if (P0.C_2.j()) {
                P0.C_2.n(-70248832, i, -1, "mobi.lannevel.client.ui.about.ComposableSingletons$AboutScreenKt.lambda$-70248832.<anonymous> (AboutScreen.kt:55)");
            }
            y1_2.a(v1_2.i(e1.m_2.a_5, i_2.r(32)), composer, 6);
            if (P0.C_2.j()) {
                P0.C_2.m();
            }
        } else {
            composer.z();
        }
        return N_2.a;
    }

    public final q_2 getSpacerBox() {
        return spacerBox;
    }

    public final q_2 getTextLine() {
        return textLine;
    }

    public final q_2 getSpacer32() {
        return spacer32;
    }

    public final q_2 getCopyrightLabel() {
        return copyrightLabel;
    }

    public final q_2 getSpacerItem() {
        return spacerItem;
    }

    public final q_2 getLinkText() {
        return linkText;
    }

    public final q_2 getYearLabel() {
        return yearLabel;
    }

    public final q_2 getSectionTitle() {
        return sectionTitle;
    }
}
