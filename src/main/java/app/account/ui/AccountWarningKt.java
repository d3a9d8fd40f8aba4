/*
 * Renders the warning area of an account card. accountWarning picks what to draw from the
 * WarningModel subtype: a plain error row with a resolved message, or the rekey flow. The rekey
 * flow (rekeyAccount) shows a tappable error row that sends RekeyWarningClicked, followed by
 * content driven by isExpanded. That content stacks a one-time-password form and, when the warning
 * has a LoadState, a progress indicator whose result becomes ReKeySuccessful or a load-state
 * reset. The OTP form keeps its own OtpState in a remembered holder and submits it as
 * ReKeyOtpEntered. Except rekeyOtpContent, every function taking `changed` folds it into `dirty`,
 * draws or takes the else branch, then registers a lambda that calls itself again with the same
 * arguments.
 */
package app.account.ui;

import B1.W_2;

import Hb.a_2;
import Hb.l_2;

import Ib.t_2;

import L0.A0_2;
import L0.B3_2;

import N1.B1_2;

import P0.C_2;
import P0.I0_2;
import P0.M1_2;
import P0.O_2;
import P0.f2_2;
import P0.q1_2;
import P0.r_2;
import P0.y2_2;

import app.account.model.AccountCardModel;
import app.account.model.StringWarningModel;
import app.account.model.WarningModel;
import app.account.model.LoadState;
import app.account.model.ReKeyWarningState;

import app.account.otp.OtpState;

import S1.s_2;
import S1.z;

import app.home.resources.StringResources2;
import app.home.resources.StringScope;
import app.home.resources.DrawableResources;
import app.home.resources.DrawableScope;

import b0.m_2;

import cj.T_2;
import cj.q_2;

import e0.F_2;
import e0.j_2;
import e0.m0_2;

import e1.e_2;

import app.settings.action.AccountSettingsAction;

import k0.E_2;
import k0.I_2;
import k0.d1_2;
import k0.p1_2;
import k0.t1_2;
import k0.v1_2;
import k0.w_2;
import k0.x_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;
import app.ui.input.InputLayoutKt;
import app.ui.input.ProgressIndicatorKt;

import p1.c_2;

import r0.V0_2;

import rb.N_2;

import sb.v_2;

import app.ui.ButtonsKt;

/**
 * Has only static members and no fields, so all state lives in the composer slots and in the
 * OtpState holder created by otpLayout.
 */
public abstract class AccountWarningKt {

