package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyp.Loader;

/**
 * Holds a strong reference to the activity passed in. Hears the network changes while the
 * launcher is in front: without a network it offers to end the session.
 */
class LauncherReceiver extends BroadcastReceiver{
static{Loader.l(-208051838);}
@Override
public void onReceive(Context context,Intent intent){
activity.G1();
if(activity.isNetworkAvailable()||dialogShown){
return;
}
dialogShown=true;
new android.app.AlertDialog.Builder(activity)
.setTitle(app.res.R.string.launcher_no_network)
.setMessage(app.res.R.string.launcher_no_network_message)
.setPositiveButton(app.res.R.string.launcher_disconnect,new LauncherDialogClickListener(this))
.setNegativeButton(app.res.R.string.launcher_wait,new LauncherDialogClickListener(this))
.setOnCancelListener(new android.content.DialogInterface.OnCancelListener(){
@Override
public void onCancel(android.content.DialogInterface dialog){
dialogShown=false;
}
})
.show();
}
/** True while the no-network dialog is up. */
boolean dialogShown;
final FullVMLauncherActivity activity;
LauncherReceiver(FullVMLauncherActivity activity){
this.activity=activity;
}

}
