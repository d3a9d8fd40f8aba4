package mobi.lannevel.client.launcher;

import android.content.DialogInterface;

import hyp.Loader;

/**
 * Keeps the LauncherReceiver given at construction for use by the native onClick.
 */
class LauncherDialogClickListener implements DialogInterface.OnClickListener{
static{Loader.l(1288406314);}
@Override
public native void onClick(DialogInterface dialog,int which);
final LauncherReceiver receiver;
LauncherDialogClickListener(LauncherReceiver receiver){
this.receiver=receiver;
}

}
