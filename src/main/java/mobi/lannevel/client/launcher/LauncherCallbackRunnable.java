/*
 * Posted to the main thread by LauncherCallback; it refills the activity's grid and pinned row
 * through u.
 */
package mobi.lannevel.client.launcher;

import hyp.Loader;

class LauncherCallbackRunnable implements Runnable{
static{Loader.l(-1990382727);}
@Override
public void run(){
callback.activity.u();
}
final LauncherCallback callback;
LauncherCallbackRunnable(LauncherCallback callback){
this.callback=callback;
}

}
