/*
 * Adapts a Kotlin Function1 to KeyChainAliasCallback. The constructor rejects a null function, and
 * every alias the callback gets, null included, goes straight to that function.
 */
package app.onboarding;

import android.security.KeyChainAliasCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AliasCallback implements KeyChainAliasCallback {
   private final Function1 function;

   public AliasCallback(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void alias(String alias) {
      this.function.invoke(alias);
   }
}
