/*
 * Renders an account-name step in three layers. AccountNameBottomSheet gets a
 * CreateAccountViewModel, either the one passed in or one from the current ViewModelStoreOwner. It
 * reads the view model's AccountNameState and hands the enable flag, field value, error status and
 * a bound updateAccountName reference to AccountNameView. AccountNameView lays out
 * AccountNameViewContent (title, description, outlined input) and a Next button that sends the
 * name to onAccountNameAdded. Each function packs per-parameter change values into an int, runs
 * its body only when B allows it, and caches lambdas on the composer keyed by those values. When
 * v() returns non-null, each registers a lambda that re-calls itself with the same arguments.
 */
package app.onboarding2;

import D1.g_2;

import Hb.l_2;
import Hb.p_2;

import Ib.q_2;
import Ib.t_2;

import L0.B3_2;

import N1.B1_2;

import P0.C_2;
import P0.M1_2;
import P0.O_2;
import P0.f2_2;
import P0.r_2;
import P0.s2_2;
import P0.y2_2;

import S1.s_2;
import S1.z;

import Y1.j_2;

import a2.i_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import cj.T_2;

import e1.e_2;
import e1.k_2;

import app.ui.input.ErrorStatus;
import app.ui.input.FieldInput;
import app.ui.input.InputLayoutKt;
import app.ui.input.UiText;

import jj.d_2;

import k0.H_2;
import k0.I_2;
import k0.d1_2;
import k0.v1_2;

import r0.V0_2;

import rb.N_2;

import app.onboarding.resources.OnboardingMarker;
import app.onboarding.resources.OnboardingStrings;

import ui.ButtonsKt;
import app.ui.SemanticsIdKt;

