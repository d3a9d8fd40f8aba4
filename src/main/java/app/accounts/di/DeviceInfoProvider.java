package app.accounts.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import device.DeviceInfo;

public abstract class DeviceInfoProvider implements Provider {
   /**
    * Returns a new DeviceInfo for the context, passed through Preconditions.checkNotNullFromProvides.
    */
   public static DeviceInfo getDeviceInfo(Context context) {
      return (DeviceInfo)Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideDeviceInfo(context));
   }
}
