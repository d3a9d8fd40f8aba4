/*
 * Coroutine that AccountPreferencesActivity launches once in onCreate. It suspends in
 * repeatOnLifecycle with STARTED, which runs a new AccountSyncFlowInner each time the activity
 * reaches started and cancels it when the activity falls below started. invokeSuspend is a
 * two-step state machine keyed by label, and it finishes with Unit once repeatOnLifecycle returns.
 */
package mobi.lannevel.preferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Started by AccountPreferencesActivity in its lifecycle scope: while the activity is at least
 * started, AccountSyncFlowInner runs.
 */
final class AccountSyncFlow extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-1321945553);
   }

   AccountSyncFlow(AccountPreferencesActivity outer, Continuation completion) {
      super(2, completion);
      activity = outer;
   }

   /**
    * Makes a fresh instance bound to the completion and runs it from the start; invoke casts its
    * untyped arguments and lands here.
    */
   public final Object B(CoroutineScope scope, Continuation completion) {
      return ((AccountSyncFlow) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return B((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance starts with label 0, so every launch begins at the first case.
      return new AccountSyncFlow(activity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // Set before the call so that the resume after suspension takes case 1 instead of
            // entering repeatOnLifecycle a second time.
            label = 1;
            Object done = RepeatOnLifecycleKt.repeatOnLifecycle(activity, Lifecycle.State.STARTED,
                  new AccountSyncFlowInner(activity, null), this);
            // COROUTINE_SUSPENDED means the work goes on later; returning it hands control back
            // until invokeSuspend is called again with the outcome.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return done;
            }
            break;
         case 1:
            // A failure or cancellation from inside repeatOnLifecycle is rethrown here on resume.
            ResultKt.throwOnFailure(result);
            break;
         default:
            // Any label other than 0 or 1 means invokeSuspend was reached outside this state
            // machine.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
