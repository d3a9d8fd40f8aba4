package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import account.AceAccountManager;
import android.accounts.AccountManager;
import domain.GetAuthTokenUseCase;

public abstract class GetAuthTokenUseCaseProvider implements Provider {
   /**
    * Builds the use case from both managers through the module, then passes it through Preconditions.checkNotNullFromProvides.
    */
   public static GetAuthTokenUseCase getAuthTokenUseCase(AceAccountManager aceAccountManager, AccountManager accountManager) {
      return (GetAuthTokenUseCase)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideGetAuthTokenUseCase(aceAccountManager, accountManager));
   }
}
