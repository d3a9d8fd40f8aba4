/*
 * Tracks device rotation and tells registered listeners when the orientation sensor reports a new
 * one. It relies on DesktopModeManager having been created first: init reads its cached size and
 * display to set the natural orientation and starting rotation, and in desktop mode the sensor is
 * never enabled and rotation stays 0. The sensor listener is enabled when the first
 * RotationListener is added and disabled when the last is removed.
 */
package display;

import app.diag.DebugLog;

import activity.ActivityTracker;

import android.app.Activity;
import android.view.Display;
import android.view.OrientationEventListener;

import java.util.ArrayList;

import mobi.lannevel.client.DCClientApplication;

public class OrientationManager {
  private static OrientationManager instance;
  
  private static String TAG = "OrientationMgr";
  
  private ArrayList listeners = new ArrayList();
  
  private OrientationEventListener listener;
  
  private int naturalOrientation = -1;
  
  private int rotation;
  
  public OrientationManager() {
    init();
  }
  
  private void disableListener() {
    OrientationEventListener orientationEventListener = this.listener;
    if (orientationEventListener != null) {
      DebugLog.verbose(TAG, "disabling orientation change notifications");
      orientationEventListener.disable();
    } 
  }
  
  private void enableListener() {
    if (DesktopModeManager.getInstance().isDesktopMode()) {
      DebugLog.verbose(TAG, "In DesktopMode - no orientation changes");
      return;
    } 
    if (this.listener == null)
      this.listener = new OrientationEventListener(DCClientApplication.getAppContext(), 3) {
          @Override
          public void onOrientationChanged(int orientation) {
            // -1 is ORIENTATION_UNKNOWN, reported for example when the device lies flat; ignoring
            // it keeps the last rotation.
            if (orientation == -1)
              return; 
            int newRotation = OrientationManager.this.mapOrientation(orientation, 0);
            OrientationManager.this.rotation = newRotation;
            OrientationManager.this.notifyListeners(newRotation);
          }
        }; 
    OrientationEventListener orientationEventListener = this.listener;
    if (orientationEventListener != null) {
      if (orientationEventListener.canDetectOrientation()) {
        DebugLog.debug("", "Orientation Changes can be detected!!!!");
        this.listener.enable();
      } else {
        DebugLog.debug("", "Orientation Changes will NOT be detected!!!!");
        this.listener.disable();
      } 
    } else {
      DebugLog.debug("", "No orientation listener!");
    } 
  }
  
  public static synchronized OrientationManager getInstance() {
    if (instance == null)
      instance = new OrientationManager(); 
    return instance;
  }
  
  /**
   * Maps the display rotation constants 0 to 3 to 0, 90, 180 and 270 degrees; any other value logs
   * a warning and gives 0.
   */
  public static int rotationToDegrees(int rotation) {
    if (rotation != 0) {
      if (rotation != 1) {
        if (rotation != 2) {
          if (rotation != 3) {
            DebugLog.warn(TAG, "Invalid rotation constant=%d", new Object[] { Integer.valueOf(rotation) });
            return 0;
          } 
          return 270;
        } 
        return 180;
      } 
      return 90;
    } 
    return 0;
  }
  
  // Maps sensor degrees, shifted by the given offset, to a rotation constant (0..3).
  private int mapOrientation(int degrees, int offset) {
    if (DesktopModeManager.getInstance().isDesktopMode()) {
      DebugLog.verbose(TAG, "In DesktopMode - rotation always at 0");
      return 0;
    } 
    // With offset 0 the bands are [55,125) to 3, [125,235) to 2, [235,305) to 1, and below 55 or
    // from 305 up to 0; a reading of 90 gives 3.
    if (degrees < offset + 305 && degrees >= offset + 55) {
      if (degrees >= offset + 55 && degrees < offset + 125)
        return 3; 
      if (degrees >= offset + 125 && degrees < offset + 235)
        return 2; 
      return 1;
    } 
    return 0;
  }
  
  /**
   * Listeners must not add or remove listeners inside onRotationChanged: the lock is re-entrant,
   * so the list would change during iteration.
   */
  private synchronized void notifyListeners(int rotation) {
    for (RotationListener rotationListener : (ArrayList<RotationListener>) this.listeners)
      rotationListener.onRotationChanged(rotation); 
  }
  
