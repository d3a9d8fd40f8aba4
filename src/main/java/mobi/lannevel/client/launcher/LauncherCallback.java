package mobi.lannevel.client.launcher;

import hyp.Loader;

import loading.Callback;

/**
 * The loading Callback for one activity: once the apps are loaded, the grid is refreshed on the
 * main thread.
 */
class LauncherCallback implements Callback{
static{Loader.l(-1664417257);}
@Override
public void a(){
activity.runOnUiThread(new LauncherCallbackRunnable(this));
}
final FullVMLauncherActivity activity;
LauncherCallback(FullVMLauncherActivity activity){
this.activity=activity;
}

}
