package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyp.Loader;

/**
 * Bound to a single launcher activity through a final field set only by the constructor.
 */
class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public native void onReceive(Context context, Intent intent);

    PackageChangeReceiver(SeamlessAppsLauncherActivity _activity) {
	activity = _activity;
    }
    final SeamlessAppsLauncherActivity activity;

    static {
	Loader.l(-707481404);
    }

}
