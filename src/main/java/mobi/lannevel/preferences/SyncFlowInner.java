/*
 * Block run by repeatOnLifecycle for each started period of AccountPreferencesActivity. Unlike the
 * account path, it collects the send-log state itself, reached through
 * AccountPreferencesActivity.x1, instead of launching a child. The code treats collect as never
 * returning normally, so the block ends only when stopping the activity cancels it.
 */
package mobi.lannevel.preferences;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs each time AccountPreferencesActivity is started: hands every state of the send-log view
 * model to SyncUpdateHandler, until the activity stops.
 */
final class SyncFlowInner extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-255105190);
   }

   SyncFlowInner(AccountPreferencesActivity outer, Continuation completion) {
      super(2, completion);
      activity = outer;
   }

   /**
    * Runs a fresh copy made by create from its first state; invoke casts its arguments and lands
    * here.
    */
   public final Object B(CoroutineScope scope, Continuation completion) {
      return ((SyncFlowInner) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return B((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SyncFlowInner(activity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // Set before collect so the resume after suspension goes to case 1 rather than
            // collecting again.
            label = 1;
            // x1 creates the send-log model on first use; each run gets a new handler bound to the
            // same activity.
            Object done = AccountPreferencesActivity.x1(activity).getState().collect(new SyncUpdateHandler(activity), this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return done;
            }
            break;
         case 1:
            // A failure or cancellation during collection is rethrown here when the block resumes.
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      // Reached only if collect returns, which the code treats as impossible.
      throw new KotlinNothingValueException();
   }
}
