package mobi.lannevel.client.launcher;

import android.view.ViewTreeObserver;

import hyp.Loader;

class LauncherGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
static{Loader.l(1760562988);}
/**
 * Watches the window's layout for the soft keyboard: while it covers a quarter of the screen or
 * more, the status line is hidden to leave room for the grid.
 */
@Override
public void onGlobalLayout(){
android.view.View root=activity.getWindow().getDecorView();
android.graphics.Rect visible=new android.graphics.Rect();
root.getWindowVisibleDisplayFrame(visible);
boolean keyboard=root.getHeight()-visible.bottom>root.getHeight()/4;
if(lastVisible==null||lastVisible.booleanValue()!=keyboard){
lastVisible=keyboard;
if(keyboard){
FullVMLauncherActivity.getVmStatusView(activity).setVisibility(android.view.View.GONE);
}else{
activity.G1();
}
}
}
/**
 * A boxed Boolean can be null as well as true or false; it stays null until the first layout.
 */
java.lang.Boolean lastVisible;
final FullVMLauncherActivity activity;
LauncherGlobalLayoutListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