   /**
    * Draws one full-width row: a warning icon followed by the warning text, on a themed background
    * with rounded corners. Bit 2 of defaultBits means the caller left modifier at its default, and
    * then e1.m_2.a_5 is used instead of the argument. accountWarning relies on this by passing
    * null with defaultBits 2; rekeyAccount passes defaultBits 0 with its own click modifier.
    */
   public static final void accountErrorLabel(String warning, e1.m_2 modifier, r_2 composer, int changed, int defaultBits) {
      t_2.i(warning, "warning");
      r_2 composer1 = composer.p(-693952763);
      int dirty = changed;
      // Each parameter owns a bit slot in changed: mask 6 for warning, mask 48 for modifier. Only
      // when the caller's slot is zero is it filled from the check on the value, 4 on true and 2
      // on false (32 or 16 for modifier).
      if ((changed & 6) == 0) {
         dirty = changed | (composer1.U(warning) ? 4 : 2);
      }

      int defaultMask = defaultBits & 2;
      // A defaulted modifier gets 48 set, which includes 16, so it never forces the drawing branch
      // by itself.
      if (defaultMask != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= composer1.U(modifier) ? 32 : 16;
      }

      e1.m_2 currentModifier;
      // (dirty & 19) != 18 is false only when the warning slot holds 2, the modifier slot includes
      // 16 and bit 0 is clear. For example, dirty 50 (2 + 48) gives 50 & 19 = 18, so the else
      // branch runs.
      if (composer1.B((dirty & 19) != 18, dirty & 1)) {
         currentModifier = defaultMask != 0 ? e1.m_2.a_5 : modifier;
         if (C_2.j()) {
            C_2.n(-693952763, dirty, -1, "com.teltedor.halo.features.home.ui.account.AccountErrorLabel (AccountWarning.kt:70)");
         }

         k0.i_2.e_2 horizontalArrangement = k0.i_2.a.i();
         e_2.c_2 verticalAlignment = e_2.a.i();
         e1.m_2 fillModifier = v1_2.h(currentModifier, 0.0F, 1, null);
         // smallPadding (8) is reused for the vertical padding, the corner size, the icon's start
         // padding and the text padding; 16 is the horizontal padding.
         float smallPadding = 8;
         float smallPaddingDp = a2.i_2.r(smallPadding);
         e1.m_2 paddedModifier = d1_2.o(fillModifier, a2.i_2.r(16), smallPaddingDp);
         A0_2 theme = A0_2.a;
         int themeKey = A0_2.b;
         e1.m_2 backgroundModifier = j_2.a(paddedModifier, theme.a(composer1, themeKey).S(), q0.i_2.c(a2.i_2.r(smallPadding)));
         W_2 measurePolicy = p1_2.b(horizontalArrangement, verticalAlignment, composer1, 54);
         int hashCode = Long.hashCode(P0.m_2.b(composer1, 0));
         O_2 compositionLocalMap = composer1.G();
         e1.m_2 modifier2 = e1.k_2.e(composer1, backgroundModifier);
         D1.g_2.a_2 factory = D1.g_2.a_5;
         a_2 supplier = factory.b();
         if (composer1.t() == null) {
            P0.m_2.d();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.c(supplier);
         } else {
            composer1.J();
         }

         r_2 updater = y2_2.c(composer1);
         y2_2.i(updater, measurePolicy, factory.d());
         y2_2.i(updater, compositionLocalMap, factory.f());
         y2_2.e(updater, hashCode, factory.c());
         y2_2.g(updater, factory.a());
         y2_2.i(updater, modifier2, factory.e());
         t1_2 rowScope = t1_2.a;
         // The icon is the warning drawable with content description "warning", size 20 and start
         // padding 8.
         c_2 painter = q_2.r(DrawableResources.getWarning(DrawableScope.INSTANCE), composer1, 0);
         e1.m_2.a_2 companion = e1.m_2.a_5;
         m0_2.c(painter, "warning", v1_2.p(d1_2.r(companion, a2.i_2.r(smallPadding), 0.0F, 0.0F, 0.0F, 14, null), a2.i_2.r(20)), null,
               null, 0.0F, null, composer1, c_2.g | 432, 120);
         B1_2 style = theme.e(composer1, themeKey).e();
         long y = theme.a(composer1, themeKey).y();
         B3_2.l(warning, d1_2.r(companion, a2.i_2.r(smallPadding), a2.i_2.r(smallPadding), 0.0F, a2.i_2.r(smallPadding), 4, null), y, null, 0L, null,
               null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer1, dirty & 14 | 48, 0, 131064);
         composer1.R();
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         // Nothing is drawn here, but currentModifier still gets the argument so the restart
         // lambda has a value to capture.
         composer1.z();
         currentModifier = modifier;
      }

      M1_2 scopeUpdate = composer1.v();
      if (scopeUpdate != null) {
         // Copied into a final local for the lambda. The original defaultBits are captured too, so
         // a defaulted modifier is replaced again on the next call.
         e1.m_2 finalModifier = currentModifier;
         scopeUpdate.a((scopeComposer, force) -> accountErrorLabel$lambda$4(warning, finalModifier, changed, defaultBits, (r_2) scopeComposer, (Integer) force));
      }
   }

