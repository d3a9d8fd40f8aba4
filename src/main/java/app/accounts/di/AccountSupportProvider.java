package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.AccountSupport;

public abstract class AccountSupportProvider implements Provider {
   /**
    * Returns a new AccountSupport from the module, passed through Preconditions.checkNotNullFromProvides.
    */
   public static AccountSupport getAccountSupport() {
      return (AccountSupport)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountSupport());
   }
}
