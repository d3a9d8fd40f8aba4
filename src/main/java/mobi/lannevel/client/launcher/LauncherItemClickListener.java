/*
 * A tap on a grid item launches its app in the virtual device through F1.
 */
package mobi.lannevel.client.launcher;

import android.view.View;
import android.widget.AdapterView;

import hyp.Loader;

class LauncherItemClickListener implements AdapterView.OnItemClickListener{
static{Loader.l(1284935252);}
@Override
public void onItemClick(AdapterView parent,View view,int position,long id){
// F1 returns false and does nothing for positions without an app, such as empty pinned places.
activity.F1(position);
}
final FullVMLauncherActivity activity;
LauncherItemClickListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
