package mobi.lannevel.client.launcher;

import android.view.ViewTreeObserver;

import hyp.Loader;

/**
 * Called on every global layout pass, so onGlobalLayout can run many times.
 */
class LauncherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
static{Loader.l(-703676016);}
@Override
public native void onGlobalLayout();
final FullVMLauncherActivity activity;
LauncherLayoutListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
