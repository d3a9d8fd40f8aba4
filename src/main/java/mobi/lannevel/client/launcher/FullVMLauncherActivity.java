package mobi.lannevel.client.launcher;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;

import hyp.Loader;

import mobi.lannevel.client.widget.SlidingWidget;

import contract.LauncherContract;

import model.LauncherModel;
import loading.LoadingState;
import status.VmStatusView;
import vm.VmController;
import loading.Callback;
import helper.TutorialHelper;
import helper.PermissionHelper;

/**Launcher screen with a searchable grid of applications; the method bodies live in the native "hyp" library.*/
public class FullVMLauncherActivity extends BaseLauncherActivity implements LauncherContract{
static{
// Loading the library in the static initializer makes it present before any native method of this
// class can run.
System.loadLibrary("hyp");
Loader.l(1604053521);
}
/**
 * Its parameters match DialogInterface.OnClickListener.onClick, so a dialog listener can forward
 * its clicks here.
 */
public native static void y1(DialogInterface dialog,int which);
private AppAdapter appAdapter;
private GridView gridView;
private View emptyView;
private VmController vmController;
private VmStatusView vmStatusView;
private SlidingWidget slidingPanel;
private Callback callback;
private LoadingState loadingState;
private TutorialHelper tutorialHelper;
private BroadcastReceiver networkReceiver;
private IntentFilter intentFilter;
private PermissionHelper permissionHelper;
private static native Object[] $hyp$Bc788739e();
private static native void $hyp$Ec788739e(Object target,Object state);
public FullVMLauncherActivity(){
// Android creates activities through this public no-argument constructor, which passes the
// prologue's result to the private constructor.
this($hyp$Bc788739e());
}
// The native prologue runs before the superclass constructor, the epilogue after it.
private FullVMLauncherActivity(Object[] state){
super();
// The epilogue gets the instance only after super() has returned.
$hyp$Ec788739e(this,state);
}
@Override 
public native void onCreate(Bundle savedInstanceState);
public native void u();
private native void K1(boolean flag);
private native boolean I1(int position);
public native boolean F1(int position);
public native boolean N1(int position);
public native boolean O1(int position);
public native void G1();
@Override 
public native void onRequestPermissionsResult(int requestCode,String permissions[],int grantResults[]);
@Override 
public native void onBackPressed();
@Override
protected native void onResume();
@Override
protected native void onPause();
@Override
protected native void onStart();
@Override
protected native void onStop();
@Override
protected native void onDestroy();
@Override
protected native void onSaveInstanceState(Bundle outState);
/**
 * Package-private, unlike the other fields, so classes in this package read it directly.
 */
LauncherModel launcherModel;
private android.widget.SearchView searchView;
/**
 * These static accessors let the listener classes in this package reach private fields and methods
 * without widening their access.
 */
static mobi.lannevel.client.launcher.AppAdapter getAppAdapter(FullVMLauncherActivity activity){
return activity.appAdapter;
}
static LoadingState getLoadingState(FullVMLauncherActivity activity){
return activity.loadingState;
}
/**
 * Gives the answer of the private native I1 for the position.
 */
static boolean isItemAllowedAt(FullVMLauncherActivity activity,int position){
return activity.I1(position);
}
static GridView getGridView(FullVMLauncherActivity activity){
return activity.gridView;
}
static VmStatusView getVmStatusView(FullVMLauncherActivity activity){
return activity.vmStatusView;
}
/**
 * Forwards to the private native K1.
 */
static void setFlagState(FullVMLauncherActivity activity,boolean flag){
activity.K1(flag);
}}
