package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyp.Loader;

/**
 * Holds a strong reference to the activity passed in; onReceive runs natively.
 */
class LauncherReceiver extends BroadcastReceiver{
static{Loader.l(-208051838);}
@Override
public native void onReceive(Context context,Intent intent);
final FullVMLauncherActivity activity;
LauncherReceiver(FullVMLauncherActivity activity){
this.activity=activity;
}

}
