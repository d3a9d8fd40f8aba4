package mobi.lannevel.client.launcher;

import android.view.View;
import android.widget.AdapterView;

import hyp.Loader;

/**
 * Long-click handler; the boolean result tells the adapter view whether the long click was
 * consumed.
 */
class LauncherItemLongClickListener implements AdapterView.OnItemLongClickListener{
static{Loader.l(-1054145903);}
@Override
public native boolean onItemLongClick(AdapterView parent,View view,int position,long id);
final FullVMLauncherActivity activity;
LauncherItemLongClickListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
