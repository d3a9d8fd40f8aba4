/*
 * Static factory that delegates to AccountModule.provideAccountSettings, which rejects a null
 * manager and builds a new AccountSettings on every call. Dagger's Preconditions then checks the
 * result for null.
 */
package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import account.AceAccountManager;
import settings.AccountSettings;

public abstract class AccountSettingsProvider implements Provider {
   /**
    * Returns new AccountSettings for the manager, passed through Preconditions.checkNotNullFromProvides.
    */
   public static AccountSettings getAccountSettings(AceAccountManager accountManager) {
      return (AccountSettings)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountSettings(accountManager));
   }
}
