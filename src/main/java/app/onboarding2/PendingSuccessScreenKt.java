/*
 * Draws a box that fills the available space. Inside it are a column, aligned by alignment.e(),
 * holding the async title, the credential text and a done button, and a back button aligned by
 * alignment.c(). Texts come from OnboardingStrings through T_2.h, and both buttons invoke the same
 * onPendingSuccess callback. PendingSuccessScreen first folds its arguments into the dirty bits
 * and lets composer.B decide whether the body runs. It then registers recompose, which calls
 * PendingSuccessScreen again with the same callback, resolved modifier and flags, plus bit 0 of
 * changed set.
 */
package app.onboarding2;

import D1.g_2;

import Ib.t_2;

import L0.A0_2;
import L0.B3_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.r_2;
import P0.y2_2;

import Y1.j_2;

import app.onboarding.resources.OnboardingMarker;
import app.onboarding.resources.OnboardingStrings;
import app.ui.ButtonsKt;
import app.ui.SemanticsIdKt;
import app.ui.input.BackButton;

import cj.P_2;
import cj.T_2;

import e1.e_2;
import e1.k_2;
import e1.m_2;

import k0.I_2;
import k0.d1_2;
import k0.i_2;
import k0.v1_2;

import rb.N_2;

public abstract class PendingSuccessScreenKt {
    public static final void PendingSuccessScreen(Hb.a_2 onPendingSuccess, m_2 modifier, r_2 composer, int changed, int defaultFlags) {
        int dirty = changed;
        t_2.i(onPendingSuccess, "onPendingSuccess");
        r_2 restartComposer = composer.p(36853471);
        if ((changed & 6) == 0) {
            // Only when the caller left bits 1 and 2 clear: dirty takes 4 if restartComposer.l
            // reports the callback, otherwise 2, and that value drives the click lambdas further
            // down.
            dirty = (restartComposer.l(onPendingSuccess) ? 4 : 2) | changed;
        }
        // Bit 2 of defaultFlags marks the modifier as left at its default. For example,
        // defaultFlags = 2 gives modifierDefault = 2, dirty gains 0x30, and the modifier is
        // replaced by m_2.a_5 once the body runs.
        int modifierDefault = 2 & defaultFlags;
        m_2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            // Asked only when the caller left bits 0x30 clear; 32 or 16 then records the answer
            // from restartComposer.U for the modifier.
            dirty |= restartComposer.U(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Skip when the inputs are unchanged and the group can be reused.
        if (restartComposer.B((dirty & 0x13) != 18, dirty & 1)) {
            // Entered when restartComposer.B returns true. Its first argument is false only when
            // bit 0 is clear and the callback and modifier bits are exactly 2 and 16: dirty = 18
            // gives 18 & 0x13 = 18, so false, while dirty = 20 gives 16, so true.
            if (modifierDefault != 0) {
                modifier2 = m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(36853471, dirty, -1, "com.example.halo.features.onboarding.ui.PendingSuccessScreen (PendingSuccessScreen.kt:33)");
            }
            // Outer box filling the available space.
            m_2 fillModifier = v1_2.f(modifier2, 0.0F, 1, null);
            e_2.a_2 alignment = e_2.a;
            B1.W_2 boxPolicy = k0.r_2.i(alignment.o(), false);
            int hashCode = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 localMap = restartComposer.G();
            m_2 boxModifier = k_2.e(restartComposer, fillModifier);
            g_2.a_2 node = g_2.a_5;
            Hb.a_2 boxFactory = node.b();
            // If restartComposer.t() is null, P0.m_2.d() is called before the node is started.
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            // restartComposer.c creates the node through boxFactory when m() is true; otherwise
            // J() is called, and the updater steps below run in both cases.
            if (restartComposer.m()) {
                restartComposer.c(boxFactory);
            } else {
                restartComposer.J();
            }
            r_2 boxUpdater = y2_2.c(restartComposer);
            // Sets policy, local map, hash, node.a() and modifier in this order; the column block
            // below repeats the same sequence with its own values.
            y2_2.i(boxUpdater, boxPolicy, node.d());
            y2_2.i(boxUpdater, localMap, node.f());
            y2_2.e(boxUpdater, hashCode, node.c());
            y2_2.g(boxUpdater, node.a());
            y2_2.i(boxUpdater, boxModifier, node.e());
            // Column with the texts and the button, aligned inside the box.
            k0.w_2 boxScope = k0.x_2.a;
            e_2.b_2 horizontalAlignment = alignment.g();
            i_2.f_2 verticalArrangement = i_2.a.e();
            m_2.a_2 companion = m_2.a_5;
            m_2 columnModifier = boxScope.d(companion, alignment.e());
            // The column takes its arrangement and alignment from i_2.a.e() and alignment.g(); 54
            // is passed unaltered as the changed argument.
            B1.W_2 columnPolicy = k0.E_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int columnHashCode = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 columnLocalMap = restartComposer.G();
            m_2 columnMaterialized = k_2.e(restartComposer, columnModifier);
            Hb.a_2 columnFactory = node.b();
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.c(columnFactory);
            } else {
                restartComposer.J();
            }
            r_2 columnUpdater = y2_2.c(restartComposer);
            y2_2.i(columnUpdater, columnPolicy, node.d());
            y2_2.i(columnUpdater, columnLocalMap, node.f());
            y2_2.e(columnUpdater, columnHashCode, node.c());
            y2_2.g(columnUpdater, node.a());
            y2_2.i(columnUpdater, columnMaterialized, node.e());
            I_2 columnScope = I_2.a;
            OnboardingMarker strings = OnboardingMarker.INSTANCE;
            String title = T_2.h(OnboardingStrings.getAsyncTitle(strings), restartComposer, 0);
            A0_2 theme = A0_2.a;
            int themeChanged = A0_2.b;
            B1_2 titleStyle = theme.e(restartComposer, themeChanged).g();
            j_2.a_2 textAlign = j_2.b;
            int titleAlign = textAlign.a();
            // The title passes a2.x_2.h(20) in the fifth slot and no modifier. The credential text
            // passes 0L there instead and adds a padded, tagged modifier.
            B3_2.l(title, null, theme.a(restartComposer, themeChanged).x(), null, a2.x_2.h(20), null, null, null, 0L, null,
                    j_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 24576, 0, 130026);
            P_2 credentialResource = OnboardingStrings.getAsyncCredentialText(strings);
            String credentialText = T_2.h(credentialResource, restartComposer, 0);
            B1_2 credentialStyle = theme.e(restartComposer, themeChanged).g();
            int credentialAlign = textAlign.a();
            long credentialColor = theme.a(restartComposer, themeChanged).x();
            // The one value 16 sets both the credential text padding through d1_2.n and the done
            // button padding through d1_2.p.
            float padding = 16;
            B3_2.l(credentialText, SemanticsIdKt.semanticsId(d1_2.n(companion, a2.i_2.r(padding)), "add_account_text"), credentialColor, null, 0L, null, null, null, 0L, null,
                    j_2.h(credentialAlign), 0L, 0, false, 0, 0, null, credentialStyle, restartComposer, 0, 0, 130040);
            String buttonText = T_2.h(OnboardingStrings.getAsyncCredentialButtonText(strings), restartComposer, 0);
            m_2 buttonModifier = d1_2.p(SemanticsIdKt.semanticsId(companion, "done_button"), 0.0F, a2.i_2.r(padding), 1, null);
            // Click lambdas are remembered and only rebuilt when the callback changes.
            int callbackChanged = dirty & 0xe;
            // callbackChanged equals 4 only when the callback bits report a change. For example,
            // dirty = 20 gives 20 & 0xe = 4, so a new lambda is built and stored; dirty = 18 gives
            // 2, so the stored lambda is reused unless the slot holds r_2.a.a().
            int doneChanged = callbackChanged == 4 ? 1 : 0;
            Object doneClick = restartComposer.g();
            if (doneChanged != 0 || doneClick == r_2.a.a()) {
                doneClick = (Hb.a_2) () -> onDoneClick(onPendingSuccess);
                restartComposer.L(doneClick);
            }
            ButtonsKt.actionButton(buttonModifier, buttonText, false, 0.0F, (Hb.a_2) doneClick, restartComposer, 0, 12);
            // Each remembered lambda block is followed by restartComposer.R() before the next one
            // starts.
            restartComposer.R();
            int backChanged = callbackChanged == 4 ? 1 : 0;
            Object backClick = restartComposer.g();
            if (backChanged != 0 || backClick == r_2.a.a()) {
                // The back lambda invokes the same onPendingSuccess.d() as the done lambda, so
                // both buttons lead to the same outcome.
                backClick = (Hb.a_2) () -> onAddAccountClick(onPendingSuccess);
                restartComposer.L(backClick);
            }
            // The back button is placed through the box scope's d with alignment.c(), so it is
            // positioned within the outer box and not in the column.
            BackButton.show((Hb.a_2) backClick, boxScope.d(companion, alignment.c()), restartComposer, 0, 0);
            restartComposer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            // Runs when B returned false; none of the box, texts or buttons are emitted on this
            // pass.
            restartComposer.z();
        }
        M1_2 scopeUpdate = restartComposer.v();
        if (scopeUpdate != null) {
            m_2 finalModifier = modifier2;
            // Captures finalModifier because modifier2 is reassigned above. When the modifier was
            // defaulted, this holds m_2.a_5, but the unchanged defaultFlags make the next call
            // replace it again anyway.
            scopeUpdate.a((nextComposer, force) -> recompose(onPendingSuccess, finalModifier, changed, defaultFlags, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final N_2 onDoneClick(Hb.a_2 onPendingSuccess) {
        onPendingSuccess.d();
        return N_2.a;
    }

    private static final N_2 onAddAccountClick(Hb.a_2 onPendingSuccess) {
        onPendingSuccess.d();
        return N_2.a;
    }

    private static final N_2 recompose(Hb.a_2 onPendingSuccess, m_2 modifier, int changed, int defaultFlags, r_2 composer, int force) {
        // Passes changed through P0.q1_2.a with bit 0 set; for example, a changed of 0 becomes 1,
        // which makes B's first argument true on that call.
        PendingSuccessScreen(onPendingSuccess, modifier, composer, P0.q1_2.a(changed | 1), defaultFlags);
        return N_2.a;
    }
}
