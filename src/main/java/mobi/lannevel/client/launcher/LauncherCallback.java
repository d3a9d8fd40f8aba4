package mobi.lannevel.client.launcher;

import hyp.Loader;

import loading.Callback;

/**
 * The loading Callback for one activity; its a() is native.
 */
class LauncherCallback implements Callback{
static{Loader.l(-1664417257);}
@Override
public native void a();
final FullVMLauncherActivity activity;
LauncherCallback(FullVMLauncherActivity activity){
this.activity=activity;
}

}