   /**
    * Calls accountErrorLabel again with the captured arguments. changed | 1 sets bit 0 before
    * q1_2.a, so dirty & 19 is odd and can never equal 18, and the body is drawn.
    */
   private static final N_2 accountErrorLabel$lambda$4(String $warning, e1.m_2 $modifier, int $changed, int $default, r_2 $composer, int $force) {
      accountErrorLabel($warning, $modifier, $composer, q1_2.a($changed | 1), $default);
      return N_2.a;
   }

   /**
    * Chooses the content from the runtime type of accountWarning, so a new WarningModel subtype
    * draws nothing until a branch is added here.
    */
   public static final void accountWarning(AccountCardModel account, WarningModel accountWarning, l_2 onEvent, r_2 composer, int changed) {
      t_2.i(account, "account");
      t_2.i(accountWarning, "accountWarning");
      t_2.i(onEvent, "onEvent");
      r_2 composer1 = composer.p(409945865);
      int dirty = changed;
      if ((changed & 6) == 0) {
         dirty = changed | (composer1.l(account) ? 4 : 2);
      }

      if ((changed & 48) == 0) {
         // For accountWarning, bit 64 of changed selects which check fills the slot: l when set, U
         // otherwise.
         dirty |= ((changed & 64) == 0 ? composer1.U(accountWarning) : composer1.l(accountWarning)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer1.l(onEvent) ? 256 : 128;
      }

      // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128, so the else branch runs only when all
      // three slots report the 2/16/128 pattern and bit 0 is clear.
      if (composer1.B((dirty & 147) != 146, dirty & 1)) {
         if (C_2.j()) {
            C_2.n(409945865, dirty, -1, "com.teltedor.halo.features.home.ui.account.AccountWarning (AccountWarning.kt:54)");
         }

         // The message is resolved to text through T_2.h and shown with the default modifier (null
         // plus defaultBits 2).
         if (accountWarning instanceof StringWarningModel) {
            composer1.V(-1179008859);
            accountErrorLabel(T_2.h(((StringWarningModel) accountWarning).getMessage(), composer1, 0), null, composer1, 0, 2);
            composer1.K();
         } else if (accountWarning instanceof ReKeyWarningState) {
            composer1.V(-1179003663);
            // dirty & 1022 keeps bits 1 to 9, which are the three parameter slots in the same
            // order as rekeyAccount's parameters, and clears bit 0.
            rekeyAccount(account, (ReKeyWarningState) accountWarning, onEvent, composer1, dirty & 1022);
            composer1.K();
         } else {
            // Any other WarningModel draws nothing, but it still calls V with its own key and then
            // K, matching the shape of the two other branches.
            composer1.V(2105728761);
            composer1.K();
         }

         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer1.z();
      }

      M1_2 scopeUpdate = composer1.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((scopeComposer, force) -> accountWarning$lambda$6(account, accountWarning, onEvent, changed, (r_2) scopeComposer, (Integer) force));
      }

   }

   private static final N_2 accountWarning$lambda$6(AccountCardModel $account, WarningModel $accountWarning, l_2 $onEvent, int $changed, r_2 $composer, int $force) {
      accountWarning($account, $accountWarning, $onEvent, $composer, q1_2.a($changed | 1));
      return N_2.a;
   }

