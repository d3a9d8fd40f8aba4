/*
 * Static factory that gets the platform AccountManager through AccountModule's single instance.
 * Dagger's Preconditions.checkNotNullFromProvides then rejects a null result before it is
 * returned.
 */
package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.accounts.AccountManager;
import android.content.Context;

public abstract class AccountManagerProvider implements Provider {
   /**
    * Returns the module's AccountManager for the context, passed through Preconditions.checkNotNullFromProvides.
    */
   public static AccountManager getAccountManager(Context context) {
      return (AccountManager)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountManager(context));
   }
}
