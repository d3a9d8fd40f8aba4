/*
 * Stateless module used through its single INSTANCE. Each method either returns an existing
 * manager, from AccountManager.get or AceAccountManager.getInstance, or builds a new object from
 * its arguments. The provider classes wrap every call in a non-null check. The Kotlin Intrinsics
 * calls throw when an argument or a looked-up value is null, and the message names that value.
 */
package app.accounts.di;

import kotlin.jvm.internal.Intrinsics;
import account.AceAccountManager;
import app.auth2.AppDispatchers;
import android.accounts.AccountManager;
import android.content.Context;
import device.DeviceInfo;
import settings.AccountSettings;
import domain.AccountSupport;
import domain.GetAuthTokenUseCase;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notifications.NotificationChannels;
import notifications.RemoteNotificationSync;

public final class AccountModule {
   public static final AccountModule INSTANCE = new AccountModule();

   /**
    * Private, so INSTANCE stays the only instance.
    */
   private AccountModule() {
   }

   public final AccountManager provideAccountManager(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The manager comes from the platform for this context, and the next check throws if it is
      // null.
      AccountManager manager = AccountManager.get(context);
      Intrinsics.checkNotNullExpressionValue(manager, "get(...)");
      return manager;
   }

   public final AceAccountManager provideAceAccountManager() {
      AceAccountManager manager = AceAccountManager.getInstance();
      Intrinsics.checkNotNullExpressionValue(manager, "getTheAccountManager(...)");
      return manager;
   }

   public final AccountSupport provideAccountSupport() {
      return new AccountSupport();
   }

   /**
    * Each call makes a new use case holding both managers, so two calls give two distinct objects.
    */
   public final GetAuthTokenUseCase provideGetAuthTokenUseCase(AceAccountManager aceAccountManager, AccountManager accountManager) {
      Intrinsics.checkNotNullParameter(aceAccountManager, "aceAccountManager");
      Intrinsics.checkNotNullParameter(accountManager, "accountManager");
      return new GetAuthTokenUseCase(aceAccountManager, accountManager);
   }

   public final DeviceInfo provideDeviceInfo(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new DeviceInfo(context);
   }

   public final NotificationChannels provideNotificationChannels(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new NotificationChannels(context);
   }

   /**
    * All three collaborators must be non-null, and each call builds a fresh
    * RemoteNotificationSync.
    */
   public final RemoteNotificationSync provideRemoteNotificationSync(RemoteNotificationsManager remoteNotificationsManager, GetAuthTokenUseCase getAuthTokenUseCase, AppDispatchers dispatchers) {
      Intrinsics.checkNotNullParameter(remoteNotificationsManager, "remoteNotificationsManager");
      Intrinsics.checkNotNullParameter(getAuthTokenUseCase, "getAuthTokenUseCase");
      Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
      return new RemoteNotificationSync(remoteNotificationsManager, getAuthTokenUseCase, dispatchers);
   }

   /**
    * Each call builds a fresh AccountSettings around the given manager.
    */
   public final AccountSettings provideAccountSettings(AceAccountManager accountManager) {
      Intrinsics.checkNotNullParameter(accountManager, "accountManager");
      return new AccountSettings(accountManager);
   }
}