   /**
    * Draws the OTP card: a themed, padded column holding a centered title, a text field bound to a
    * remembered OtpState, and a full-width OK button. accountId and subAccountId are read only by
    * the submit lambda. rekeyOtpContent passes the account's email as accountId and its uuid as
    * subAccountId.
    */
   private static final void otpLayout(String accountId, String subAccountId, l_2 onEvent, r_2 composer, int changed) {
      int dirty = changed;
      r_2 composer1 = composer.p(-393166974);
      if ((changed & 6) == 0) {
         dirty = changed | (composer1.U(accountId) ? 4 : 2);
      }

      if ((changed & 48) == 0) {
         dirty |= composer1.U(subAccountId) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer1.l(onEvent) ? 256 : 128;
      }

      if (composer1.B((dirty & 147) != 146, dirty & 1)) {
         if (C_2.j()) {
            C_2.n(-393166974, dirty, -1, "com.teltedor.halo.features.home.ui.account.OTPLayout (AccountWarning.kt:179)");
         }

         e1.m_2.a_2 companion = e1.m_2.a_5;
         e1.m_2 modifier = v1_2.h(companion, 0.0F, 1, null);
         // Same padding scheme as accountErrorLabel: 16 horizontal and 8 vertical, plus the 8
         // corner size; 16 also pads the inner column.
         float smallPadding = 8;
         float smallPaddingDp = a2.i_2.r(smallPadding);
         float largePadding = 16;
         modifier = d1_2.o(modifier, a2.i_2.r(largePadding), smallPaddingDp);
         A0_2 theme = A0_2.a;
         int themeKey = A0_2.b;
         modifier = j_2.a(modifier, theme.a(composer1, themeKey).S(), q0.i_2.c(a2.i_2.r(smallPadding)));
         e_2.a_2 alignment = e_2.a;
         e_2.b_2 horizontalAlignment = alignment.g();
         k0.i_2 arrangement = k0.i_2.a;
         W_2 measurePolicy = E_2.a(arrangement.e(), horizontalAlignment, composer1, 54);
         int hashCode = Long.hashCode(P0.m_2.b(composer1, 0));
         O_2 compositionLocalMap = composer1.G();
         e1.m_2 modifier2 = e1.k_2.e(composer1, modifier);
         D1.g_2.a_2 factory = D1.g_2.a_5;
         a_2 supplier = factory.b();
         if (composer1.t() == null) {
            P0.m_2.d();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.c(supplier);
         } else {
            composer1.J();
         }

         r_2 updater = y2_2.c(composer1);
         y2_2.i(updater, measurePolicy, factory.d());
         y2_2.i(updater, compositionLocalMap, factory.f());
         y2_2.e(updater, hashCode, factory.c());
         y2_2.g(updater, factory.a());
         y2_2.i(updater, modifier2, factory.e());
         I_2 columnScope = I_2.a;
         // The OTP input state survives recomposition
         Object otpStateValue = composer1.g();
         r_2.a_2 composerCompanion = r_2.a;
         // The holder is created once, wrapping a fresh OtpState(null, 1, null), and stored with
         // L. Later passes read the same holder from g, so typed text is kept between passes.
         if (otpStateValue == composerCompanion.a()) {
            otpStateValue = f2_2.j(new OtpState(null, 1, null), null, 2, null);
            composer1.L(otpStateValue);
         }

         I0_2 otpStateHolder = (I0_2) otpStateValue;
         e1.m_2 innerModifier = d1_2.n(companion, a2.i_2.r(largePadding));
         W_2 innerMeasurePolicy = E_2.a(arrangement.j(), alignment.k(), composer1, 0);
         int innerHashCode = Long.hashCode(P0.m_2.b(composer1, 0));
         O_2 innerCompositionLocalMap = composer1.G();
         e1.m_2 innerModifier2 = e1.k_2.e(composer1, innerModifier);
         a_2 innerSupplier = factory.b();
         if (composer1.t() == null) {
            P0.m_2.d();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.c(innerSupplier);
         } else {
            composer1.J();
         }

         r_2 innerUpdater = y2_2.c(composer1);
         y2_2.i(innerUpdater, innerMeasurePolicy, factory.d());
         y2_2.i(innerUpdater, innerCompositionLocalMap, factory.f());
         y2_2.e(innerUpdater, innerHashCode, factory.c());
         y2_2.g(innerUpdater, factory.a());
         y2_2.i(innerUpdater, innerModifier2, factory.e());
         StringScope strings = StringScope.INSTANCE;
         String text = T_2.h(StringResources2.getOneTimePassword(strings), composer1, 0);
         int textAlignValue = Y1.j_2.b.a();
         long y = theme.a(composer1, themeKey).y();
         B1_2 style = theme.e(composer1, themeKey).g();
         e1.m_2 titleModifier = d1_2.r(companion, 0.0F, a2.i_2.r(2), 0.0F, 0.0F, 13, null);
         Y1.j_2 textAlign = Y1.j_2.h(textAlignValue);
         B3_2.l(text, titleModifier, y, null, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, composer1, 48, 0,
               130040);
         text = T_2.h(StringResources2.getOtp(strings), composer1, 0);
         FieldInput input = getOtpState(otpStateHolder).getInput();
         ErrorStatus errorStatus = getOtpState(otpStateHolder).getErrorStatus();
         V0_2 keyboardOptions = new V0_2(0, null, z.b.h(), s_2.b.d(), null, null, null, 115, null);
         e1.m_2 modifier3 = v1_2.h(companion, 0.0F, 1, null);
         // This lambda captures only otpStateHolder, which does not change after creation, so it
         // is cached once without looking at the parameter slots.
         Object value = composer1.g();
         if (value == composerCompanion.a()) {
            value = (l_2) newText -> getOtpState$lambda$10$lambda$9$lambda$8(otpStateHolder, (String) newText);
            composer1.L(value);
         }

         InputLayoutKt.outlineFieldWithStateContent(modifier3, text, input, errorStatus, keyboardOptions, false, null, null, null, (l_2) value, composer1,
               FieldInput.$stable << 6 | 805330950 | ErrorStatus.STABLE << 9, 480);
         e1.m_2 buttonModifier = d1_2.p(v1_2.h(companion, 0.0F, 1, null), 0.0F, a2.i_2.r(12), 1, null);
         text = T_2.h(StringResources2.getOk(strings), composer1, 0);
         // The values 32, 256 and 4 are what the slot checks above write on their true branch for
         // subAccountId, onEvent and accountId. The submit lambda is therefore rebuilt when any of
         // these three reports a change, or when nothing is cached yet.
         boolean inputsChanged = (dirty & 112) == 32 | ((dirty & 896) == 256) | ((dirty & 14) == 4);
         Object onClick = composer1.g();
         if (inputsChanged || onClick == composerCompanion.a()) {
            onClick = (a_2) () -> onOtpSubmit(onEvent, accountId, subAccountId, otpStateHolder);
            composer1.L(onClick);
         }

         ButtonsKt.PrimaryButton(buttonModifier, text, false, 0.0F, (a_2) onClick, composer1, 6, 12);
         composer1.R();
         composer1.R();
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer1.z();
      }

      M1_2 scopeUpdate = composer1.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((scopeComposer, force) -> otpLayout$lambda$15(accountId, subAccountId, onEvent, changed, (r_2) scopeComposer, (Integer) force));
      }

   }

   /**
    * Every read of the form state goes through here and every write goes through setOtpState, both
    * on the same holder.
    */
   private static final OtpState getOtpState(I0_2 $otpStateHolder2) {
      return (OtpState) $otpStateHolder2.getValue();
   }

   private static final void setOtpState(I0_2 $otpStateHolder2, OtpState value) {
      $otpStateHolder2.setValue(value);
   }

   /**
    * Builds a new OtpState instead of changing the old one. The current input is copied with the
    * processed new text and true, wrapped with withInput, and the result replaces the holder
    * value. Both reads of getOtpState see the same value because nothing is written between them.
    */
   private static final N_2 getOtpState$lambda$10$lambda$9$lambda$8(I0_2 $otpStateHolder2, String it) {
      t_2.i(it, "it");
      setOtpState($otpStateHolder2, getOtpState($otpStateHolder2).withInput(getOtpState($otpStateHolder2).getInput().copyDefault(id.q_2.q1(it).toString(), true)));
      return N_2.a;
   }

   /**
    * The input value is read when the button is clicked, not when the lambda is built, so a cached
    * lambda still submits the latest text.
    */
   private static final N_2 onOtpSubmit(l_2 onEvent, String accountId, String subAccountId, I0_2 otpStateHolder) {
      onEvent.z(new AccountSettingsAction.ReKeyOtpEntered(accountId, subAccountId, getOtpState(otpStateHolder).getInput().getValue(), v_2.n()));
      return N_2.a;
   }

   private static final N_2 otpLayout$lambda$15(String $accountId, String $subAccountId, l_2 $onEvent, int $changed, r_2 $composer, int $force) {
      otpLayout($accountId, $subAccountId, $onEvent, $composer, q1_2.a($changed | 1));
      return N_2.a;
   }

   /**
    * Lays out a full-width column: a clickable error row with the warning's error message, then
    * the OTP block whose visibility follows rekeyWarning.isExpanded().
    */
   public static final void rekeyAccount(AccountCardModel accountCardModel, ReKeyWarningState rekeyWarning, l_2 onEvent, r_2 composer, int changed) {
      t_2.i(accountCardModel, "accountCardModel");
      t_2.i(rekeyWarning, "rekeyWarning");
      t_2.i(onEvent, "onEvent");
      int dirty = changed;
      r_2 composer1 = composer.p(-1514698698);
      if ((changed & 6) == 0) {
         dirty = changed | (composer1.l(accountCardModel) ? 4 : 2);
      }

      if ((changed & 48) == 0) {
         dirty |= composer1.U(rekeyWarning) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer1.l(onEvent) ? 256 : 128;
      }

      if (composer1.B((dirty & 147) != 146, dirty & 1)) {
         if (C_2.j()) {
            C_2.n(-1514698698, dirty, -1, "com.teltedor.halo.features.home.ui.account.RekeyAccount (AccountWarning.kt:128)");
         }

         e1.m_2.a_2 companion = e1.m_2.a_5;
         e1.m_2 fillModifier = v1_2.h(companion, 0.0F, 1, null);
         W_2 measurePolicy = E_2.a(k0.i_2.a.j(), e_2.a.k(), composer1, 0);
         int hashCode = Long.hashCode(P0.m_2.b(composer1, 0));
         O_2 compositionLocalMap = composer1.G();
         e1.m_2 modifier = e1.k_2.e(composer1, fillModifier);
         D1.g_2.a_2 factory = D1.g_2.a_5;
         a_2 supplier = factory.b();
         if (composer1.t() == null) {
            P0.m_2.d();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.c(supplier);
         } else {
            composer1.J();
         }

         r_2 updater = y2_2.c(composer1);
         y2_2.i(updater, measurePolicy, factory.d());
         y2_2.i(updater, compositionLocalMap, factory.f());
         y2_2.e(updater, hashCode, factory.c());
         y2_2.g(updater, factory.a());
         y2_2.i(updater, modifier, factory.e());
         I_2 columnScope = I_2.a;
         String reKeyErrorString = T_2.h(rekeyWarning.getWarningRes().getErrorMessage(), composer1, 0);
         // The click lambda is rebuilt when the onEvent slot shows 256 or when the l check on
         // accountCardModel returns true. The rekeyWarning slot is not consulted because the
         // lambda does not capture it.
         boolean inputsChanged = (dirty & 896) == 256 | composer1.l(accountCardModel);
         Object onClick = composer1.g();
         if (inputsChanged || onClick == r_2.a.a()) {
            onClick = (a_2) () -> getRekeyAccount$lambda$17$lambda$16(onEvent, accountCardModel);
            composer1.L(onClick);
         }

         // defaultBits 0 makes accountErrorLabel use this click modifier as given.
         accountErrorLabel(reKeyErrorString, F_2.p(companion, false, null, null, null, (a_2) onClick, 15, null), composer1, 0, 0);
         // isExpanded is the second argument. The content lambda captures the same rekeyWarning,
         // account and onEvent, so the OTP block reflects the warning state passed in on each
         // call.
         b0.l_2.d(columnScope, rekeyWarning.isExpanded(), null, null, null, null,
               X0.m_2.e(653577348, true,
               (Hb.q_2) (visibilityScope, contentComposer, contentChanged) -> rekeyOtpContent(rekeyWarning, accountCardModel, onEvent,
               (m_2) visibilityScope, (r_2) contentComposer, (Integer) contentChanged), composer1, 54), composer1, 1572870, 30);
         composer1.R();
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         composer1.z();
      }

      M1_2 scopeUpdate = composer1.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((scopeComposer, force) -> rekeyAccount$lambda$19(accountCardModel, rekeyWarning, onEvent, changed, (r_2) scopeComposer, (Integer) force));
      }

   }

   /**
    * The account is identified by uuid, the same id later used as subAccountId and in
    * UpdateRekeyLoadingState.
    */
   private static final N_2 getRekeyAccount$lambda$17$lambda$16(l_2 $onEvent, AccountCardModel $accountCardModel) {
      $onEvent.z(new AccountSettingsAction.RekeyWarningClicked($accountCardModel.getUuid()));
      return N_2.a;
   }

   /**
    * Runs as content inside rekeyAccount's call and registers no restart lambda of its own. Builds
    * a full-width box holding the OTP form and, when a load state exists, a second box with the
    * progress indicator drawn over it.
    */
   private static final N_2 rekeyOtpContent(ReKeyWarningState rekeyWarning, AccountCardModel accountCardModel, l_2 onEvent,
         m_2 $this$AnimatedVisibility, r_2 composer, int changed) {
      t_2.i($this$AnimatedVisibility, "$this$AnimatedVisibility");
      if (C_2.j()) {
         C_2.n(653577348, changed, -1,
               "com.teltedor.halo.features.home.ui.account.RekeyAccount.<anonymous>.<anonymous> (AccountWarning.kt:139)");
      }

      // Worked cases. LoadState null: showing false, finished true, success false. LOADING: true,
      // false, false. SUCCESS: true, true, true. Any other non-null state: true, true, false.
      boolean isProgressShowing = rekeyWarning.getLoadState() != null;
      boolean isFinished = rekeyWarning.getLoadState() != LoadState.LOADING;
      boolean isSuccess = rekeyWarning.getLoadState() == LoadState.SUCCESS;
      e1.m_2.a_2 companion = e1.m_2.a_5;
      e1.m_2 fillModifier = v1_2.h(companion, 0.0F, 1, null);
      e_2.a_2 alignment = e_2.a;
      W_2 measurePolicy = k0.r_2.i(alignment.o(), false);
      int hashCode = Long.hashCode(P0.m_2.b(composer, 0));
      O_2 compositionLocalMap = composer.G();
      e1.m_2 modifier = e1.k_2.e(composer, fillModifier);
      D1.g_2.a_2 factory = D1.g_2.a_5;
      a_2 supplier = factory.b();
      if (composer.t() == null) {
         P0.m_2.d();
      }

      composer.r();
      if (composer.m()) {
         composer.c(supplier);
      } else {
         composer.J();
      }

      r_2 updater = y2_2.c(composer);
      y2_2.i(updater, measurePolicy, factory.d());
      y2_2.i(updater, compositionLocalMap, factory.f());
      y2_2.e(updater, hashCode, factory.c());
      y2_2.g(updater, factory.a());
      y2_2.i(updater, modifier, factory.e());
      w_2 boxScope = x_2.a;
      // The OTP form is hidden while a rekey request is in progress or finished
      e1.m_2 alphaModifier = i1.a_2.a(companion, isProgressShowing ? 0.0F : 1.0F);
      W_2 measurePolicy2 = k0.r_2.i(alignment.o(), false);
      int hashCode2 = Long.hashCode(P0.m_2.b(composer, 0));
      O_2 compositionLocalMap2 = composer.G();
      e1.m_2 modifier2 = e1.k_2.e(composer, alphaModifier);
      a_2 supplier2 = factory.b();
      if (composer.t() == null) {
         P0.m_2.d();
      }

      composer.r();
      if (composer.m()) {
         composer.c(supplier2);
      } else {
         composer.J();
      }

      r_2 updater2 = y2_2.c(composer);
      y2_2.i(updater2, measurePolicy2, factory.d());
      y2_2.i(updater2, compositionLocalMap2, factory.f());
      y2_2.e(updater2, hashCode2, factory.c());
      y2_2.g(updater2, factory.a());
      y2_2.i(updater2, modifier2, factory.e());
      // The form is composed in every state and only its alpha changes, so the remembered OtpState
      // and the typed text survive while progress is shown.
      otpLayout(accountCardModel.getEmail(), accountCardModel.getUuid(), onEvent, composer, 0);
      composer.R();
      // The progress box exists only while a load state is set. When it is null, the else branch
      // draws nothing and the form is shown at alpha 1.
      if (isProgressShowing) {
         composer.V(33292824);
         e1.m_2 modifier3 = boxScope.c(companion);
         W_2 measurePolicy3 = k0.r_2.i(alignment.e(), false);
         int hashCode3 = Long.hashCode(P0.m_2.b(composer, 0));
         O_2 compositionLocalMap3 = composer.G();
         e1.m_2 modifier4 = e1.k_2.e(composer, modifier3);
         a_2 supplier3 = factory.b();
         if (composer.t() == null) {
            P0.m_2.d();
         }

         composer.r();
         if (composer.m()) {
            composer.c(supplier3);
         } else {
            composer.J();
         }

         r_2 updater3 = y2_2.c(composer);
         y2_2.i(updater3, measurePolicy3, factory.d());
         y2_2.i(updater3, compositionLocalMap3, factory.f());
         y2_2.e(updater3, hashCode3, factory.c());
         y2_2.g(updater3, factory.a());
         y2_2.i(updater3, modifier4, factory.e());
         // onEvent is checked directly with U rather than through slot bits, because this content
         // receives no per-parameter bits for it.
         boolean inputsChanged = composer.U(onEvent) | composer.l(accountCardModel);
         Object onFinished = composer.g();
         if (inputsChanged || onFinished == r_2.a.a()) {
            onFinished = (l_2) success -> onProgressFinished(onEvent, accountCardModel, (Boolean) success);
            composer.L(onFinished);
         }

         // While LOADING, the indicator gets false, false. Its callback reports a boolean that
         // onProgressFinished turns into an event.
         ProgressIndicatorKt.ProgressIndicator(isFinished, isSuccess, (l_2) onFinished, composer, 0);
         composer.R();
         composer.K();
      } else {
         composer.V(33784856);
         composer.K();
      }

      composer.R();
      if (C_2.j()) {
         C_2.m();
      }

      return N_2.a;
   }

   /**
    * A failure sends UpdateRekeyLoadingState with the uuid and null. Null is the load state for
    * which isProgressShowing is false, so if the handler stores it, the progress box goes away and
    * the form is fully visible again.
    */
   private static final N_2 onProgressFinished(l_2 onEvent, AccountCardModel accountCardModel, boolean isSuccess) {
      if (isSuccess) {
         onEvent.z(AccountSettingsAction.ReKeySuccessful.INSTANCE);
      } else {
         onEvent.z(new AccountSettingsAction.UpdateRekeyLoadingState(accountCardModel.getUuid(), null));
      }

      return N_2.a;
   }

   /**
    * Calls rekeyAccount again with the captured arguments. Setting bit 0 makes dirty & 147 odd, so
    * it cannot equal 146 and the column is rebuilt.
    */
   private static final N_2 rekeyAccount$lambda$19(AccountCardModel $accountCardModel, ReKeyWarningState $rekeyWarning, l_2 $onEvent, int $changed, r_2 $composer, int $force) {
      rekeyAccount($accountCardModel, $rekeyWarning, $onEvent, $composer, q1_2.a($changed | 1));
      return N_2.a;
   }

}
