package mobi.lannevel.preferences;

import client.functions.Block2;

import hyp.Loader;
import hyp.Value;

import coroutines.CoroutineScope;

import continuations.Continuation;

import lambdas.SuspendLambda;

/**
 * Coroutine body in native B. invoke casts and forwards, so arguments of the wrong type throw
 * ClassCastException first.
 */
final class SyncFlowInner extends SuspendLambda implements Block2 {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-255105190);
   }

   private static native Object[] $hyp$B79b7d22b(AccountPreferencesActivity outer, Continuation completion);

   private static native void $hyp$E79b7d22b(Object self, Object state);

   SyncFlowInner(AccountPreferencesActivity outer, Continuation completion) {
      // Assigned before super() so it is usable while the superclass runs.
      activity = outer;
      Object[] os = $hyp$B79b7d22b(outer, completion);
      // Requires a Value at os[1] and a Continuation at os[2].
      super(((Value) os[1]).i, (Continuation) os[2]);
      $hyp$E79b7d22b(this, os);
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
