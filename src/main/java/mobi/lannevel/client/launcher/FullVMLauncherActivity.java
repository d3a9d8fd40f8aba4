package mobi.lannevel.client.launcher;

import android.Manifest;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;

import account.AceAccountManager;

import app.command.CommandController;
import app.diag.DebugLog;
import app.launcher.ShortcutAwareAppsProvider;
import app.launcher.ShortcutHelper;
import app.model.AppInfo;
import app.res.R;

import camera.CameraAppBinding;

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

/**Launcher screen with a searchable grid of the virtual device's applications.*/
public class FullVMLauncherActivity extends ComponentLauncherActivity implements LauncherContract{
static{
Loader.l(1604053521);
}
private static final String TAG="FullVMLauncher";
/** Ids of the long-press menu items. */
static final int MENU_OPEN=1;
static final int MENU_PIN=2;
static final int MENU_HOME=3;
/**
 * Its parameters match DialogInterface.OnClickListener.onClick, so a dialog listener can forward
 * its clicks here. The no-network dialog's positive button ends the session.
 */
public static void y1(DialogInterface dialog,int which){
if(which==DialogInterface.BUTTON_POSITIVE){
CommandController.getInstance().disconnectUser();
}
dialog.dismiss();
}
private AppGridAdapter appAdapter;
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
/** Set by the injector; see LauncherActivityUtils. */
CameraAppBinding cameraAppBinding;
/** Set while the network receiver is registered. */
private boolean receiverRegistered;
public FullVMLauncherActivity(){
super();
}
@Override 
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
setContentView(R.layout.full_vm_launcher);
gridView=findViewById(R.id.launcher_grid);
emptyView=findViewById(R.id.launcher_empty);
vmStatusView=findViewById(R.id.launcher_status);
slidingPanel=findViewById(R.id.launcher_panel);
searchView=findViewById(R.id.launcher_search);
AceAccountManager accounts=AceAccountManager.getInstance();
launcherModel=new LauncherModel(accounts.getAccountName(),(ShortcutAwareAppsProvider)accounts.getRemoteAppsProvider());
vmController=new VmController();
int iconSize=getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
appAdapter=new AppGridAdapter(this,launcherModel.getProvider(),iconSize,iconSize);
gridView.setAdapter(appAdapter);
gridView.setEmptyView(emptyView);
gridView.setOnItemClickListener(new LauncherItemClickListener(this));
gridView.setOnItemLongClickListener(new LauncherItemLongClickListener(this));
gridView.getViewTreeObserver().addOnGlobalLayoutListener(new LauncherLayoutListener(this));
gridView.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new LauncherGlobalLayoutListener(this));
searchView.setOnQueryTextListener(new LauncherQueryListener(this));
// The manifest's searchable (AppSearchActivity): suggestions of AppSuggestionsProvider, and a
// submitted query comes back here through onNewIntent.
searchView.setSearchableInfo(((SearchManager)getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(new ComponentName(this,AppSearchActivity.class)));
slidingPanel.setSlidingListener(new LauncherSlidingListener(this));
findViewById(R.id.launcher_disconnect).setOnClickListener(new LauncherClickListener(this));
callback=new LauncherCallback(this);
loadingState=new LoadingState(callback);
tutorialHelper=new TutorialHelper(this);
networkReceiver=new LauncherReceiver(this);
intentFilter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
permissionHelper=new PermissionHelper(this,1);
if(savedInstanceState!=null){
searchView.setQuery(savedInstanceState.getCharSequence("query"),false);
}
// Notifications of the session need this permission from Android 13 on.
if(Build.VERSION.SDK_INT>=33){
permissionHelper.requestMissing(Manifest.permission.POST_NOTIFICATIONS);
}
}
/** A search handed over by AppSearchActivity filters the grid by its query. */
@Override
protected void onNewIntent(Intent intent){
super.onNewIntent(intent);
setIntent(intent);
String query=intent.getStringExtra(SearchManager.QUERY);
if(query!=null){
searchView.setQuery(query,false);
}
}
/**
 * The app list has changed: the grid and the pinned row are filled again.
 */
