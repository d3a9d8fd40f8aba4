/*
 * Static factory that returns whatever AccountModule gets from AceAccountManager.getInstance. Both
 * the module and Dagger's Preconditions reject a null result.
 */
package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import account.AceAccountManager;

public abstract class AceAccountManagerProvider implements Provider {
   /**
    * Returns the module's AceAccountManager, passed through Preconditions.checkNotNullFromProvides.
    */
   public static AceAccountManager getAceAccountManager() {
      return (AceAccountManager)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAceAccountManager());
   }
}
