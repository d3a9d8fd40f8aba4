package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.auth2.AppDispatchers;
import domain.GetAuthTokenUseCase;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notifications.RemoteNotificationSync;

public abstract class RemoteNotificationSyncProvider implements Provider {
   /**
    * Builds the sync object from the notifications manager, the token use case and the dispatchers
    * through the module, then passes it through Preconditions.checkNotNullFromProvides.
    */
   public static RemoteNotificationSync getRemoteNotificationSync(RemoteNotificationsManager theRemoteNotificationsManager, GetAuthTokenUseCase getAuthTokenUseCase, AppDispatchers appDispatchers) {
      return (RemoteNotificationSync)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideRemoteNotificationSync(theRemoteNotificationsManager, getAuthTokenUseCase, appDispatchers));
   }
}