  public synchronized void addListener(RotationListener rotationListener) {
    // Duplicates are ignored, and only the first listener turns the sensor on.
    if (this.listeners.contains(rotationListener))
      return; 
    this.listeners.add(rotationListener);
    if (this.listeners.size() == 1)
      enableListener(); 
  }
  
  public int getLockedOrientation(Activity activity) {
    DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
    if (desktopModeManager.isDesktopMode()) {
      // In desktop mode the window shape decides: wider than tall gives 0
      // (SCREEN_ORIENTATION_LANDSCAPE), otherwise 1 (portrait).
      if (desktopModeManager.getWidth() > desktopModeManager.getHeight())
        return 0; 
      return 1;
    } 
    return activity.getRequestedOrientation();
  }
  
  public int toActivityOrientation(int rotation) {
    // For a portrait-natural device (1) rotations 0, 1, 2, 3 map to 1, 0, 9, 8; otherwise to 0, 9,
    // 8, 1, the ActivityInfo landscape, portrait and reverse values.
    if (this.naturalOrientation == 1) {
      if (rotation != 0) {
        if (rotation != 1) {
          if (rotation != 2)
            return 8; 
          return 9;
        } 
        return 0;
      } 
    } else {
      if (rotation == 0)
        return 0; 
      if (rotation == 1)
        return 9; 
      if (rotation == 2)
        return 8; 
    } 
    return 1;
  }
  
  public int getCurrentRotation() {
    // Desktop mode returns the cached rotation, which init sets to 0; otherwise the display is
    // read and the cache updated.
    if (DesktopModeManager.getInstance().isDesktopMode())
      return this.rotation; 
    int i = readDisplayRotation();
    this.rotation = i;
    return i;
  }
  
  public int readDisplayRotation() {
    return DesktopModeManager.getInstance().getDisplay().getRotation();
  }
  
  public void init() {
    if (ActivityTracker.getInstance().getActiveActivity() != null) {
      DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
      Display display = desktopModeManager.getDisplay();
      int width = desktopModeManager.getWidth();
      int height = desktopModeManager.getHeight();
      boolean bool = desktopModeManager.isDesktopMode();
      if (bool) {
        DebugLog.verbose(TAG, "We are in desktop mode (%dx%d)", new Object[] { Integer.valueOf(width), Integer.valueOf(height) });
        this.naturalOrientation = (width > height) ? 0 : 1;
        this.rotation = 0;
        if (display.getRotation() != 0)
          DebugLog.error(TAG, "Egads, we are rotated - we must be getting the devices rotation"); 
      } else {
        int displayRotation = display.getRotation();
        // At rotation 1 or 3 the window shape is swapped, so the comparison flips: 1080x2340 at
        // rotation 0 and 2340x1080 at rotation 1 both give 1.
        if (displayRotation == 0 || displayRotation == 2) {
          this.naturalOrientation = (width > height) ? 0 : 1;
        } else {
          this.naturalOrientation = (height > width) ? 0 : 1;
        } 
        // Copies the display rotation, storing any value other than 0, 1 or 2 as 3.
        if (displayRotation != 0) {
          if (displayRotation != 1) {
            if (displayRotation != 2) {
              this.rotation = 3;
            } else {
              this.rotation = 2;
            } 
          } else {
            this.rotation = 1;
          } 
        } else {
          this.rotation = 0;
        } 
      } 
      DebugLog.debug(TAG, "Natural Orientation: %d, SensorRotation: %d", new Object[] { Integer.valueOf(this.naturalOrientation), Integer.valueOf(this.rotation) });
      return;
    } 
    // Without an active activity construction fails here, so getInstance throws until one is
    // tracked.
    throw new RuntimeException("No Active Activity");
  }
  
  public synchronized void removeListener(RotationListener rotationListener) {
    this.listeners.remove(rotationListener);
    if (this.listeners.size() == 0)
      disableListener(); 
  }
  
  public boolean isOrientationChangeNeeded(Activity activity, int orientation) {
    DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
    boolean bool = desktopModeManager.isDesktopMode();
    if (!bool)
      return getLockedOrientation(activity) != orientation; 
    // In desktop mode a change is needed only when asking against the window shape: a wide window
    // for 1 or 9, a tall one for 0 or 8; other values never need one.
    if (desktopModeManager.getWidth() > desktopModeManager.getHeight())
      return orientation == 1 || orientation == 9; 
    return orientation == 0 || orientation == 8;
  }
  
  public static interface RotationListener {
    void onRotationChanged(int rotation);
  }
}
