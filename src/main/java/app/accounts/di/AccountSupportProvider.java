package app.accounts.di;

import domain.AccountSupport;

public abstract class AccountSupportProvider implements M9.e_2 {
   /**
    * Returns a new AccountSupport from the module, passed through M9.d_2.c.
    */
   public static AccountSupport getAccountSupport() {
      return (AccountSupport)M9.d_2.c(AccountModule.INSTANCE.provideAccountSupport());
   }
}
