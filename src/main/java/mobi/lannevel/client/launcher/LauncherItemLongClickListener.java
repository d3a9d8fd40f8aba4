/*
 * Long-pressing a grid item opens a popup menu to open it, pin or unpin it, or add it to home;
 * LauncherMenuItemClickListener handles the choice.
 */
package mobi.lannevel.client.launcher;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import hyp.Loader;

class LauncherItemLongClickListener implements AdapterView.OnItemLongClickListener{
static{Loader.l(-1054145903);}
@Override
public boolean onItemLongClick(AdapterView parent,View view,int position,long id){
// Empty pinned places and out-of-range positions get no menu, and returning false leaves the long
// press unhandled.
if(!FullVMLauncherActivity.isItemAllowedAt(activity,position)){
return false;
}
PopupMenu menu=new PopupMenu(activity,view);
menu.getMenu().add(0,FullVMLauncherActivity.MENU_OPEN,0,app.res.R.string.launcher_open);
// The pin entry reads unpin when the item already sits in the pinned row.
menu.getMenu().add(0,FullVMLauncherActivity.MENU_PIN,1,FullVMLauncherActivity.getAppAdapter(activity).isShortcut(position)?app.res.R.string.launcher_unpin:app.res.R.string.launcher_pin);
menu.getMenu().add(0,FullVMLauncherActivity.MENU_HOME,2,app.res.R.string.launcher_add_home);
menu.setOnMenuItemClickListener(new LauncherMenuItemClickListener(this,position));
menu.show();
return true;
}
final FullVMLauncherActivity activity;
LauncherItemLongClickListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
