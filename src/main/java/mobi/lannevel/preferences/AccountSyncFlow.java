package mobi.lannevel.preferences;

import client.functions.Block2;

import hyp.Loader;
import hyp.Value;

import coroutines.CoroutineScope;

import continuations.Continuation;

import lambdas.SuspendLambda;

/**
 * Coroutine body that runs in native B. invoke only casts its arguments, so a scope that is not a
 * CoroutineScope throws ClassCastException before B runs.
 */
final class AccountSyncFlow extends SuspendLambda implements Block2 {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(-1321945553);
   }

   private static native Object[] $hyp$Bbf9b8f6d(AccountPreferencesActivity outer, Continuation completion);

   private static native void $hyp$Ebf9b8f6d(Object self, Object state);

   // Native code supplies the superclass arguments and completes initialisation afterwards.
   AccountSyncFlow(AccountPreferencesActivity outer, Continuation completion) {
      // Set before super() so the field already holds the activity while the superclass
      // constructor runs.
      activity = outer;
      Object[] os = $hyp$Bbf9b8f6d(outer, completion);
      // os[1] must be a Value and os[2] a Continuation, or these casts throw.
      super(((Value) os[1]).i, (Continuation) os[2]);
      $hyp$Ebf9b8f6d(this, os);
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