public void u(){
appAdapter.reloadData();
appAdapter.fillShortcuts(Math.max(gridView.getNumColumns(),1));
G1();
}
/**
 * True while the sliding panel is open: the grid then takes no touches and the search field
 * gives up the keyboard.
 */
private void K1(boolean flag){
gridView.setEnabled(!flag);
if(flag){
searchView.clearFocus();
}
}
/** Only real apps have a long-press menu, not the empty places of the pinned row. */
private boolean I1(int position){
return position>=0&&position<appAdapter.getCount()&&appAdapter.getItemOrNull(position)!=null;
}
public boolean F1(int position){
if(!I1(position)){
return false;
}
AppInfo app=appAdapter.getAppItem(position);
DebugLog.debug(TAG,"launching %s",app.getLaunchId());
vmController.launch(app.getLaunchId());
return true;
}
public boolean N1(int position){
if(!I1(position)){
return false;
}
return launcherModel.setPinned(appAdapter.getAppItem(position),!appAdapter.isShortcut(position));
}
public boolean O1(int position){
if(!I1(position)){
return false;
}
AppInfo app=appAdapter.getAppItem(position);
ShortcutHelper.installShortcut(launcherModel.getAccountName(),app.getLaunchId(),app.getLabel(),app.getIcon());
return true;
}
public void G1(){
boolean loading=loadingState.isLoading();
vmStatusView.setStatus(!isNetworkAvailable()?VmStatusView.OFFLINE:loading?VmStatusView.LOADING:VmStatusView.CONNECTED);
emptyView.setVisibility(!loading&&appAdapter.getCount()==0?View.VISIBLE:View.GONE);
}
@Override 
public void onRequestPermissionsResult(int requestCode,String permissions[],int grantResults[]){
super.onRequestPermissionsResult(requestCode,permissions,grantResults);
if(requestCode==permissionHelper.getRequestCode()&&!permissionHelper.isGranted(requestCode,grantResults)){
DebugLog.info(TAG,"notification permission denied");
}
}
/** Back closes the panel first, then clears the search, then goes to the virtual device's home. */
@Override 
public void onBackPressed(){
if(slidingPanel.isOpened()){
slidingPanel.animateClose();
}else if(searchView.getQuery().length()>0){
searchView.setQuery("",false);
}else if(!CommandController.getInstance().handleBack()){
super.onBackPressed();
}
}
@Override
protected void onResume(){
super.onResume();
registerReceiver(networkReceiver,intentFilter);
receiverRegistered=true;
tutorialHelper.showOnce("launcher_long_press",R.string.launcher_tip);
}
@Override
protected void onPause(){
if(receiverRegistered){
unregisterReceiver(networkReceiver);
receiverRegistered=false;
}
super.onPause();
}
@Override
protected void onStart(){
super.onStart();
loadingState.start(launcherModel.getProvider(),launcherModel.isLoaded());
launcherModel.requestApps();
u();
}
@Override
protected void onStop(){
loadingState.stop();
super.onStop();
}
@Override
protected void onDestroy(){
appAdapter.releaseIcons(gridView);
super.onDestroy();
}
@Override
protected void onSaveInstanceState(Bundle outState){
super.onSaveInstanceState(outState);
outState.putCharSequence("query",searchView.getQuery());
}
/** True when Android reports an active network. */
boolean isNetworkAvailable(){
ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
return cm!=null&&cm.getActiveNetwork()!=null;
}
/**
 * Package-private, unlike the other fields, so classes in this package read it directly.
 */
LauncherModel launcherModel;
private android.widget.SearchView searchView;
/**
 * These static accessors let the listener classes in this package reach private fields and methods
 * without widening their access.
 */
static AppGridAdapter getAppAdapter(FullVMLauncherActivity activity){
return activity.appAdapter;
}
static LoadingState getLoadingState(FullVMLauncherActivity activity){
return activity.loadingState;
}
/**
 * Gives the answer of the private I1 for the position.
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
 * Forwards to the private K1.
 */
static void setFlagState(FullVMLauncherActivity activity,boolean flag){
activity.K1(flag);
}
SlidingWidget slidingPanel(){
return slidingPanel;
}
VmController vmController(){
return vmController;
}
}
