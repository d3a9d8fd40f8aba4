/*
 * Carries out a popup menu choice through the activity's F1, N1 or O1, for the position fixed when
 * the menu opened; each method checks it again with I1.
 */
package mobi.lannevel.client.launcher;

import android.view.MenuItem;
import android.widget.PopupMenu;

import hyp.Loader;

class LauncherMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
static{Loader.l(1601218906);}
@Override
public boolean onMenuItemClick(MenuItem item){
FullVMLauncherActivity activity=listener.activity;
switch(item.getItemId()){
case FullVMLauncherActivity.MENU_OPEN:
return activity.F1(position);
case FullVMLauncherActivity.MENU_PIN:
return activity.N1(position);
case FullVMLauncherActivity.MENU_HOME:
return activity.O1(position);
// Unknown ids return false, so the menu treats the click as not handled.
default:
return false;
}
}
final LauncherItemLongClickListener listener;
final int position;
LauncherMenuItemClickListener(LauncherItemLongClickListener listener,int position){
this.listener=listener;
this.position=position;
}

}
