package app.accounts.di;

import account.AceAccountManager;

public abstract class AceAccountManagerProvider implements M9.e_2 {
   /**
    * Returns the module's AceAccountManager, passed through M9.d_2.c.
    */
   public static AceAccountManager getAceAccountManager() {
      return (AceAccountManager)M9.d_2.c(AccountModule.INSTANCE.provideAceAccountManager());
   }
}
