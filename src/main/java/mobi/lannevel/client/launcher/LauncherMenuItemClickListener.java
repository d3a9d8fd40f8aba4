package mobi.lannevel.client.launcher;

import android.view.MenuItem;
import android.widget.PopupMenu;

import hyp.Loader;

/**
 * Pairs a popup menu with the long-click listener and grid position it was built for.
 */
class LauncherMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
static{Loader.l(1601218906);}
private static native Object[] $hyp$B643381e5(LauncherItemLongClickListener listener,int position);
private static native void $hyp$E643381e5(Object target,Object state);
@Override
public native boolean onMenuItemClick(MenuItem item);
final LauncherItemLongClickListener listener;
final int position;
LauncherMenuItemClickListener(LauncherItemLongClickListener listener,int position){
this.listener=listener;
this.position=position;
// Both fields are already assigned when the epilogue receives this.
Object[] state=$hyp$B643381e5(listener,position);
$hyp$E643381e5(this,state);
}

}
