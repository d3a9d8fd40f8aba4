/*
 * Builds an account card from an AccountCardModel. AccountContent opens a column and fills it with
 * AccountRow, AccountDetails and one accountWarning per warning. AccountRow holds the icon, the
 * name with an optional pending marker, the domain, and optional offline-documents and settings
 * buttons. User actions reach onEvent as AccountSettingsAction values. The row click and the row's
 * buttons are blocked while readOnly is true, but warnings get onEvent directly. Each function
 * records per-parameter change bits in dirty, skips its body when B returns false, and registers a
 * lambda on the scope from v() that calls itself again with the same arguments.
 */
package app.account.ui;

import B1.W_2;

import D1.g_2;

import H0.h_2;

import Hb.l_2;

import Ib.t_2;

import L0.A0_2;
import L0.B3_2;
import L0.r0_2;
import L0.w0_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import Y1.j_2;

import app.settings.action.AccountSettingsAction;

import app.ui.SemanticsIdKt;

import e0.F_2;

import e1.e_2;
import e1.m_2;

import k0.E_2;
import k0.I_2;
import k0.d1_2;
import k0.p1_2;
import k0.s1_2;
import k0.t1_2;
import k0.v1_2;
import k0.y1_2;

import app.account.model.AccountCardModel;
import app.account.model.WarningModel;

import rb.N_2;

