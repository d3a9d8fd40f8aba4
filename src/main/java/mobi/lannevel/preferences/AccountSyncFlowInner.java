package mobi.lannevel.preferences;

import client.functions.Block2;

import hyp.Loader;
import hyp.Value;

import coroutines.CoroutineScope;

import continuations.Continuation;

import lambdas.SuspendLambda;

/**
 * Coroutine body that runs in native B. invoke casts its arguments, so the wrong types throw
 * ClassCastException before B is reached.
 */
final class AccountSyncFlowInner extends SuspendLambda implements Block2 {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(732164912);
   }

   private static native Object[] $hyp$B44d196ea(AccountPreferencesActivity outer, Continuation completion);

   private static native void $hyp$E44d196ea(Object self, Object state);

   AccountSyncFlowInner(AccountPreferencesActivity outer, Continuation completion) {
      // Assigned before super() so it is set during superclass construction.
      activity = outer;
      Object[] os = $hyp$B44d196ea(outer, completion);
      // Expects a Value at os[1] and a Continuation at os[2]. Any other element makes the cast
      // throw.
      super(((Value) os[1]).i, (Continuation) os[2]);
      $hyp$E44d196ea(this, os);
   }

   public final native Object B(CoroutineScope scope, Continuation completion);

   @Override
   public Object invoke(Object scope, Object completion) {
      return B((CoroutineScope) scope, (Continuation) completion);
   }

   @Override
   public final native Continuation n(Object value, Continuation completion);

   @Override
   public final native Object x(Object result);
}
