package app.accounts.di;

import android.accounts.AccountManager;
import android.content.Context;

public abstract class AccountManagerProvider implements M9.e_2 {
   /**
    * Returns the module's AccountManager for the context, passed through M9.d_2.c.
    */
   public static AccountManager getAccountManager(Context context) {
      return (AccountManager)M9.d_2.c(AccountModule.INSTANCE.provideAccountManager(context));
   }
}
