package mobi.lannevel.client.launcher;

import android.content.DialogInterface;

import hyp.Loader;

/**
 * Keeps the LauncherReceiver given at construction; the clicks of its no-network dialog go to the
 * activity's y1.
 */
class LauncherDialogClickListener implements DialogInterface.OnClickListener{
static{Loader.l(1288406314);}
@Override
public void onClick(DialogInterface dialog,int which){
receiver.dialogShown=false;
FullVMLauncherActivity.y1(dialog,which);
}
final LauncherReceiver receiver;
LauncherDialogClickListener(LauncherReceiver receiver){
this.receiver=receiver;
}

}
