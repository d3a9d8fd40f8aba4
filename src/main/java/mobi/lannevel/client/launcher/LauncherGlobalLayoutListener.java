package mobi.lannevel.client.launcher;

import android.view.ViewTreeObserver;

import hyp.Loader;

class LauncherGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
static{Loader.l(1760562988);}
private static native Object[] $hyp$B0ee103df(FullVMLauncherActivity activity);
private static native void $hyp$E0ee103df(Object target,Object state);
@Override
public native void onGlobalLayout();
/**
 * A boxed Boolean can be null as well as true or false; it stays null unless the epilogue sets it.
 */
java.lang.Boolean lastVisible;
final FullVMLauncherActivity activity;
LauncherGlobalLayoutListener(FullVMLauncherActivity activity){
this.activity=activity;
// The activity field is assigned before the prologue and epilogue run.
Object[] state=$hyp$B0ee103df(activity);
$hyp$E0ee103df(this,state);
}

}
