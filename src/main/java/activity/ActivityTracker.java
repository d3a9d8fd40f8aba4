package activity;

import app.res.PermissionsPrecursorMarker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.command.CommandController;
import app.diag.DebugLog;
import app.network.ConnectionManager;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.ui.PermissionsHandlingActivity;

/**
 * ActivityTracker implements the tracker for the client's activities.  It tracks our main activity
 * and our active activity.
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ACEActivityMgr";
    /**
     * Created eagerly. register() installs this same instance as the lifecycle callback, so the
     * callbacks and getInstance() callers share one state.
     */
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Keys are activity canonical class names. Every read and write of this map, including
     * dispatch, synchronizes on the map itself, and no key is ever left with an empty list.
     */
    final HashMap<String, List<ActivityLifecycleListener>> listenersByName;

    /**
     * Set on every resume and never cleared by pause, stop or destroy, so it can refer to an
     * activity no longer in the foreground. This field and mainActivity are read and written
     * without the listener lock.
     */
    private Activity activeActivity = null;
    private Activity mainActivity = null;

    private ActivityTracker() {
        listenersByName = new HashMap<>();
    }

    /**
     * Get the singleton instance
     *
     * @return instance to singleton ActivityTracker
     */
    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Evaluate the inbound permission and reformat it to what the request code used to be..
     *
     * @param permission The permission requested
     * @return The code that the older APIs used to receive for permissions
     */
    private int permissionRequestCode(String permission) {

        // Unlisted permissions return 0 after a warning. Examples: CAMERA gives 1,
        // READ_PHONE_STATE gives 5 just like CALL_PHONE, and ACCESS_COARSE_LOCATION, which is not
        // listed, gives 0.
        int retCode = 0;
        switch (permission) {
            case Manifest.permission.CAMERA:
                retCode = 1;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                retCode = 2;
                break;
            case Manifest.permission.RECORD_AUDIO:
                retCode = 3;
                break;
            case Manifest.permission.READ_CONTACTS:
                retCode = 4;
                break;
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                retCode = 5;
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                retCode = 6;
                break;
            case Manifest.permission.POST_NOTIFICATIONS:
                retCode = 7;
                break;
            default:
                DebugLog.warn(TAG, "Invalid permission requested!");
                break;
        }

        return retCode;
    }

    /**
     * Register the ActivityTracker as a listener for all activity-state callbacks.
     *
     * @param context a Context that can be upcast to an Application.
     */
    public static void register(Application context) {
        context.registerActivityLifecycleCallbacks(getInstance());
    }

    /**
     * Clear the "main activity".
     *
     * @param activity The activity which is the main activity to clear.  If this is not currently
     *                 the main activity, it is not cleared.
     */
    public void clearMainActivity(Activity activity) {
        // Compared by identity. A stale instance, such as one being destroyed after a newer main
        // activity was set, leaves the current main activity in place.
        if (this.mainActivity != activity) {
            DebugLog.warn(TAG, "Trying to clear the main activity for an activity that isn't the main. Ignoring.");
            return;
        }
        this.mainActivity = null;
    }

    /**
     * Get the current "active activity".
     *
     * @return The most recent Activity instance that was brought to the foreground.
     */
    public Activity getActiveActivity() {
        Activity a;
        a = this.activeActivity;
        DebugLog.verbose(TAG, "getting ActiveActivity: %s", a != null ? a.getClass().getCanonicalName() : "(none)");
        return this.activeActivity;
    }

    /**
     * Get the current "main activity".
     *
     * @return The main {@link Activity} of this application.
     */
    public Activity getMainActivity() {
        Activity a;
        a = this.mainActivity;
        DebugLog.verbose(TAG, "getting MainActivity: %s", a != null ? a.getClass().getCanonicalName() : "(none)");
        return this.mainActivity;
    }

    /**
     * Add an {@link ActivityLifecycleListener} to our Map of Lists of Listeners.
     * {@link ActivityTracker} callbacks the listeners when activities change states.  Note that a
     * listener instance may be registered only once per class name.
     *
     * @param className The name of the class to find a listener for
     * @param listener  The Listener to track - attempting to add the same
     *                  {@link ActivityLifecycleListener} again for the same className throws an
     *                  exception.
     */
    public final void addListener(String className, ActivityLifecycleListener listener) {
        synchronized (this.listenersByName) {
            List<ActivityLifecycleListener> values = null;
            // A listener may appear under several class names; only a repeat under the same name
            // throws.
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(className)) {
                    values = entry.getValue();
                    if (values.contains(listener)) {
                        throw new RuntimeException("Listener already registered: " + listener.getClass().getName());
                    } else {
                        values.add(listener);
                        break;
                    }
                }
            }
            // No entry for this name yet, so start a one-element list. Lists in the map are never
            // empty.
            if (values == null) {
                values = new ArrayList<>();
                values.add(listener);
                this.listenersByName.put(className, values);
            }
        }
    }

    /**
     * Request the OS prompt the user to allow all permissions that we might need in our app.
     */
    public void requestAllPermissions() {
        // Without an active activity nothing is requested and onPermissionsDone is not called.
        if (this.activeActivity == null) {
            DebugLog.warn(TAG, "No active activity to launch from!");
            return;
        }

        DebugLog.debug(TAG, "Requesting all permissions from mActiveActivity - " + this.activeActivity);

        if (this.activeActivity instanceof PermissionsHandlingActivity) {
            DebugLog.verbose(TAG, "Valid PermissionsHandlingActivity");
            // for android 13 and up
            ArrayList permissionList = new ArrayList<>();

            // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is asked for only
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            }
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            permissionList.add(Manifest.permission.READ_PHONE_STATE);

            // The list is untyped, so the result is cast. The empty array only fixes the element
            // type; toArray sizes the result.
            String[] permissions = (String[]) permissionList.toArray(new String[0]);
            ((PermissionsHandlingActivity) this.activeActivity).requestPermissionsIfNeeded(permissions);

        } else if (this.activeActivity instanceof PermissionsPrecursorMarker) {
            // A precursor activity gets no request here, and completion is not reported from this
            // method.
            DebugLog.verbose(TAG, "Valid PermissionsPrecursorMarker");
        } else {
            DebugLog.warn(TAG, "No permissions handling activity or interface! Skipping permissions.");
            // Any other activity gets no prompt; permissions are reported done at once.
            CommandController.getInstance().onPermissionsDone();
        }
    }

    /**
     * Request the OS give us a permission; we will be asked by the system for the permission if
     * the user hasn't yet granted it.
     *
     * @param permission String of the permission to ask for
     */
    public void requestPermission(String permission) {
        // Same precondition as requestAllPermissions: with no active activity the request is
        // dropped.
        if (this.activeActivity == null) {
            DebugLog.warn(TAG, "No active activity to ask permissions from!");
            return;
        }

        DebugLog.debug(TAG, "Requesting permission from activity " + this.activeActivity);
        // The request code comes from permissionRequestCode, so an unlisted permission goes out
        // with code 0.
        ActivityCompat.requestPermissions(activeActivity, new String[]{permission},
                permissionRequestCode(permission));
    }

    /**
     * Set the active activity.
     *
     * @param activity The Activity to add as the most-recently-foreground-ed Activity.
     */
    public void setActiveActivity(Activity activity) {
        Activity a;
        a = this.activeActivity;
        DebugLog.debug(TAG, "setting ActiveActivity: old=%s, new=%s",
                a != null ? a.getClass().getCanonicalName() : "(none)",
                activity != null ? activity.getClass().getCanonicalName() : "(none)");
        // null is accepted and logged as "(none)".
        this.activeActivity = activity;
    }

    /**
     * Set the main activity.
     *
     * @param activity The Activity to add as this application's main Activity
     */
    public void setMainActivity(Activity activity) {
        Activity a;
        a = activity;
        DebugLog.debug(TAG, "Setting MainActivity: %s", a != null ? a.getClass().getCanonicalName() : "(none)");

        // Logged before the check, so a rejected null still appears in the log.
        if (activity == null) {
            throw new IllegalArgumentException("Null Activity can't be the main activity");
        }

        // Setting the current main activity again changes nothing.
        if (this.mainActivity == activity) {
            return;
        }
        this.mainActivity = activity;
    }

    /**
     * Start an activity using the main activity as the launch context.
     *
     * @param i The Intent that describes the Activity to open
     */
    public void startActivity(Intent i) {

        // The intent must name an explicit component, since getComponent() is dereferenced here.
        // The Throwable records the caller's stack in the verbose log.
        DebugLog.verbose(TAG, new Throwable().fillInStackTrace(), "Starting Activity %s", i.getComponent().getClassName());

        if (this.mainActivity == null) {
            // With the "always finish activities" developer option on (non-zero; 0 when unset),
            // activities are destroyed as soon as they are left, so there may be no main activity.
            // Only then is the active activity used as a fallback launcher.
            int flag = Settings.Global.getInt(
                    DCClientApplication.getAppContext().getContentResolver(),
                    Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
            DebugLog.warn(TAG, "No main activity to launch from!");
            if (flag != 0) {
                DebugLog.warn(TAG, "Developer Option always finish activities is enabled! That is bad mojo.");
                Activity active = this.activeActivity;
                if (active != null) {
                    DebugLog.debug(TAG, "Launching off Active activity: %s", active.getClass().getSimpleName());
                    active.startActivity(i);
                }
            } else if (this.activeActivity == null) {
                DebugLog.warn(TAG, "there isn't even an active activity");
            } else {
                DebugLog.warn(TAG, "The active activity is %s", this.activeActivity.getClass().getSimpleName());
            }
            // In every other case without a main activity the intent is not started.
            return;
        }
        // we have a valid main activity, so launch from it
        this.mainActivity.startActivity(i);
    }

    /**
     * Remove an {@link ActivityLifecycleListener} from the singleton Map of
     * Lists of Listeners.
     *
     * @param listener The {@link ActivityLifecycleListener} to remove from the list of listeners.
     */
    public final void removeListener(ActivityLifecycleListener listener) {
        // Removes the listener from the first list holding it. The exception fires only when no
        // listener is registered at all; otherwise an unknown listener is ignored.
        synchronized (this.listenersByName) {
            List<ActivityLifecycleListener> values = null;

            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                values = entry.getValue();
                if (!values.contains(listener)) {
                    continue;
                }
                // OK, we found it.  So remove it.
                values.remove(listener);
                // If this is the last one, then we need to remove the entire value
                if (values.isEmpty()) {
                    // Removing from the map during entrySet iteration works only because the loop
                    // breaks right after. Advancing the iterator would throw
                    // ConcurrentModificationException.
                    this.listenersByName.remove(entry.getKey());
                }
                break;
            }

            if (values == null) {
                throw new RuntimeException("No Listeners are registered!: " + listener.getClass().getName());
            }
        }
    }

    /**
     * What to do when an {@link Activity} gets created: dispatch the creation to the listeners
     * registered for this Activity's class.
     *
     * @param activity           The {@link Activity} that has been created
     * @param savedInstanceState The {@link Bundle} that has been saved.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityCreated:" + activity);

        // Listeners run with the map locked. The lock is reentrant, so a listener that adds or
        // removes listeners from inside a callback changes the map mid-iteration and triggers
        // ConcurrentModificationException.
        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityCreated(activity, savedInstanceState);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityDestroyed:" + activity);

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityDestroyed(activity);
                    }
                }
            }
        }
        // Matched by substring of the canonical name, and only after the listeners have been
        // notified.
        if (activityName.contains("SpiceCanvasActivity")
                || activityName.contains("FullVMLauncherActivity")) {
            ConnectionManager.getInstance().stopService();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityPaused:" + activity);

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityPaused(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityResumed:" + activity);

        // Updated before dispatch, so listeners already see this activity as the active one.
        getInstance().setActiveActivity(activity);

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityResumed(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        String activityName = activity.getClass().getCanonicalName();

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivitySaveInstanceState(activity, outState);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityStarted:" + activity);

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityStarted(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String activityName = activity.getClass().getCanonicalName();

        DebugLog.debug(TAG, "onActivityStopped:" + activity);

        synchronized (this.listenersByName) {
            for (Map.Entry<String, List<ActivityLifecycleListener>> entry : this.listenersByName.entrySet()) {
                if (entry.getKey().equals(activityName)) {
                    for (ActivityLifecycleListener action : entry.getValue()) {
                        action.onActivityStopped(activity);
                    }
                }
            }
        }
    }
}
