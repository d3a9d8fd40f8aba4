/*
 * Passes the panel's two events to K1 through setFlagState: a disables the grid and drops search
 * focus, b enables the grid again.
 */
package mobi.lannevel.client.launcher;

import hyp.Loader;

import mobi.lannevel.client.widget.SlidingWidget;

class LauncherSlidingListener implements SlidingWidget.SlidingListener{
static{Loader.l(-2047629734);}
@Override
public void a(){
FullVMLauncherActivity.setFlagState(activity,true);
}
@Override
public void b(){
FullVMLauncherActivity.setFlagState(activity,false);
}
final FullVMLauncherActivity activity;
LauncherSlidingListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
