package mobi.lannevel.client.launcher;

import android.view.ViewTreeObserver;
import android.widget.GridView;

import hyp.Loader;

/**
 * Called on every global layout pass, so onGlobalLayout can run many times. Once the grid knows
 * its number of columns, the pinned row is filled to one line of it.
 */
class LauncherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
static{Loader.l(-703676016);}
@Override
public void onGlobalLayout(){
GridView grid=FullVMLauncherActivity.getGridView(activity);
int columns=grid.getNumColumns();
if(columns!=columns0&&columns>0){
columns0=columns;
FullVMLauncherActivity.getAppAdapter(activity).fillShortcuts(columns);
}
}
/** The number of columns the pinned row was last filled for. */
private int columns0;
final FullVMLauncherActivity activity;
LauncherLayoutListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