public abstract class AccountNameBottomSheetKt {
  /**
   * onAccountNameAdded receives the submitted name. Setting $default & 2 marks viewModel as
   * omitted, so it is resolved from the store owner below. $changed holds caller-known values per
   * parameter: slot 0 uses mask 14 and slot 1 uses mask 112; value 1 is a separate flag.
   */
  public static final void AccountNameBottomSheet(
      final l_2 onAccountNameAdded,
      CreateAccountViewModel viewModel,
      r_2 $composer,
      final int $changed,
      final int $default) {
    int $dirty = $changed;
    CreateAccountViewModel viewModel2;
    t_2.i(onAccountNameAdded, "onAccountNameAdded");
    r_2 $composer2 = $composer.p(1947520139);
    // Slot 0 (onAccountNameAdded): if the caller left it clear, record 4 when l() returns true,
    // otherwise 2.
    if (($changed & 6) == 0) {
      $dirty = ($composer2.l(onAccountNameAdded) ? 4 : 2) | $changed;
    }
    // Slot 1 (viewModel): when it is defaulted the argument is not compared and 16 is recorded;
    // otherwise 32 if l(viewModel) is true, else 16.
    if (($changed & 48) == 0) {
      int changedViewModel;
      viewModel2 = viewModel;
      if (($default & 2) == 0) {
        changedViewModel = $composer2.l(viewModel) ? 32 : 16;
      } else {
        changedViewModel = 16;
      }
      $dirty |= changedViewModel;
    } else {
      viewModel2 = viewModel;
    }
    // Mask 19 is 1 + 2 + 16, and it equals 18 only when slot 0 holds 2, slot 1 holds 16 and value
    // 1 is clear. In that case B gets false. If B returns false the body is replaced by z(). Any 4
    // or 32 makes the first argument true.
    if (!$composer2.B(($dirty & 19) != 18, $dirty & 1)) {
      $composer2.z();
    } else {
      $composer2.o();
      // With $changed & 1 set while H() is false, the z() path runs and the viewModel argument is
      // used as given.
      if (($changed & 1) != 0 && !$composer2.H()) {
        $composer2.z();
        if (($default & 2) != 0) {
          $dirty &= -113;
        }
      } else if (($default & 2) != 0) {
        // Resolve the view model from the current store owner when none was passed in
        $composer2.V(-924953623);
        ViewModelStoreOwner viewModelStoreOwner =
            Z2.b_2.a.c($composer2, Z2.b_2.c);
        // A missing owner throws IllegalStateException; there is no fallback view model.
        if (viewModelStoreOwner == null) {
          throw new IllegalStateException(
              "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Y2.a_2 extras = Fj.a_2.a(viewModelStoreOwner);
        zj.a_2 qualifier = d_2.h($composer2, 0);
        // Fetches or builds CreateAccountViewModel through Fj.b_2.b. It uses the owner's
        // ViewModelStore, the owner-derived extras and the qualifier from d_2.h; the other
        // arguments are null.
        ViewModel create =
            Fj.b_2.b(
                Ib.Q_2.b(CreateAccountViewModel.class),
                viewModelStoreOwner.getViewModelStore(),
                null,
                extras,
                null,
                qualifier,
                null);
        $composer2.K();
        viewModel2 = (CreateAccountViewModel) create;
        // -113 is ~112, so this clears slot 1's values now that the view model came from the
        // store.
        $dirty &= -113;
      }
      $composer2.T();
      if (C_2.j()) {
        C_2.n(
            1947520139,
            $dirty,
            -1,
            "com.example.app.features.onboarding.ui.AccountNameBottomSheet (AccountNameBottomSheet.kt:44)");
      }
      // f2_2.b turns viewModel2.getState() into an s2_2 holder. Each of the three reads below
      // calls getValue() on it again through getAccountNameState.
      s2_2 accountNameState =
          f2_2.b(viewModel2.getState(), null, $composer2, 0, 1);
      boolean isNextButtonEnabled = getAccountNameState(accountNameState).isNextButtonEnabled();
      FieldInput accountNameInput =
          getAccountNameState(accountNameState).getAccountName();
      ErrorStatus accountNameErrorStatus =
          getAccountNameState(accountNameState).getAccountNameErrorStatus();
      // The stored updater is reused unless l(viewModel2) is true or g() returns the empty
      // sentinel r_2.a.a(). A newly built one is stored with L().
      boolean invalid$iv = $composer2.l(viewModel2);
      Object it$iv = $composer2.g();
      if (invalid$iv || it$iv == r_2.a.a()) {
        // Bound reference of arity 1 to CreateAccountViewModel.updateAccountName. invoke casts its
        // argument to FieldInput, forwards it, and returns N_2.a.
        final class UpdateAccountNameReference extends q_2 implements l_2 {
          UpdateAccountNameReference(Object receiver) {
            super(1, receiver, CreateAccountViewModel.class, "updateAccountName",
                "updateAccountName(Lcom/example/app/ui/layout/FieldInput;)V", 0);
          }

          public final void onValueChanged(FieldInput p0) {
            t_2.i(p0, "p0");
            ((CreateAccountViewModel) d).updateAccountName(p0);
          }

          @Override
          public Object invoke(Object obj) {
            onValueChanged((FieldInput) obj);
            return N_2.a;
          }
        }
        it$iv = new UpdateAccountNameReference(viewModel2);
        $composer2.L(it$iv);
      }
      // Flags for AccountNameView. The two STABLE_MASK values fill slots 1 and 2. ($dirty << 12) &
      // 57344 moves this function's slot 0 (mask 14) into the callee's slot 4, for example 4 << 12
      // = 16384. Slots 0 and 3 stay clear, so the callee compares those itself.
      AccountNameView(
          isNextButtonEnabled,
          accountNameInput,
          accountNameErrorStatus,
          (l_2) it$iv,
          onAccountNameAdded,
          $composer2,
          FieldInput.STABLE_MASK << 3 | ErrorStatus.STABLE_MASK << 6 | ($dirty << 12 & 57344));
      if (C_2.j()) {
        C_2.m();
      }
    }
    // The restart lambda captures the resolved viewModel2 together with the original $changed and
    // $default.
    M1_2 endRestartGroup = $composer2.v();
    if (endRestartGroup != null) {
      final CreateAccountViewModel viewModel3 = viewModel2;
      endRestartGroup.a(
          new p_2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              return AccountNameBottomSheetKt.renderBottomSheet(
                  onAccountNameAdded,
                  viewModel3,
                  $changed,
                  $default,
                  (r_2) obj,
                  ((Integer) obj2).intValue());
            }
          });
    }
  }

  /**
   * Unchecked cast of the holder's current value; a value of any other type throws
   * ClassCastException.
   */
  private static final AccountNameState getAccountNameState(s2_2 state) {
    return (AccountNameState) state.getValue();
  }

