package ui;

import B1.W_2;

import D1.g_2;

import I1.d_2;

import Ib.t_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import app.command.CommandController;
import app.intent.CentralCommand;
import app.res.DrawableIds;
import app.res.StringResIds;

import e0.F_2;
import e0.m0_2;

import e1.e_2;

import k0.E_2;
import k0.d1_2;
import k0.p1_2;
import k0.t1_2;
import k0.v1_2;
import k0.y1_2;

import p1.c_2;

import rb.N_2;

public abstract class NavBarKt {
    /**
     * Row of three buttons, home, launcher and recents, separated by equal spacers.
     */
    public static final void NavBar(e1.m_2 modifier, r_2 composer, int changed) {
        int dirty;
        Object homeClick;
        t_2.i(modifier, "modifier");
        r_2 current = composer.p(896263998);
        // Only when the caller left modifier's bits (mask 6) unset is it compared here: 4 marks it
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (current.U(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless modifier is marked unchanged (2) and bit 0 is clear; otherwise
        // current.z() skips it.
        if (current.B((dirty & 3) != 2, dirty & 1)) {
            if (C_2.j()) {
                C_2.n(896263998, dirty, -1, "mobi.lannevel.client.ui.compose.NavBar (NavBar.kt:22)");
            }
            W_2 measurePolicy = p1_2.b(k0.i_2.a.e(), e_2.a.l(), current, 6);
            int hashCode = Long.hashCode(P0.m_2.b(current, 0));
            O_2 compositionLocals = current.G();
            e1.m_2 materialized = e1.k_2.e(current, modifier);
            g_2.a_2 nodeCompanion = g_2.a_5;
            Hb.a_2 factory = nodeCompanion.b();
            if (current.t() == null) {
                P0.m_2.d();
            }
            current.r();
            // A new node is built from factory only when current.m() is true; otherwise the
            // existing one is reused and just updated below.
            if (current.m()) {
                current.c(factory);
            } else {
                current.J();
            }
            r_2 updater = y2_2.c(current);
            y2_2.i(updater, measurePolicy, nodeCompanion.d());
            y2_2.i(updater, compositionLocals, nodeCompanion.f());
            y2_2.e(updater, hashCode, nodeCompanion.c());
            y2_2.g(updater, nodeCompanion.a());
            y2_2.i(updater, materialized, nodeCompanion.e());
            // Everything up to current.R() is emitted inside this row; keep the buttons and
            // spacers within that span.
            t1_2 rowScope = t1_2.a;
            float spacing = a2.i_2.r(55);
            int homeIcon = DrawableIds.navHomeIcon;
            int homeLabel = StringResIds.navHomeLabel;
            Object cachedHomeClick = current.g();
            r_2.a_2 companion = r_2.a;
            // The click lambda is created once and stored with current.L; later passes reuse the
            // stored object, so NavButton sees the same block each time.
            if (cachedHomeClick == companion.a()) {
                homeClick = (Hb.a_2) () -> {
                    return onHomeButtonClick();
                };
                current.L(homeClick);
            } else {
                homeClick = cachedHomeClick;
            }
            // 384 sets both of block's bits, so NavButton doesn't compare the lambda itself.
            NavButton(homeIcon, homeLabel, (Hb.a_2) homeClick, current, 384);
            y1_2.a(v1_2.u(e1.m_2.a_5, spacing), current, 6);
            int launcherIcon = DrawableIds.navLauncherIcon;
            int launcherLabel = StringResIds.navLauncherLabel;
            Object launcherClick = current.g();
            if (launcherClick == companion.a()) {
                launcherClick = (Hb.a_2) () -> {
                    return onLauncherButtonClick();
                };
                current.L(launcherClick);
            }
            NavButton(launcherIcon, launcherLabel, (Hb.a_2) launcherClick, current, 384);
            y1_2.a(v1_2.u(e1.m_2.a_5, spacing), current, 6);
            int recentsIcon = DrawableIds.navRecentsIcon;
            int recentsLabel = StringResIds.navRecentsLabel;
            Object recentsClick = current.g();
            if (recentsClick == companion.a()) {
                recentsClick = (Hb.a_2) () -> {
                    return onRecentsButtonClick();
                };
                current.L(recentsClick);
            }
            NavButton(recentsIcon, recentsLabel, (Hb.a_2) recentsClick, current, 384);
            current.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            current.z();
        }
        M1_2 scope = current.v();
        if (scope != null) {
            // Registers a rerun with the original arguments; nextChanged is not used.
            scope.a((nextComposer, nextChanged) -> {
                return invokeNavBar(modifier, changed, (r_2) nextComposer, (Integer) nextChanged);
            });
        }
    }

    private static final N_2 onHomeButtonClick() {
        goHome();
        return N_2.a;
    }

    private static final N_2 onLauncherButtonClick() {
        openLauncher();
        return N_2.a;
    }

    private static final N_2 onRecentsButtonClick() {
        openRecents();
        return N_2.a;
    }

    private static final N_2 invokeNavBar(e1.m_2 modifier, int changed, r_2 composer, int nextChanged) {
        // Bit 0 is added to the captured flags for the rerun.
        NavBar(modifier, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

    public static final void NavButton(int icon, int label, Hb.a_2 block, r_2 composer, int changed) {
        int dirty;
        t_2.i(block, "block");
        r_2 current = composer.p(-2096393638);
        // Each parameter has its own two bits: icon 4/2, label 32/16, block 256/128, for changed
        // and unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (current.i(icon) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.i(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.l(block) ? 256 : 128;
        }
        // 146 is 2|16|128, all three parameters unchanged; with bit 0 clear as well, the body is
        // skipped.
        if (current.B((dirty & 147) != 146, dirty & 1)) {
            if (C_2.j()) {
                C_2.n(-2096393638, dirty, -1, "mobi.lannevel.client.ui.compose.NavButton (NavBar.kt:46)");
            }
            float iconSize = a2.i_2.r(34);
            float iconPadding = a2.i_2.r(4);
            float buttonSize = a2.i_2.r(80);
            e1.m_2.a_2 companion = e1.m_2.a_5;
            e1.m_2 sizedModifier = v1_2.u(companion, buttonSize);
            // True only when block was marked changed (256); then the stored onClick is replaced
            // so it calls the new block.
            boolean blockChanged = (dirty & 896) == 256;
            Object onClick = current.g();
            if (blockChanged || onClick == r_2.a.a()) {
                onClick = (Hb.a_2) () -> {
                    return onNavButtonClick(block);
                };
                current.L(onClick);
            }
            e1.m_2 clickableModifier = F_2.p(sizedModifier, false, null, null, null, (Hb.a_2) onClick, 15, null);
            e_2.b_2 verticalAlignment = e_2.a.g();
            W_2 measurePolicy = E_2.a(k0.i_2.a.j(), verticalAlignment, current, 48);
            int hashCode = Long.hashCode(P0.m_2.b(current, 0));
            O_2 compositionLocals = current.G();
            e1.m_2 materialized = e1.k_2.e(current, clickableModifier);
            g_2.a_2 nodeCompanion = g_2.a_5;
            Hb.a_2 factory = nodeCompanion.b();
            if (current.t() == null) {
                P0.m_2.d();
            }
            current.r();
            if (current.m()) {
                current.c(factory);
            } else {
                current.J();
            }
            r_2 updater = y2_2.c(current);
            y2_2.i(updater, measurePolicy, nodeCompanion.d());
            y2_2.i(updater, compositionLocals, nodeCompanion.f());
            y2_2.e(updater, hashCode, nodeCompanion.c());
            y2_2.g(updater, nodeCompanion.a());
            y2_2.i(updater, materialized, nodeCompanion.e());
            k0.I_2 columnScope = k0.I_2.a;
            // dirty & 14 hands icon's bits over as the first parameter's bits.
            c_2 painter = d_2.c(icon, current, dirty & 14);
            // Shifting by 3 moves label's bits into the first slot, e.g. 32 becomes 4.
            String description = I1.g_2.a(label, current, (dirty >> 3) & 14);
            B1.l_2 shape = B1.l_2.a.c();
            m0_2.c(painter, description, d1_2.n(v1_2.u(v1_2.i(companion, iconSize), iconSize), iconPadding), null, shape, 0.0f, null, current, c_2.g | 24960, 104);
            current.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            current.z();
        }
        M1_2 scope = current.v();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> {
                return invokeNavButton(icon, label, block, changed, (r_2) nextComposer, (Integer) nextChanged);
            });
        }
    }

    private static final N_2 onNavButtonClick(Hb.a_2 block) {
        block.d();
        return N_2.a;
    }

    private static final N_2 invokeNavButton(int icon, int label, Hb.a_2 block, int changed, r_2 composer, int nextChanged) {
        NavButton(icon, label, block, composer, q1_2.a(changed | 1));
        return N_2.a;
    }

    /**
     * Home stops the current user experience instead of forwarding a launch source.
     */
    private static final void goHome() {
        CommandController.getInstance().stopUserExperience();
    }

    private static final void openLauncher() {
        CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.LAUNCHER, null);
    }

    private static final void openRecents() {
        CommandController.getInstance().forwardEvent(CentralCommand.LaunchSource.RECENTS, null);
    }
}