import sb.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AccountContentKt {

    public static final void AccountContent(AccountCardModel account, boolean showSettings, boolean readOnly, l_2 onEvent, m_2 modifier, r_2 composer, int changed, int defaults) {
        // dirty starts as the caller's changed bits. Each parameter owns a three-bit slot: account
        // bits 1-3, showSettings 4-6, readOnly 7-9, onEvent 10-12, modifier 13-15. A slot is
        // filled here only when the caller left it zero, taking the larger value when the check on
        // restartComposer returns true and the smaller one otherwise.
        int dirty = changed;
        t_2.i(account, "account");
        t_2.i(onEvent, "onEvent");
        r_2 restartComposer = composer.p(96150169);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.l(account) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.d(showSettings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.d(readOnly) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.l(onEvent) ? 2048 : 1024;
        }
        // Bit 4 of defaults marks modifier as omitted. Its slot is then forced to 0x6000, and
        // m_2.a_5 replaces the modifier only inside the body, so on the skip path actualModifier
        // still holds the value that was passed.
        int modifierDefault = defaults & 0x10;
        m_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.U(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // The first argument is false only when each of the five slots has its lowest bit set and
        // bit 0 is clear. With changed = 0 and every check false, dirty = 2|16|128|1024|8192 =
        // 9362 = 0x2492, so the body can be skipped. If account's check is true, dirty = 9364 and
        // masks to 9360, which forces the body.
        if (restartComposer.B((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = m_2.a_5;
            }
            if (C_2.j()) {
                C_2.n(96150169, dirty, -1,
                        "com.example.app.features.home.ui.account.AccountContent (AccountContent.kt:42)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            // Column node holding the row, the details and the warnings
            W_2 measurePolicy = E_2.a(k0.i_2.a.j(), e_2.a.k(), restartComposer, 0);
            int compoundKeyHash = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 localMap = restartComposer.G();
            m_2 materializedModifier = e1.k_2.e(restartComposer, modifierCompanion);
            g_2.a_2 nodeCompanion = g_2.a_5;
            Hb.a_2 factory = nodeCompanion.b();
            // The node is opened by r(), m() chooses between c(factory) and J(), and then five
            // updater writes apply the measure policy, local map, key hash and modifier. The node
            // stays open until the R() after the warnings, so every child emitted below lands
            // inside it.
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.c(factory);
            } else {
                restartComposer.J();
            }
            r_2 updater = y2_2.c(restartComposer);
            y2_2.i(updater, measurePolicy, nodeCompanion.d());
            y2_2.i(updater, localMap, nodeCompanion.f());
            y2_2.e(updater, compoundKeyHash, nodeCompanion.c());
            y2_2.g(updater, nodeCompanion.a());
            y2_2.i(updater, materializedModifier, nodeCompanion.e());
            I_2 columnScope = I_2.a;
            m_2 rowModifier;
            // When readOnly is true, the row keeps the caller's modifier and gets no click lambda.
            // Otherwise F_2.p wraps it with the cached lambda that sends OnItemClicked for this
            // account. Each branch uses its own V key and closes with K.
            if (readOnly) {
                restartComposer.V(-1435003465);
                restartComposer.K();
                rowModifier = actualModifier;
            } else {
                restartComposer.V(-1435002661);
                // The cached click lambda is rebuilt when the onEvent slot reads exactly 2048,
                // when l(account) is true, or when g() returns the r_2.a.a() marker. Otherwise the
                // stored instance is reused, and L stores any new one.
                boolean invalid = (dirty & 0x1c00) == 2048 | restartComposer.l(account);
                Object remembered = restartComposer.g();
                if (invalid || remembered == r_2.a.a()) {
                    remembered = (Hb.a_2) () -> AccountContent$lambda$3$lambda$2(onEvent, account);
                    restartComposer.L(remembered);
                }
                rowModifier = F_2.p(actualModifier, false, null, null, null, (Hb.a_2) remembered, 15, null);
                restartComposer.K();
            }
            // handlerInvalid is 1 when the readOnly slot reads 256 or the onEvent slot reads 2048.
            // For example, slots of 128 and 1024 give 0, so the handler held by g() is kept unless
            // it is the marker.
            int handlerInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object rememberedHandler = restartComposer.g();
            if (handlerInvalid != 0 || rememberedHandler == r_2.a.a()) {
                rememberedHandler = (l_2) event -> AccountContent$lambda$7$lambda$6(readOnly, onEvent, (AccountSettingsAction) event);
                restartComposer.L(rememberedHandler);
            }
            // AccountRow's buttons reach onEvent only through this handler, which drops every
            // action while readOnly is true.
            l_2 onItemEvent = (l_2) rememberedHandler;
            int accountFlags = dirty & 0xe;
            // dirty & 0x7e passes only the account and showSettings slots, which sit at the same
            // bit positions in AccountRow. Its onEvent and modifier slots are passed as zero, so
            // AccountRow computes them itself.
            AccountRow(account, showSettings, onItemEvent, rowModifier, restartComposer, dirty & 0x7e, 0);
            // accountFlags carries only the account slot (bits 1-3) to AccountDetails, along with
            // a null second argument and defaults 2.
            AccountDetailsKt.AccountDetails(account, null, restartComposer, accountFlags, 2);
            // A null list emits nothing between its V and K, and an empty list runs the loop zero
            // times. Warnings are emitted in list order.
            List list = account.getAccountWarnings();
            if (list == null) {
                restartComposer.V(-1534998129);
                restartComposer.K();
            } else {
                restartComposer.V(-1534998128);
                Iterable warnings = (Iterable) list;
                Collection results = new ArrayList<>(v_2.y(warnings, 10));
                for (WarningModel warning : (Iterable<WarningModel>) warnings) {
                    // dirty >> 3 & 0x380 moves the onEvent slot from bits 10-12 down to bits 7-9,
                    // matching onEvent's third-argument position; for example, 2048 >> 3 = 256.
                    // The raw onEvent is passed, so warning actions are not blocked by readOnly.
                    AccountWarningKt.accountWarning(account, warning, onEvent, restartComposer, dirty >> 3 & 0x380 | accountFlags);
                    results.add(N_2.a);
                }
                restartComposer.K();
            }
            // This R() closes the column opened above, after the row, details and warnings are
            // emitted.
            restartComposer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            restartComposer.z();
        }
        // When v() returns a scope, the registered lambda calls AccountContent again with the same
        // arguments, passes changed with bit 0 set through q1_2.a, and keeps the same defaults. On
        // the body path a defaulted modifier is captured as m_2.a_5.
        M1_2 scopeUpdate = restartComposer.v();
        if (scopeUpdate != null) {
            m_2 finalModifier = actualModifier;
            scopeUpdate.a((nextComposer, force) -> AccountContent$lambda$9(account, showSettings, readOnly, onEvent, finalModifier, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final N_2 AccountContent$lambda$3$lambda$2(l_2 onEvent, AccountCardModel account) {
        onEvent.z(new AccountSettingsAction.OnItemClicked(account));
        return N_2.a;
    }

    /**
     * Events pass only when readOnly is false. readOnly is captured when the lambda is built,
     * which is why handlerInvalid watches the readOnly slot; otherwise a stale value would keep
     * filtering.
     */
    private static final N_2 AccountContent$lambda$7$lambda$6(boolean readOnly, l_2 onEvent, AccountSettingsAction it) {
        t_2.i(it, "it");
        if (!readOnly) {
            onEvent.z(it);
        }
        return N_2.a;
    }

    private static final N_2 AccountContent$lambda$9(AccountCardModel account, boolean showSettings, boolean readOnly, l_2 onEvent, m_2 modifier, int changed, int defaults, r_2 composer, int force) {
        AccountContent(account, showSettings, readOnly, onEvent, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }

    /**
     * Slots work as in AccountContent but for four parameters: account bits 1-3, showSettings 4-6,
     * onEvent 7-9 and modifier 10-12. Bit 3 of defaults marks modifier as omitted.
     */
    private static final void AccountRow(AccountCardModel account, boolean showSettings, l_2 onEvent, m_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.p(-1955879684);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.l(account) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.d(showSettings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.l(onEvent) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.U(modifier) ? 2048 : 1024;
        }
        m_2 actualModifier;
        // The body is skipped only when each of the four slots has its lowest bit set and bit 0 is
        // clear: 2|16|128|1024 = 1170 = 0x492, which equals dirty & 0x493.
        if (restartComposer.B((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = m_2.a_5;
            } else {
                actualModifier = modifier;
            }
            if (C_2.j()) {
                C_2.n(-1955879684, dirty, -1, "com.example.app.features.home.ui.account.AccountRow (AccountContent.kt:74)");
            }
            // The same padding value of 16 pads the whole row and later sizes the pending marker.
            m_2 fillWidthModifier = v1_2.h(actualModifier, 0.0F, 1, null);
            float padding = 16;
            m_2 rowModifier = d1_2.n(fillWidthModifier, a2.i_2.r(padding));
            k0.i_2 arrangement = k0.i_2.a;
            k0.i_2.e_2 startArrangement = arrangement.i();
            e_2.a_2 alignment = e_2.a;
            // Outer row: icon, then the text column with the buttons
            W_2 rowPolicy = p1_2.b(startArrangement, alignment.l(), restartComposer, 0);
            int rowKeyHash = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 rowLocalMap = restartComposer.G();
            m_2 rowMaterialized = e1.k_2.e(restartComposer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.a_5;
            Hb.a_2 rowFactory = nodeCompanion.b();
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.c(rowFactory);
            } else {
                restartComposer.J();
            }
            r_2 rowUpdater = y2_2.c(restartComposer);
            y2_2.i(rowUpdater, rowPolicy, nodeCompanion.d());
            y2_2.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            y2_2.e(rowUpdater, rowKeyHash, nodeCompanion.c());
            y2_2.g(rowUpdater, nodeCompanion.a());
            y2_2.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            t1_2 rowScope = t1_2.a;
            // With defaults 2, AccountIcon treats its null modifier as omitted and uses m_2.a_5 in
            // its place.
            AccountIconKt.AccountIcon(account.getAccountName(), null, restartComposer, 0, 2);
            m_2.a_2 modifierCompanion = m_2.a_5;
            float spacing = 8;
            y1_2.a(v1_2.u(modifierCompanion, a2.i_2.r(spacing)), restartComposer, 6);
            m_2 columnModifier = d1_2.r(v1_2.h(s1_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1, null), a2.i_2.r(spacing), 0.0F, 0.0F,
                    0.0F, 14, null);
            W_2 columnPolicy = E_2.a(arrangement.j(), alignment.k(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 columnLocalMap = restartComposer.G();
            m_2 columnMaterialized = e1.k_2.e(restartComposer, columnModifier);
            Hb.a_2 columnFactory = nodeCompanion.b();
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
            y2_2.i(columnUpdater, columnPolicy, nodeCompanion.d());
            y2_2.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            y2_2.e(columnUpdater, columnKeyHash, nodeCompanion.c());
            y2_2.g(columnUpdater, nodeCompanion.a());
            y2_2.i(columnUpdater, columnMaterialized, nodeCompanion.e());
            I_2 columnScope = I_2.a;
            e_2.c_2 centerVertically = alignment.i();
            // Title row: account name and the pending marker
            W_2 titlePolicy = p1_2.b(arrangement.i(), centerVertically, restartComposer, 48);
            int titleKeyHash = Long.hashCode(P0.m_2.b(restartComposer, 0));
            O_2 titleLocalMap = restartComposer.G();
            m_2 titleMaterialized = e1.k_2.e(restartComposer, modifierCompanion);
            Hb.a_2 titleFactory = nodeCompanion.b();
            if (restartComposer.t() == null) {
                P0.m_2.d();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.c(titleFactory);
            } else {
                restartComposer.J();
            }
            r_2 titleUpdater = y2_2.c(restartComposer);
            y2_2.i(titleUpdater, titlePolicy, nodeCompanion.d());
            y2_2.i(titleUpdater, titleLocalMap, nodeCompanion.f());
            y2_2.e(titleUpdater, titleKeyHash, nodeCompanion.c());
            y2_2.g(titleUpdater, nodeCompanion.a());
            y2_2.i(titleUpdater, titleMaterialized, nodeCompanion.e());
            String accountName = account.getAccountName();
            A0_2 theme = A0_2.a;
            int themeIndex = A0_2.b;
            B1_2 titleStyle = theme.e(restartComposer, themeIndex).C();
            j_2.a_2 textAlignCompanion = j_2.b;
            int titleAlignValue = textAlignCompanion.a();
            long titleColor = theme.a(restartComposer, themeIndex).x();
            j_2 titleAlign = j_2.h(titleAlignValue);
            B3_2.l(accountName, null, titleColor, null, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0,
                    130042);
            y1_2.a(v1_2.u(modifierCompanion, a2.i_2.r(spacing)), restartComposer, 6);
            // The marker appears only for pending accounts. It uses the h_2.a icon with an empty
            // string as second argument, is sized by padding (16), and is tinted with the same x()
            // colour as the title.
            if (account.isPendingAccount()) {
                restartComposer.V(708147815);
                q1.d_2 pendingIcon = h_2.a(F0.b_2.a_2.a);
                long iconTint = theme.a(restartComposer, themeIndex).x();
                w0_2.g(pendingIcon, "", v1_2.p(modifierCompanion, a2.i_2.r(padding)), iconTint, restartComposer, 432, 0);
                restartComposer.K();
            } else {
                restartComposer.V(708412648);
                restartComposer.K();
            }
            // This R() closes the title row. The next R(), after the domain text, closes the text
            // column, and the last one closes the outer row, so their order must match the three
            // openings.
            restartComposer.R();
            String domain = account.getDomain();
            B1_2 domainStyle = theme.e(restartComposer, themeIndex).g();
            int domainAlignValue = textAlignCompanion.a();
            B3_2.l(domain, null, theme.a(restartComposer, themeIndex).y(), null, 0L, null, null, null, 0L, null, j_2.h(domainAlignValue), 0L, 0, false, 0, 0,
                    null, domainStyle, restartComposer, 0, 0, 130042);
            restartComposer.R();
            y1_2.a(v1_2.u(modifierCompanion, a2.i_2.r(spacing)), restartComposer, 6);
            // The offline-documents button appears only when offline mode is on. Its click sends
            // OnOfflineDocumentsClicked with the account name, and it carries semantics id
            // offline_documents_item at size 32. The spacer after it is inside this branch, so it
            // disappears with the button.
            if (account.isOfflineModeEnabled()) {
                restartComposer.V(1573869703);
                // eventChanged checks whether the onEvent slot (bits 7-9) reads 256. Together with
                // l(account) and the g() marker, it decides whether the cached lambda is rebuilt.
                boolean eventChanged = (dirty & 0x380) == 256;
                boolean invalid = restartComposer.l(account) | eventChanged;
                Object remembered = restartComposer.g();
                if (invalid || remembered == r_2.a.a()) {
                    remembered = (Hb.a_2) () -> AccountRow$lambda$41$lambda$40(onEvent, account);
                    restartComposer.L(remembered);
                }
                r0_2.e((Hb.a_2) remembered, v1_2.p(SemanticsIdKt.semanticsId(modifierCompanion, "offline_documents_item"), a2.i_2.r(32)), false, null, null, null,
                        AccountContentLambdas.INSTANCE.offlineDocumentsContent(), restartComposer, 1572864, 60);
                y1_2.a(v1_2.u(modifierCompanion, a2.i_2.r(spacing)), restartComposer, 6);
                restartComposer.K();
            } else {
                restartComposer.V(1574479938);
                restartComposer.K();
            }
            // The settings button appears only when showSettings is true. It sends
            // OnAccountSettingsClicked with the account uuid rather than the name, and it is
            // wrapped in onItemEvent, so a readOnly parent drops it.
            if (showSettings) {
                restartComposer.V(1574524237);
                boolean invalid = (dirty & 0x380) == 256 | restartComposer.l(account);
                Object remembered = restartComposer.g();
                if (invalid || remembered == r_2.a.a()) {
                    remembered = (Hb.a_2) () -> AccountRow$lambda$50$lambda$49(onEvent, account);
                    restartComposer.L(remembered);
                }
                r0_2.e((Hb.a_2) remembered, v1_2.p(SemanticsIdKt.semanticsId(modifierCompanion, "account_settings_item"), a2.i_2.r(32)), false, null, null, null,
                        AccountContentLambdas.INSTANCE.accountSettingsContent(), restartComposer, 1572864, 60);
                restartComposer.K();
            } else {
                restartComposer.V(1575067202);
                restartComposer.K();
            }
            restartComposer.R();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            restartComposer.z();
            // On the skip path the caller's modifier is kept, so the restart lambda gets it back
            // unchanged, along with the original defaults.
            actualModifier = modifier;
        }
        M1_2 scopeUpdate = restartComposer.v();
        if (scopeUpdate != null) {
            m_2 finalModifier = actualModifier;
            scopeUpdate.a((nextComposer, force) -> AccountRow$lambda$54(account, showSettings, onEvent, finalModifier, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final N_2 AccountRow$lambda$41$lambda$40(l_2 onEvent, AccountCardModel account) {
        onEvent.z(new AccountSettingsAction.OnOfflineDocumentsClicked(account.getAccountName()));
        return N_2.a;
    }

    private static final N_2 AccountRow$lambda$50$lambda$49(l_2 onEvent, AccountCardModel account) {
        onEvent.z(new AccountSettingsAction.OnAccountSettingsClicked(account.getUuid()));
        return N_2.a;
    }

    private static final N_2 AccountRow$lambda$54(AccountCardModel account, boolean showSettings, l_2 onEvent, m_2 modifier, int changed, int defaults, r_2 composer, int force) {
        AccountRow(account, showSettings, onEvent, modifier, composer, q1_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