  /**
   * Restart target: re-calls AccountNameBottomSheet with value 1 forced into $changed (i | 1),
   * passed through q1_2.a, and returns N_2.a.
   */
  private static final N_2 renderBottomSheet(
      l_2 onAccountNameAdded,
      CreateAccountViewModel viewModel,
      int i,
      int i2,
      r_2 composer,
      int i3) {
    AccountNameBottomSheet(onAccountNameAdded, viewModel, composer, P0.q1_2.a(i | 1), i2);
    return N_2.a;
  }

  /**
   * Slots 0 to 4 hold isNextButtonEnabled, accountName, accountNameErrorStatus,
   * onAccountNameUpdate and onAccountNameAdded, with masks 14, 112, 896, 7168 and 57344. The four
   * object arguments are checked with t_2.i first.
   */
  public static final void AccountNameView(
      boolean isNextButtonEnabled,
      FieldInput accountName,
      ErrorStatus accountNameErrorStatus,
      l_2 onAccountNameUpdate,
      l_2 onAccountNameAdded,
      r_2 $composer,
      int $changed) {
    int $dirty;
    boolean changedAccountName;
    boolean changedErrorStatus;
    t_2.i(accountName, "accountName");
    t_2.i(accountNameErrorStatus, "accountNameErrorStatus");
    t_2.i(onAccountNameUpdate, "onAccountNameUpdate");
    t_2.i(onAccountNameAdded, "onAccountNameAdded");
    r_2 $composer2 = $composer.p(765764627);
    if (($changed & 6) == 0) {
      $dirty = ($composer2.d(isNextButtonEnabled) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    // For the two data arguments, a set 64 (or 512) in $changed selects l() instead of U() for the
    // comparison. Either result records 32/16 (or 256/128).
    if (($changed & 48) == 0) {
      if (($changed & 64) == 0) {
        changedAccountName = $composer2.U(accountName);
      } else {
        changedAccountName = $composer2.l(accountName);
      }
      $dirty |= changedAccountName ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      if (($changed & 512) == 0) {
        changedErrorStatus = $composer2.U(accountNameErrorStatus);
      } else {
        changedErrorStatus = $composer2.l(accountNameErrorStatus);
      }
      $dirty |= changedErrorStatus ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      $dirty |= $composer2.l(onAccountNameUpdate) ? 2048 : 1024;
    }
    if (($changed & 24576) == 0) {
      $dirty |= $composer2.l(onAccountNameAdded) ? 16384 : 8192;
    }
    // Mask 9363 is 1 + 2 + 16 + 128 + 1024 + 8192, and it equals 9362 only when all five slots
    // read 2, 16, 128, 1024 and 8192 with value 1 clear. Example: a changed isNextButtonEnabled
    // records 4 instead of 2, the masked value drops to 9360, and B gets true.
    if (!$composer2.B(($dirty & 9363) != 9362, $dirty & 1)) {
      $composer2.z();
    } else {
      if (C_2.j()) {
        C_2.n(
            765764627,
            $dirty,
            -1,
            "com.example.app.features.onboarding.ui.AccountNameView (AccountNameBottomSheet.kt:63)");
      }
      // The text-change lambda is rebuilt only when slot 3 reads 2048 or nothing is stored yet. It
      // adapts the field's raw String to updateAccountNameInput.
      int $changed$iv = ($dirty & 7168) == 2048 ? 1 : 0;
      Object it$iv = $composer2.g();
      if ($changed$iv != 0 || it$iv == r_2.a.a()) {
        it$iv =
            (l_2)
                it -> {
                  return updateAccountNameInput(onAccountNameUpdate, (String) it);
                };
        $composer2.L(it$iv);
      }
      l_2 notifyAccountNameUpdate = (l_2) it$iv;
      e1.m_2.a_2 modifierCompanion = e1.m_2.a_5;
      // The container is full width and padded through d1_2.p with i_2.r(24). Its measuring policy
      // comes from k0.E_2.a with arrangement k0.i_2.a.e() and alignment.k().
      e1.m_2 modifierFillMaxWidth =
          d1_2.p(v1_2.f(modifierCompanion, 0.0f, 1, null), i_2.r(24), 0.0f, 2, null);
      k0.i_2.f_2 verticalArrangement = k0.i_2.a.e();
      e_2.a_2 alignment = e_2.a;
      B1.W_2 rowMeasurePreferences = k0.E_2.a(verticalArrangement, alignment.k(), $composer2, 6);
      int currentCompositeKeyHash =
          Long.hashCode(P0.m_2.b($composer2, 0));
      O_2 localMap = $composer2.G();
      e1.m_2 modifierMaterializeOf =
          k_2.e($composer2, modifierFillMaxWidth);
      g_2.a_2 nodeFactory = g_2.a_5;
      Hb.a_2 constructor =
          nodeFactory.b();
      if ($composer2.t() == null) {
        P0.m_2.d();
      }
      $composer2.r();
      if ($composer2.m()) {
        $composer2.c(constructor);
      } else {
        $composer2.J();
      }
      r_2 composer = y2_2.c($composer2);
      y2_2.i(composer, rowMeasurePreferences, nodeFactory.d());
      y2_2.i(composer, localMap, nodeFactory.f());
      y2_2.e(composer, currentCompositeKeyHash, nodeFactory.c());
      y2_2.g(composer, nodeFactory.a());
      y2_2.i(composer, modifierMaterializeOf, nodeFactory.e());
      H_2 boxScope1 = I_2.a;
      // Shifts slots 1 and 2 down by 3 into the content's slots 0 and 1, for example 32 >> 3 = 4,
      // with the STABLE_MASK values ORed in at the same positions. The content's slot 2 is left
      // clear, so AccountNameViewContent compares notifyAccountNameUpdate itself.
      int changed =
          FieldInput.STABLE_MASK | (($dirty >> 3) & 14) | ErrorStatus.STABLE_MASK << 3
              | (($dirty >> 3) & 112);
      AccountNameViewContent(accountName, accountNameErrorStatus, notifyAccountNameUpdate, $composer2, changed);
      // Button modifier: v1_2.C sizing, placed in the container scope with alignment.g(), then
      // padded through d1_2.p with i_2.r(36).
      e1.m_2 modifierFillMaxWidth2 =
          d1_2.p(
              boxScope1.b(
                  v1_2.C(modifierCompanion, null, false, 3, null),
                  alignment.g()),
              0.0f,
              i_2.r(36),
              1,
              null);
      String next = T_2.h(OnboardingStrings.getNext(OnboardingMarker.instance), $composer2, 0);
      // The submit lambda is rebuilt in three cases: slot 4 reads 16384, slot 1 reads 32, or 64 is
      // set and l(accountName) is true. This keeps the captured accountName current.
      int invalid$iv = (($dirty & 57344) == 16384 ? 1 : 0) | ((($dirty & 112) == 32 || (($dirty & 64) != 0 && $composer2.l(accountName))) ? 1 : 0);
      Object it$iv2 = $composer2.g();
      if (invalid$iv != 0 || it$iv2 == r_2.a.a()) {
        it$iv2 = (Hb.a_2) () -> {
          return submitAccountName(onAccountNameAdded, accountName);
        };
        $composer2.L(it$iv2);
      }
      Hb.a_2 onClick = (Hb.a_2) it$iv2;
      // ($dirty << 6) & 896 moves slot 0 (isNextButtonEnabled) into the button's slot 2, its third
      // argument; for example 4 << 6 = 256.
      ButtonsKt.PrimaryButton(modifierFillMaxWidth2, next, isNextButtonEnabled, 0.0f, onClick, $composer2, ($dirty << 6) & 896, 8);
      $composer2.R();
      if (C_2.j()) {
        C_2.m();
      }
    }
    // The restart lambda captures all five arguments and the original $changed for
    // renderAccountNameView.
    M1_2 endRestartGroup = $composer2.v();
    if (endRestartGroup != null) {
      final boolean nextEnabled = isNextButtonEnabled;
      final l_2 configBlock = onAccountNameUpdate;
      endRestartGroup.a(
          new p_2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              return AccountNameBottomSheetKt.renderAccountNameView(
                  nextEnabled,
                  accountName,
                  accountNameErrorStatus,
                  configBlock,
                  onAccountNameAdded,
                  $changed,
                  (r_2) obj,
                  ((Integer) obj2).intValue());
            }
          });
    }
  }

