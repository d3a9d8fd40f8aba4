package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyp.Loader;

/**
 * Bound to a single launcher activity through a final field set only by the constructor. When
 * apps on the phone change, the app list is read again from the cache and the user is told that
 * the pages were rebuilt.
 */
class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
	SeamlessAppsLauncherActivity.getDataSource(activity).loadItems();
	new android.app.AlertDialog.Builder(activity)
		.setMessage(app.res.R.string.launcher_apps_changed)
		.setPositiveButton(android.R.string.ok, new DialogClickListener(this))
		.show();
    }

    PackageChangeReceiver(SeamlessAppsLauncherActivity _activity) {
	activity = _activity;
    }
    final SeamlessAppsLauncherActivity activity;

    static {
	Loader.l(-707481404);
    }

}
