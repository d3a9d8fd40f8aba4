package app.accounts.di;

import android.content.Context;
import device.DeviceInfo;

public abstract class DeviceInfoProvider implements M9.e_2 {
   /**
    * Returns a new DeviceInfo for the context, passed through M9.d_2.c.
    */
   public static DeviceInfo getDeviceInfo(Context context) {
      return (DeviceInfo)M9.d_2.c(AccountModule.INSTANCE.provideDeviceInfo(context));
   }
}