  /**
   * Wraps the typed text as new FieldInput(it, true), passes it to the updater, and returns N_2.a.
   */
  private static final N_2 updateAccountNameInput(
      l_2 $onAccountNameUpdate, String it) {
    t_2.i(it, "it");
    $onAccountNameUpdate.z(new FieldInput(it, true));
    return N_2.a;
  }

  /**
   * Sends the string form of id.q_2.q1 applied to the captured FieldInput's value. The lambda is
   * keyed on accountName above for this reason.
   */
  private static final N_2 submitAccountName(
      l_2 $onAccountNameAdded, FieldInput accountName) {
    $onAccountNameAdded.z(id.q_2.q1(accountName.getValue()).toString());
    return N_2.a;
  }

  /**
   * Restart target for AccountNameView; it forces value 1 into the original flags through q1_2.a.
   */
  private static final N_2 renderAccountNameView(
      boolean nextEnabled,
      FieldInput fieldInput,
      ErrorStatus errorStatus,
      l_2 configBlock,
      l_2 configBlock2,
      int i,
      r_2 composer,
      int i2) {
    AccountNameView(
        nextEnabled, fieldInput, errorStatus, configBlock, configBlock2, composer, P0.q1_2.a(i | 1));
    return N_2.a;
  }

  /**
   * Draws the title, the description and the outlined text field. Slots are accountName (mask 14),
   * accountNameErrorStatus (mask 112) and onAccountNameUpdate (mask 896). A set 8 or 64 in
   * $changed picks l() over U() for the two data arguments.
   */
  private static final void AccountNameViewContent(
      final FieldInput accountName,
      final ErrorStatus accountNameErrorStatus,
      final l_2 onAccountNameUpdate,
      r_2 $composer,
      final int $changed) {
    int $dirty;
    boolean changedAccountName;
    boolean changedErrorStatus;
    r_2 $composer2 = $composer.p(-1683282689);
    if (($changed & 6) == 0) {
      if (($changed & 8) == 0) {
        changedAccountName = $composer2.U(accountName);
      } else {
        changedAccountName = $composer2.l(accountName);
      }
      $dirty = $changed | (changedAccountName ? 4 : 2);
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      if (($changed & 64) == 0) {
        changedErrorStatus = $composer2.U(accountNameErrorStatus);
      } else {
        changedErrorStatus = $composer2.l(accountNameErrorStatus);
      }
      $dirty |= changedErrorStatus ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      $dirty |= $composer2.l(onAccountNameUpdate) ? 256 : 128;
    }
    // Mask 147 is 1 + 2 + 16 + 128, and it equals 146 only when all three slots read "same" with
    // value 1 clear. Here the body sits in the true branch and z() in the else.
    if ($composer2.B(($dirty & 147) != 146, $dirty & 1)) {
      if (C_2.j()) {
        C_2.n(
            -1683282689,
            $dirty,
            -1,
            "com.example.app.features.onboarding.ui.AccountNameViewContent (AccountNameBottomSheet.kt:96)");
      }
      // An error is shown only once getHasInteracted() is true, so an untouched field stays plain
      // even when its status is an error.
      boolean showError = accountName.getHasInteracted() && accountNameErrorStatus.isError();
      OnboardingMarker onboardingMarker =
          OnboardingMarker.instance;
      // The title is the resolved string at full width, with font size a2.x_2.h(20), alignment
      // from j_2.b.a() and style themeProvider.c(...).b().
      String name_your_account = T_2.h(OnboardingStrings.getNameYourAccount(onboardingMarker), $composer2, 0);
      E0.d1_2 themeProvider =
          E0.d1_2.a;
      int $stable = E0.d1_2.b;
      B1_2 titleStyle = themeProvider.c($composer2, $stable).b();
      j_2.a_2 textAlignCompanion = j_2.b;
      int titleAlign = textAlignCompanion.a();
      long titleFontSize = a2.x_2.h(20);
      e1.m_2.a_2 modifierCompanion = e1.m_2.a_5;
      B3_2.l(
          name_your_account,
          v1_2.h(modifierCompanion, 0.0f, 1, null),
          0L,
          null,
          titleFontSize,
          null,
          null,
          null,
          0L,
          null,
          j_2.h(titleAlign),
          0L,
          0,
          false,
          0,
          0,
          null,
          titleStyle,
          $composer2,
          24624,
          0,
          130028);
      // The description carries the semantics id "add_account_text" and uses style c() rather than
      // b().
      String name_your_account_desc =
          T_2.h(OnboardingStrings.getNameYourAccountDesc(onboardingMarker), $composer2, 0);
      B1_2 descriptionStyle = themeProvider.c($composer2, $stable).c();
      int descriptionAlign = textAlignCompanion.a();
      B3_2.l(
          name_your_account_desc,
          SemanticsIdKt.semanticsId(
              d1_2.r(
                  modifierCompanion,
                  0.0f,
                  i_2.r(8),
                  0.0f,
                  0.0f,
                  13,
                  null),
              "add_account_text"),
          0L,
          null,
          0L,
          null,
          null,
          null,
          0L,
          null,
          j_2.h(descriptionAlign),
          0L,
          0,
          false,
          0,
          0,
          null,
          descriptionStyle,
          $composer2,
          0,
          0,
          130044);
      final String value = accountName.getValue();
      String account_name =
          T_2.h(OnboardingStrings.getAccountName(onboardingMarker), $composer2, 0);
      String account_name_placeholder =
          T_2.h(OnboardingStrings.getAccountNamePlaceholder(onboardingMarker), $composer2, 0);
      // errorText stays null when getErrorMsg() is null. Each branch brackets its work with V(key)
      // and K() using its own key.
      UiText errorMsg =
          accountNameErrorStatus.getErrorMsg();
      String errorText;
      if (errorMsg == null) {
        $composer2.V(1364632760);
        $composer2.K();
        errorText = null;
      } else {
        $composer2.V(1568041065);
        errorText =
            errorMsg.asString($composer2, 0);
        $composer2.K();
      }
      // The keyboard type from z.b.j() and the action from s_2.b.d() go into V0_2; its remaining
      // values are 0, FALSE and nulls.
      int keyboardType = z.b.j();
      int imeAction = s_2.b.d();
      V0_2 accountNameFieldConfig =
          new V0_2(0, Boolean.FALSE, keyboardType, imeAction, null, null, null, 113, null);
      e1.m_2 fillMaxWidthModifier = v1_2.h(modifierCompanion, 0.0f, 1, null);
      float topPadding = i_2.r(48);
      float horizontalPadding = 24;
      e1.m_2 inputModifier =
          d1_2.r(
              fillMaxWidthModifier,
              i_2.r(horizontalPadding),
              topPadding,
              i_2.r(horizontalPadding),
              0.0f,
              8,
              null);
      // ($dirty >> 3) & 112 moves slot 2 (onAccountNameUpdate) into the field's slot 1, its second
      // argument; for example 256 >> 3 = 32.
      InputLayoutKt.floatingLabelOutlinedFieldContent(
          value,
          onAccountNameUpdate,
          account_name,
          account_name_placeholder,
          inputModifier,
          false,
          showError,
          errorText,
          false,
          false,
          null,
          null,
          accountNameFieldConfig,
          null,
          null,
          $composer2,
          ($dirty >> 3) & 112,
          0,
          28448);
      if (C_2.j()) {
        C_2.m();
      }
    } else {
      $composer2.z();
    }
    // The restart lambda re-runs this function with the same three arguments and the original
    // $changed.
    M1_2 endRestartGroup = $composer2.v();
    if (endRestartGroup != null) {
      final ErrorStatus errorStatus = accountNameErrorStatus;
      final l_2 configBlock2 = onAccountNameUpdate;
      endRestartGroup.a(
          new p_2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              return AccountNameBottomSheetKt.renderAccountNameViewContent(
                  accountName,
                  errorStatus,
                  configBlock2,
                  $changed,
                  (r_2) obj,
                  ((Integer) obj2).intValue());
            }
          });
    }
  }

  /**
   * Restart target for AccountNameViewContent; value 1 is forced into the flags through q1_2.a.
   */
  private static final N_2 renderAccountNameViewContent(
      FieldInput fieldInput,
      ErrorStatus errorStatus,
      l_2 configBlock,
      int i,
      r_2 composer,
      int i2) {
    AccountNameViewContent(
        fieldInput, errorStatus, configBlock, composer, P0.q1_2.a(i | 1));
    return N_2.a;
  }
}
