package mobi.lannevel.client.launcher;

import android.view.View;

import hyp.Loader;

/**
 * Click handler of the panel's disconnect button, bound to one activity instance.
 */
class LauncherClickListener implements View.OnClickListener{
static{Loader.l(-2037841412);}
@Override
public void onClick(View view){
activity.slidingPanel().animateClose();
activity.vmController().disconnect();
}
final FullVMLauncherActivity activity;
LauncherClickListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
