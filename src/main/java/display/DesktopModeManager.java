/*
 * Keeps one shared record of the current activity's window size, density and whether the app
 * should behave as on a desktop. getOrCreate builds or refreshes it from an activity;
 * updateFromActivity reads configuration metrics, stores the current window bounds and dpi, runs
 * desktop detection and may trigger a display configuration handshake. Other classes read the
 * cached values through getInstance, which stays null until getOrCreate has run once, so that call
 * must come first.
 */
package display;

import app.diag.DebugLog;

import app.account4.DisplayProviderKt;

import app.res.BoundsProvider;
import app.res.ConfigurationMetrics;
import app.res.ConfigurationMetricsKt;

import activity.ActivityTracker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;
import mobi.lannevel.client.ui.SpiceCanvasActivity;

public class DesktopModeManager {
  private static DesktopModeManager instance;
  
  private Activity activity = null;
  
  private int densityDpi = -1;
  
  private boolean desktopMode = false;
  
  private int height = -1;
  
  private int width = -1;
  
  private DesktopModeManager(Activity activity) {
    updateFromActivity(activity);
  }
  
  public static final DesktopModeManager getInstance() {
    return instance;
  }
  
  public static final DesktopModeManager getOrCreate(Activity activity, boolean forceUpdate) {
    DesktopModeManager desktopModeManager = instance;
    if (desktopModeManager != null) {
      // A refresh happens only when a different activity is passed or forceUpdate is set; passing
      // null differs from the stored activity, so it refreshes from the tracker's active one.
      if (activity != desktopModeManager.activity || forceUpdate)
        desktopModeManager.updateFromActivity(activity); 
      return instance;
    } 
    desktopModeManager = new DesktopModeManager(activity);
    instance = desktopModeManager;
    return desktopModeManager;
  }
  
  private boolean detectDesktopMode(Context context, boolean multiWindow) {
    boolean deskUiMode;
    String str = Build.DEVICE;
    // Device names matching this pattern return true at once, before the configuration and feature
    // checks run.
    if (str != null && str.matches(".+_cheets|cheets_.+"))
      return true; 
    Configuration configuration = context.getResources().getConfiguration();
    if ((configuration.uiMode & 0x2) != 0) {
      deskUiMode = true;
    } else {
      deskUiMode = false;
    } 
    this.desktopMode = deskUiMode;
    // Each later check runs only while desktop mode is still off; a multi-window activity on a
    // display other than the default one (id 0) turns it on.
    if (!deskUiMode && multiWindow && context.getDisplay().getDisplayId() != 0) {
      DebugLog.debug("TeltedorWindowMgr", "multiwindow mode on non default display. Turning on desktop mode");
      this.desktopMode = true;
    } 
    if (!this.desktopMode && context.getPackageManager().hasSystemFeature("android.hardware.type.pc")) {
      DebugLog.debug("TeltedorWindowMgr", "Found feature PC. Turning on desktop mode");
      this.desktopMode = true;
    } 
    boolean isDesktop = this.desktopMode;
    String str1 = (!isDesktop) ? "normal" : "desktop";
    DebugLog.debug("TeltedorWindowMgr", "Desktop Mode Type: %d (%s) (%dx%d - %d %d dpi)", new Object[] { Integer.valueOf(configuration.uiMode), str1, Integer.valueOf(configuration.screenWidthDp), Integer.valueOf(configuration.screenHeightDp), Integer.valueOf(configuration.smallestScreenWidthDp), Integer.valueOf(configuration.densityDpi) });
    return isDesktop;
  }
  
  private void updateFromActivity(Activity activity) {
    if (activity == null) {
      // With no activity given, the tracker's active activity is used; without one the refresh
      // fails with RuntimeException.
      activity = ActivityTracker.getInstance().getActiveActivity();
      if (activity == null)
        throw new RuntimeException("No active activity or context provided"); 
    } 
    this.activity = activity;
    ConfigurationMetrics configurationMetrics = ConfigurationMetricsKt.createDefaultConfigurationMetrics(activity);
    int dpi = configurationMetrics.getDensityDpi();
    float f = configurationMetrics.getDensity();
    Rect rect = configurationMetrics.getMaximumMetrics().toRect();
    if (DebugLog.isLoggable("TeltedorWindowMgr", 5)) {
      DebugLog.verbose("TeltedorWindowMgr", "Density is %f", new Object[] { Float.valueOf(f) });
      DebugLog.verbose("TeltedorWindowMgr", "Real screen size is (%dx%d)", new Object[] { Integer.valueOf(rect.width()), Integer.valueOf(rect.height()) });
      DebugLog.verbose("TeltedorWindowMgr", "Real screen size in px is (%dx%d)", new Object[] { Integer.valueOf(rect.width()), Integer.valueOf(rect.height()) });
    } 
    Rect rect1 = configurationMetrics.getCurrentMetrics().toRect();
    // Maximum metrics are only logged and compared here; the stored width and height come from the
    // current metrics.
    if (rect.width() != rect1.width() || rect.height() != rect1.height())
      DebugLog.warn("TeltedorWindowMgr", "RealSize of display differs from the size reported by the Window Manager"); 
    this.desktopMode = detectDesktopMode((Context)activity, this.activity.isInMultiWindowMode());
    this.width = rect1.width();
    this.height = rect1.height();
    this.densityDpi = dpi;
    // The canvas activity's class name is used as a regex against the local class name; on a match
    // the endpoint re-runs its handshake with its own version bag after every refresh.
    if (this.activity.getLocalClassName().matches(SpiceCanvasActivity.class.getName()))
      DisplayConfigurationEndpoint.getInstance().handshake(DisplayConfigurationEndpoint.getInstance().getVersionBag()); 
  }
  
  public Display getDisplay() {
    return DisplayProviderKt.getDisplay(this.activity);
  }
  
  public final int getHeight() {
    return this.height;
  }
  
  public void fillMetrics(DisplayMetrics metrics) {
    // Metrics are read fresh from the stored activity, not from the cached width and height.
    Activity activity = this.activity;
    ConfigurationMetrics configurationMetrics = ConfigurationMetricsKt.createDefaultConfigurationMetrics(activity);
    BoundsProvider boundsProvider = configurationMetrics.getCurrentMetrics();
    // getRealMetrics fills every field first, then width, height, density and dpi are overwritten
    // from the current configuration metrics, so the other fields keep the real display's values.
    DisplayProviderKt.getDisplay((Context)activity).getRealMetrics(metrics);
    Rect rect = boundsProvider.toRect();
    metrics.widthPixels = rect.width();
    metrics.heightPixels = rect.height();
    metrics.density = configurationMetrics.getDensity();
    metrics.densityDpi = configurationMetrics.getDensityDpi();
    DebugLog.debug("TeltedorWindowMgr", "display metrics: %s", new Object[] { metrics });
  }
  
  public final int getWidth() {
    return this.width;
  }
  
  public final boolean isDesktopMode() {
    return this.desktopMode;
  }
}
