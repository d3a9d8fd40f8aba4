package app.accounts.di;

import app.auth2.AppDispatchers;
import domain.GetAuthTokenUseCase;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notifications.RemoteNotificationSync;

public abstract class RemoteNotificationSyncProvider implements M9.e_2 {
   /**
    * Builds the sync object from the notifications manager, the token use case and the dispatchers
    * through the module, then passes it through M9.d_2.c.
    */
   public static RemoteNotificationSync getRemoteNotificationSync(RemoteNotificationsManager theRemoteNotificationsManager, GetAuthTokenUseCase getAuthTokenUseCase, AppDispatchers appDispatchers) {
      return (RemoteNotificationSync)M9.d_2.c(AccountModule.INSTANCE.provideRemoteNotificationSync(theRemoteNotificationsManager, getAuthTokenUseCase, appDispatchers));
   }
}
