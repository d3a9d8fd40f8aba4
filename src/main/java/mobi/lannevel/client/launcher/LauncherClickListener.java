package mobi.lannevel.client.launcher;

import android.view.View;

import hyp.Loader;

/**
 * View click handler bound to one activity instance; its logic is native.
 */
class LauncherClickListener implements View.OnClickListener{
static{Loader.l(-2037841412);}
@Override
public native void onClick(View view);
final FullVMLauncherActivity activity;
LauncherClickListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
