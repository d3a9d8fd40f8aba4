package mobi.lannevel.preferences;

import client.functions.Block2;

import hyp.Loader;
import hyp.Value;

import coroutines.CoroutineScope;

import continuations.Continuation;

import lambdas.SuspendLambda;

/**
 * Coroutine body in native B. invoke just casts and forwards, so a scope of the wrong type throws
 * ClassCastException.
 */
final class SyncFlow extends SuspendLambda implements Block2 {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-981902028);
   }

   private static native Object[] $hyp$Bbfa9a6ee(AccountPreferencesActivity outer, Continuation completion);

   private static native void $hyp$Ebfa9a6ee(Object self, Object state);

   SyncFlow(AccountPreferencesActivity outer, Continuation completion) {
      // Set before super() so the field is ready during superclass construction.
      activity = outer;
      Object[] os = $hyp$Bbfa9a6ee(outer, completion);
      // os[1] must hold a Value and os[2] a Continuation, or the casts throw.
      super(((Value) os[1]).i, (Continuation) os[2]);
      $hyp$Ebfa9a6ee(this, os);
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
