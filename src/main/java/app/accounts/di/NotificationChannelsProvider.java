/*
 * Static factory that delegates to AccountModule.provideNotificationChannels, which rejects a null
 * context and builds new NotificationChannels on each call. Dagger's Preconditions then checks the
 * result for null.
 */
package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import notifications.NotificationChannels;

public abstract class NotificationChannelsProvider implements Provider {
   /**
    * Returns new NotificationChannels for the context, passed through Preconditions.checkNotNullFromProvides.
    */
   public static NotificationChannels getNotificationChannels(Context context) {
      return (NotificationChannels)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideNotificationChannels(context));
   }
}
