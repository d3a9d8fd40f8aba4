package app.accounts.di;

import account.AceAccountManager;
import domain.AccountSettings;

public abstract class AccountSettingsProvider implements M9.e_2 {
   /**
    * Returns new AccountSettings for the manager, passed through M9.d_2.c.
    */
   public static AccountSettings getAccountSettings(AceAccountManager accountManager) {
      return (AccountSettings)M9.d_2.c(AccountModule.INSTANCE.provideAccountSettings(accountManager));
   }
}
