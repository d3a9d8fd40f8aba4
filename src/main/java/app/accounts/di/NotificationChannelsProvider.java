package app.accounts.di;

import android.content.Context;
import notifications.NotificationChannels;

public abstract class NotificationChannelsProvider implements M9.e_2 {
   /**
    * Returns new NotificationChannels for the context, passed through M9.d_2.c.
    */
   public static NotificationChannels getNotificationChannels(Context context) {
      return (NotificationChannels)M9.d_2.c(AccountModule.INSTANCE.provideNotificationChannels(context));
   }
}
