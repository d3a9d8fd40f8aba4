/*
 * Turns the view model's biometric state into either a follow-up action or a single result
 * callback. BiometricPromptScreen takes the AuthToken view model, or resolves it when the default
 * bit is set. It collects the view model's state, builds cached checkBio and needsSetup lambdas
 * and passes all of it to BiometricPromptContent. BiometricPromptContent branches on the concrete
 * BiometricState subtype. It either calls actions.getCheckBio() again or reports a (success,
 * message) pair through onPromptResult. Both functions track which parameters changed in a $dirty
 * bit mask and register a restart lambda that reruns them with the same arguments.
 */
package biometric2;

import Hb.a_2;
import Hb.p_2;

import Ib.Q_2;
import Ib.t_2;

import P0.C_2;
import P0.M1_2;
import P0.f2_2;
import P0.q1_2;
import P0.r_2;

import Z2.b_2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;

import jj.d_2;

import rb.N_2;

public abstract class BiometricPromptScreenKt {
   public static final void BiometricPromptScreen(AuthToken authToken, p_2 onPromptResult, r_2 $composer, int $changed, int $default) {
      int $dirty = $changed;
      t_2.i(onPromptResult, "onPromptResult");
      r_2 $composer$iv = $composer.p(-116402327);
      if (($changed & 6) == 0) {
         // Bits 1–2 of $dirty describe authToken: 4 means changed, 2 means unchanged. When the
         // default bit is set, the value is 2 without checking the argument.
         $dirty = (($default & 1) == 0 && $composer$iv.l(authToken) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer$iv.l(onPromptResult) ? 32 : 16;
      }

      // With authToken unchanged (2) and onPromptResult unchanged (16), $dirty & 19 is 18, so the
      // first argument is false and the body can be skipped.
      if ($composer$iv.B(($dirty & 19) != 18, $dirty & 1)) {
         $composer$iv.o();
         if (($changed & 1) != 0 && !$composer$iv.H()) {
            $composer$iv.z();
            if (($default & 1) != 0) {
               // -15 is ~14, which clears authToken's change bits because the value in use came
               // from defaults.
               $dirty &= -15;
            }
         } else if (($default & 1) != 0) {
            // No view model passed in: resolve it from Koin for the current ViewModelStoreOwner
            $composer$iv.V(-924953623);
            // The owner is needed to scope the view model; without one the screen cannot continue
            // and throws.
            a0_2 storeOwner = b_2.a.c($composer$iv, b_2.c);
            if (storeOwner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }

            Y2.a_2 extras = Fj.a_2.a(storeOwner);
            zj.a_2 koinScope = d_2.h($composer$iv, 0);
            // Looks up AuthToken through the store owner's store, creation extras and the Koin
            // scope, then casts the returned ViewModel.
            V_2 viewModel = Fj.b_2.b(Q_2.b(AuthToken.class), storeOwner.G(), null, extras, null, koinScope, null);
            $composer$iv.K();
            authToken = (AuthToken)viewModel;
            $dirty &= -15;
         }

         $composer$iv.T();
         if (C_2.j()) {
            C_2.n(-116402327, $dirty, -1, "com.example.app.features.home.ui.biometrics.BiometricPromptScreen (BiometricPromptScreen.kt:15)");
         }

         // Reads the current value of the view model's state stream on each execution of the body.
         BiometricState state = (BiometricState)f2_2.b(authToken.getState(), null, $composer$iv, 0, 1).getValue();
         AuthToken currentToken = authToken;
         boolean checkBioChanged = $composer$iv.l(currentToken);
         Object it$iv = $composer$iv.g();
         // The lambda is rebuilt only when the view model instance changed or the slot is still
         // empty. Otherwise the remembered one is reused, which keeps BiometricActions equal
         // across recompositions.
         if (checkBioChanged || it$iv == r_2.a.a()) {
            it$iv = (a_2) () -> BiometricPromptScreen$lambda$3$lambda$2(currentToken);
            $composer$iv.L(it$iv);
         }

         a_2 checkBio = (a_2)it$iv;
         boolean needsSetupChanged = $composer$iv.l(currentToken);
         Object it$ivx = $composer$iv.g();
         if (needsSetupChanged || it$ivx == r_2.a.a()) {
            it$ivx = (a_2) () -> BiometricPromptScreen$lambda$1$lambda$0(currentToken);
            $composer$iv.L(it$ivx);
         }

         a_2 needsSetup = (a_2)it$ivx;
         // $dirty & 112 forwards only bits 4–6, the onPromptResult change flags, to the content
         // function.
         BiometricPromptContent(state, onPromptResult, new BiometricActions(checkBio, needsSetup), $composer$iv, $dirty & 112);
         if (C_2.j()) {
            C_2.m();
         }
      } else {
         $composer$iv.z();
      }

      M1_2 scopeUpdate = $composer$iv.v();
      if (scopeUpdate != null) {
         AuthToken finalToken = authToken;
         // Registers a restart that reruns this function with the same arguments; $changed | 1
         // marks the rerun as forced.
         scopeUpdate.a((composer, force) -> BiometricPromptScreen$lambda$5(finalToken, onPromptResult, $changed, $default, (r_2)composer, (Integer)force));
      }

   }

   /**
    * Adapts AuthToken.checkBio to a no-argument callback returning the unit value N_2.a.
    */
   private static final N_2 BiometricPromptScreen$lambda$3$lambda$2(AuthToken this$0) {
      this$0.checkBio();
      return N_2.a;
   }

   private static final N_2 BiometricPromptScreen$lambda$1$lambda$0(AuthToken this$0) {
      this$0.needsSetup();
      return N_2.a;
   }

   public static final void BiometricPromptContent(BiometricState state, p_2 onPromptResult, BiometricActions actions, r_2 $composer, int $changed) {
      t_2.i(state, "state");
      t_2.i(onPromptResult, "onPromptResult");
      t_2.i(actions, "actions");
      r_2 $composer$iv = $composer.p(881913936);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         // Uses U rather than l for state and actions, with 4/2 and 256/128 as the
         // changed/unchanged flags.
         $dirty = $changed | ($composer$iv.U(state) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer$iv.l(onPromptResult) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer$iv.U(actions) ? 256 : 128;
      }

      // 146 is 128 + 16 + 2, meaning state, onPromptResult and actions were all reported
      // unchanged.
      if ($composer$iv.B(($dirty & 147) != 146, $dirty & 1)) {
         if (C_2.j()) {
            C_2.n(881913936, $dirty, -1, "com.example.app.features.home.ui.biometrics.BiometricPromptContent (BiometricPromptScreen.kt:33)");
         }

         // These calls run directly in the body, so they repeat whenever the body executes for a
         // state. For example, Loading triggers checkBio again on every non-skipped recomposition.
         if (state instanceof BiometricState.Loading) {
            actions.getCheckBio().d();
         } else if (state instanceof BiometricState.Unavailable) {
            onPromptResult.N(Boolean.FALSE, "Biometrics is not properly configured");
         } else if (state instanceof BiometricState.BiometricError) {
            onPromptResult.N(Boolean.FALSE, ((BiometricState.BiometricError)state).getMessage());
         } else if (state instanceof BiometricState.PromptResult) {
            BiometricState.PromptResult result = (BiometricState.PromptResult)state;
            onPromptResult.N(result.getSuccess(), result.getMessage());
         } else {
            if (!(state instanceof BiometricState.SetupResult)) {
               // Any state that is not one of the five handled subtypes ends in rb.t_2 being
               // thrown.
               throw new rb.t_2();
            }

            BiometricState.SetupResult setupResult = (BiometricState.SetupResult)state;
            if (setupResult.getSuccess()) {
               // A successful setup leads straight into a new biometric check instead of reporting
               // a result.
               actions.getCheckBio().d();
            } else {
               Boolean success = Boolean.FALSE;
               Throwable error = setupResult.getError();
               // A failed setup reports false together with the error's message, or a null message
               // when there is no error.
               onPromptResult.N(success, error != null ? error.getMessage() : null);
            }
         }

         if (C_2.j()) {
            C_2.m();
         }
      } else {
         $composer$iv.z();
      }

      M1_2 scopeUpdate = $composer$iv.v();
      if (scopeUpdate != null) {
         scopeUpdate.a((composer, force) -> BiometricPromptContent$lambda$10(state, onPromptResult, actions, $changed, (r_2)composer, (Integer)force));
      }

   }

   private static final N_2 BiometricPromptContent$lambda$10(BiometricState $state, p_2 $onPromptResult, BiometricActions $actions, int $$changed, r_2 $composer, int $force) {
      // Restart entry point; it reuses the captured arguments and forces re-execution through
      // $changed | 1.
      BiometricPromptContent($state, $onPromptResult, $actions, $composer, q1_2.a($$changed | 1));
      return N_2.a;
   }

   private static final N_2 BiometricPromptScreen$lambda$5(AuthToken $authToken, p_2 $onPromptResult, int $$changed, int $default, r_2 $composer, int $force) {
      BiometricPromptScreen($authToken, $onPromptResult, $composer, q1_2.a($$changed | 1), $default);
      return N_2.a;
   }
}
