package app.accounts.di;

import account.AceAccountManager;
import android.accounts.AccountManager;
import domain.GetAuthTokenUseCase;

public abstract class GetAuthTokenUseCaseProvider implements M9.e_2 {
   /**
    * Builds the use case from both managers through the module, then passes it through M9.d_2.c.
    */
   public static GetAuthTokenUseCase getAuthTokenUseCase(AceAccountManager aceAccountManager, AccountManager accountManager) {
      return (GetAuthTokenUseCase)M9.d_2.c(AccountModule.INSTANCE.provideGetAuthTokenUseCase(aceAccountManager, accountManager));
   }
}
