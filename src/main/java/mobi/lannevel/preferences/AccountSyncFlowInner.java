/*
 * Block that repeatOnLifecycle runs for AccountPreferencesActivity on each start. create stores
 * the scope of that started period, and invokeSuspend launches AccountUpdateCoroutine in it and
 * returns at once without ever suspending. The child keeps collecting until that scope is
 * cancelled when the activity stops; the next start builds a new instance and a new child.
 */
package mobi.lannevel.preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import hyp.Loader;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs each time AccountPreferencesActivity is started: it launches AccountUpdateCoroutine in the
 * started scope, which ends when the activity stops.
 */
final class AccountSyncFlowInner extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final AccountPreferencesActivity activity;
   /** The scope of one started period, given by create. */
   private CoroutineScope scope;

   static {
      Loader.l(732164912);
   }

   AccountSyncFlowInner(AccountPreferencesActivity outer, Continuation completion) {
      super(2, completion);
      activity = outer;
   }

   /**
    * Builds a fresh instance through create, so the scope is set, and runs it once; invoke casts
    * its arguments and lands here.
    */
   public final Object B(CoroutineScope scope, Continuation completion) {
      return ((AccountSyncFlowInner) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return B((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AccountSyncFlowInner task = new AccountSyncFlowInner(activity, completion);
      // Must be set before invokeSuspend runs, because that launch goes into this scope; an
      // instance made by the constructor alone has none.
      task.scope = (CoroutineScope) value;
      return task;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // launch returns without waiting for the child, so label 0 is the only state this
            // block needs.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountUpdateCoroutine(activity, null));
            break;
         default:
            // Any nonzero label means invokeSuspend was reached outside its normal start.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
