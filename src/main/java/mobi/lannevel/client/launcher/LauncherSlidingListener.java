package mobi.lannevel.client.launcher;

import hyp.Loader;

import mobi.lannevel.client.widget.SlidingWidget;

/**
 * Receives the sliding panel's two callbacks, a() and b(), for one activity.
 */
class LauncherSlidingListener implements SlidingWidget.SlidingListener{
static{Loader.l(-2047629734);}
@Override
public native void a();
@Override
public native void b();
final FullVMLauncherActivity activity;
LauncherSlidingListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
