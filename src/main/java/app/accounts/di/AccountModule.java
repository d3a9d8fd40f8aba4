package app.accounts.di;

import Ib.t_2;
import account.AceAccountManager;
import app.auth2.AppDispatchers;
import android.accounts.AccountManager;
import android.content.Context;
import device.DeviceInfo;
import domain.AccountSettings;
import domain.AccountSupport;
import domain.GetAuthTokenUseCase;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notifications.NotificationChannels;
import notifications.RemoteNotificationSync;

/**
 * Provider methods for account, device and notification objects. The two manager getters obtain
 * instances from their own factories; the others construct a new object on each call.
 */
public final class AccountModule {
   public static final AccountModule INSTANCE = new AccountModule();

   private AccountModule() {
   }

   /**
    * Returns the platform AccountManager for the given context.
    */
   public final AccountManager provideAccountManager(Context context) {
      t_2.i(context, "context");
      AccountManager manager = AccountManager.get(context);
      t_2.h(manager, "get(...)");
      return manager;
   }

   /**
    * Takes the instance from AceAccountManager.getInstance rather than constructing one.
    */
   public final AceAccountManager provideAceAccountManager() {
      AceAccountManager manager = AceAccountManager.getInstance();
      t_2.h(manager, "getTheAccountManager(...)");
      return manager;
   }

   public final AccountSupport provideAccountSupport() {
      return new AccountSupport();
   }

   /**
    * The use case is built from both the app's account manager and the platform one.
    */
   public final GetAuthTokenUseCase provideGetAuthTokenUseCase(AceAccountManager aceAccountManager, AccountManager accountManager) {
      t_2.i(aceAccountManager, "aceAccountManager");
      t_2.i(accountManager, "accountManager");
      return new GetAuthTokenUseCase(aceAccountManager, accountManager);
   }

   public final DeviceInfo provideDeviceInfo(Context context) {
      t_2.i(context, "context");
      return new DeviceInfo(context);
   }

   public final NotificationChannels provideNotificationChannels(Context context) {
      t_2.i(context, "context");
      return new NotificationChannels(context);
   }

   /**
    * The sync object is built from the notifications manager, the token use case and the
    * dispatchers.
    */
   public final RemoteNotificationSync provideRemoteNotificationSync(RemoteNotificationsManager remoteNotificationsManager, GetAuthTokenUseCase getAuthTokenUseCase, AppDispatchers dispatchers) {
      t_2.i(remoteNotificationsManager, "remoteNotificationsManager");
      t_2.i(getAuthTokenUseCase, "getAuthTokenUseCase");
      t_2.i(dispatchers, "dispatchers");
      return new RemoteNotificationSync(remoteNotificationsManager, getAuthTokenUseCase, dispatchers);
   }

   /**
    * The settings are built from the app's account manager.
    */
   public final AccountSettings provideAccountSettings(AceAccountManager accountManager) {
      t_2.i(accountManager, "accountManager");
      return new AccountSettings(accountManager);
   }
}
