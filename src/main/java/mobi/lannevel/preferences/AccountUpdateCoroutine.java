package mobi.lannevel.preferences;

import client.functions.Block2;

import hyp.Loader;
import hyp.Value;

import coroutines.CoroutineScope;

import continuations.Continuation;

import lambdas.SuspendLambda;

/**
 * Coroutine body in native B. invoke forwards after casting, so arguments of the wrong type fail
 * with ClassCastException.
 */
final class AccountUpdateCoroutine extends SuspendLambda implements Block2 {
   int label;
   final AccountPreferencesActivity activity;

   static {
      Loader.l(628288312);
   }

   private static native Object[] $hyp$Bb85fb424(AccountPreferencesActivity outer, Continuation completion);

   private static native void $hyp$Eb85fb424(Object self, Object state);

   AccountUpdateCoroutine(AccountPreferencesActivity outer, Continuation completion) {
      // Stored before super() so the activity is available while the superclass initialises.
      activity = outer;
      Object[] os = $hyp$Bb85fb424(outer, completion);
      // The casts require a Value at os[1] and a Continuation at os[2].
      super(((Value) os[1]).i, (Continuation) os[2]);
      $hyp$Eb85fb424(this, os);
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
