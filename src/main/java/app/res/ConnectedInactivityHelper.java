package app.res;

import display.DesktopModeManager;
import display.OrientationManager;

import account.AccountSession;
import account.AceAccountManager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import app.command.CommandController;
import app.diag.DebugLog;
import app.network.ConnectionManager;

import app.intent.CentralCommand.ConnectionError;

import dialogs.InactivityWarningDialog;

import java.lang.reflect.Field;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;

/**
 * Handles ACE connection maintenance and the ACE Settings inactivity logout for connected activities.
 */
public class ConnectedInactivityHelper {

    /**
     * Callback interface for listeners to know if the DCAS Activity has timed out. They'll need to do their own
     * disconnect logic if this method is called.
     */
    public interface TimeoutListener {

        /**
         * Callback that will be called when the DCAS Activity has timed out. The ACE connection must be manually
         * disconnected by the activity if timed out.
         *
         * @param logoutOnTimeout indicates if the logout on timout settings is enabled and thus, the connection
         * should be disconnected
         */
        void onTimeout(boolean logoutOnTimeout);
    }

    /**
     * Set to true if the activity is being restarted because of a screen size change.
     */
    public boolean restarting = false;

    /**
     * If true, suppress connected inactivity behavior.
     */
    public boolean suppressed = false;

    /**
     * Stored configuration so we can diff and know if our screen is changing orientation or not.
     */
    private static Configuration lastConfiguration;

    /**
     * Indicates that we're suspending and saving state.
     */
    private boolean savingState = false;

    /**
     * Handler for the main loop, used to delay the activity recreation.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tags the delayed recreation posts on mainHandler, so they can be removed without touching
     * other callbacks on the main looper.
     */
    private final Object timeoutToken = new Object();

    /**
     * Reflect through the configuration class, pull out the fields, and place that data somewhere it'll still be when
     * we need it.
     *
     * @param config Configuration to deep copy.
     * @return deep copy of supplied Configuration
     */
    private Configuration copyConfiguration(Configuration config) {
        // Fields that fall through the type switch, or that cannot be accessed, keep the values of
        // a fresh Configuration.
        Configuration newConfig = new Configuration();

        // Only public fields are copied. The copy is a separate object, so later changes to config
        // do not alter the stored snapshot.
        for (final java.lang.reflect.Field f : Configuration.class.getFields()) {
            try {
                // Switches on the field type's name. Primitive fields report names such as "int"
                // and "float".
                switch (f.getType().getName()) {
                    case "java.lang.String":
                        f.set(newConfig, (String) f.get(config));
                        break;
                    case "Integer":
                    case "I":
                    case "int":
                        f.set(newConfig, f.getInt(config));
                        break;
                    case "java.lang.Float":
                    case "F":
                    case "float":
                        f.set(newConfig, f.getFloat(config));
                        break;
                    case "java.lang.Double":
                    case "D":
                    case "double":
                        f.set(newConfig, f.getDouble(config));
                        break;
                    case "java.lang.Char":
                    case "C":
                    case "char":
                        f.set(newConfig, f.getChar(config));
                        break;
                    case "java.lang.Long":
                    case "J":
                    case "long":
                        f.set(newConfig, f.getLong(config));
                        break;
                    case "java.lang.Boolean":
                    case "Z":
                    case "boolean":
                        f.set(newConfig, f.getBoolean(config));
                        break;
                    default:
                        // Other types, such as object fields, are logged at verbose level and not
                        // copied.
                        DebugLog.verbose("ACEConnectedHelper", "skipping %s (type %s not basic)", f.getName(), f.getType().getName());
                        break;
                }
            } catch (IllegalAccessException e) {
            }
        }

        return newConfig;
    }

    /**
     * The handler that reacts to message from the timer
     */
    private final Handler timerHandler = new Handler();

    /**
     * Boolean flag for telling us if we logout on inactivity
     */
    private boolean logoutOnTimeout = false;

    /**
     * Runnable passed to the timer Handler that is executed when the inactivity timer expires
     */
    private final Runnable timeoutRunnable = () -> notifyTimeout();

    /**
     * Listener for inactivity timeout
     */
    private TimeoutListener timeoutListener = null;

    /**
     * Tell the listener, if any, that the inactivity timer expired.
     */
    private void notifyTimeout() {
        // The field is read once, so the null check and the call always use the same listener
        // reference.
        TimeoutListener listener = timeoutListener;
        if (listener != null) {
            listener.onTimeout(logoutOnTimeout);
        }
    }

    /**
     * We're restarting for sizing reasons.
     *
     * @param activity Activity to recreate.
     */
    private static void recreateActivity(Activity activity) {
        // On recreation, onSaveInstanceState also diffs against lastConfiguration, which was not
        // advanced for this change, so the size change is still flagged.
        activity.recreate();
        DebugLog.verbose("ACEConnectedHelper", "Forcing a recreation");
    }

    /**
     * Disconnect from the current connection and finish the acitivty
     *
     * @param activity activity to finish
     */
    public void disconnectAndFinish(Activity activity) {
        // The disconnect carries the inactivity reason and is requested before the activity
        // finishes.
        DebugLog.debug("ACEConnectedHelper", "disconnecting due to inactivity");
        CommandController.getInstance().disconnect(ConnectionError.INACTIVITY_PERIOD_EXPIRED);
        activity.finish();
    }

    /**
     * @param newConfig the new configuration, diffed against the stored one
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (suppressed) {
            return;
        }
        // Display the config difference when diff mask changes...
        int diffMask = lastConfiguration.diff(newConfig);
        DebugLog.verbose("ACEConnectedHelper:DIFF", "onConfigChange diff mask=0x%x", diffMask); 
        // Recreates only in desktop mode, when a size bit changed and the change is not
        // orientation alone. For example, ORIENTATION|SCREEN_SIZE masks to ORIENTATION and is
        // ignored, while any SMALLEST_SCREEN_SIZE change recreates.
        if (DesktopModeManager.getInstance().isDesktopMode() &&
                ((diffMask & (ActivityInfo.CONFIG_SCREEN_LAYOUT | ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE)) != 0) &&
                ((diffMask & (ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE | ActivityInfo.CONFIG_ORIENTATION)) != ActivityInfo.CONFIG_ORIENTATION)) {
            // Recreate on a size change, unless it is only an orientation change.
            restarting = true;
            // Cancels an earlier pending recreation, so a burst of changes within 250 ms leads to
            // one recreate.
            mainHandler.removeCallbacksAndMessages(timeoutToken);
            mainHandler.postDelayed(() -> recreateActivity(activity), timeoutToken, 250);
        } else {
            // The snapshot advances only when not recreating, so a pending recreation still diffs
            // against the configuration from before the change.
            lastConfiguration = copyConfiguration(newConfig);
        }
    }

    /**
     * Perform connected lifecycle onCreate tasks.
     *
     * @param savedInstanceState Saved state from onCreate()
     */
    public void onCreate2(Activity activity, Bundle savedInstanceState) {
        DebugLog.debug("ACEConnectedHelper", "onCreate()");
        // Restore saved account session state, if any.
        if (savedInstanceState != null) {
            // Account state is restored before the exiting check, so it is back even if the
            // activity finishes at once.
            AceAccountManager.getInstance().restoreInstanceState(savedInstanceState);
        }

        // A new creation starts with no save in progress and not suppressed.
        savingState = false;
        suppressed = false;

        // An exiting application finishes here, without storing a configuration or requesting
        // display changes.
        if (DCClientApplication.isExiting()) {
            activity.finish();
            return;
        }

        if (suppressed) {
            return;
        }

        // Store the current configuration for later diffs.
        Configuration curConfig = activity.getResources().getConfiguration();
        DebugLog.verbose("ACEConnectedHelper", "Setting currentConfig");
        // This is the baseline for the diffs in onConfigurationChanged and onSaveInstanceState.
        lastConfiguration = copyConfiguration(curConfig);

        // If the state was saved because of a screen size change, request the new display configuration. Without a
        // saved state this is the first creation, so there is no change.
        if (savedInstanceState != null && savedInstanceState.getBoolean("ChangedDueToResize", false)) {
            DebugLog.verbose("ACEConnectedHelper:DIFF", "Restarting due to changed screensize!");
            // The request uses the width and height of the current bounds, plus the density in
            // dpi, from the activity's current configuration.
            ConfigurationMetrics metrics = ConfigurationMetricsKt.createDefaultConfigurationMetrics(activity);
            Rect screenRect = metrics.getCurrentMetrics().toRect();
            DisplayConfigurationEndpoint.getInstance().requestConfig(screenRect.width(), screenRect.height(), metrics.getDensityDpi());
            // Marks the restart so that onResume reinitialises the OrientationManager.
            restarting = true;
        }
    }

    /**
     * Perform connected lifecycle onDestroy tasks, including clearing connection attempts if the activity goes away
     * before we're connected.
     */
    public void onDestroy2(Activity activity) {
        if (suppressed) {
            DebugLog.verbose("ACEConnectedHelper", "onDestroy()");
            return;
        }

        // Clear any pending requests if the activity is no longer active; only do this for the first activity on the
        // stack, and only when it isn't saving state.
        if (activity.isTaskRoot() && !savingState) {
            DebugLog.info("ACEConnectedHelper", "onDestroy(): Activity %s is root and is being destroyed. Dropping connection!", activity.getLocalClassName());
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            // getInstance may return null here. In that case nothing is cancelled.
            if (connectionManager != null) {
                connectionManager.onConnectCancelled();
            }
        } else {
            DebugLog.info("ACEConnectedHelper", "onDestroy(): Activity %s is %sroot %s and is being destroyed", activity.getLocalClassName(), activity.isTaskRoot() ? "" : "NOT ", savingState ? "and saving state" : "");
        }
    }

    /**
     * The activity has become inactive: stop the timer, then disconnect or show the inactivity warning dialog.
     */
    public void onInactive2(Activity activity, androidx.fragment.app.FragmentManager fragment, boolean isLogoutOnTimeout) {
        // The timer is stopped first, so it cannot fire again while the dialog shows or after the
        // disconnect.
        stopInactivityTimer();

        DebugLog.debug("ACEConnectedHelper", "onInactive()");

        // User wants to keep screen on - ignore the inactivity timer
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) { 
            DebugLog.debug("ACEConnectedHelper", "FLAG_KEEP_SCREEN_ON is set; inactivity timer ignored!");
            return;
        }

        // When isLogoutOnTimeout is false, the connection is dropped at once. When true, the
        // warning dialog is shown instead and the timer stays stopped.
        if (!isLogoutOnTimeout) {
            disconnectAndFinish(activity);
            return;
        } else {
            InactivityWarningDialog.Companion.newInstance().showDialog(fragment);
        }
    }

    /**
     * The activity is being put into the paused state, quit our current time so we don't idle out of the ACE
     * connection
     */
    public void onPause() {
        stopInactivityTimer();
    }

    /**
     * The activity is resumed, start the ACE connection timer
     */
    public void onResume(Activity activity) {
        // Resuming ends any save begun in onSaveInstanceState, so a later onDestroy2 may drop the
        // connection again.
        savingState = false;

        // Each resume restarts the full timeout from the account settings.
        resetInactivityTimer();

        // Make sure a DesktopModeManager exists for this activity.
        DesktopModeManager.getOrCreate(activity, true);

        // If we're restarting an activity after a configuration change, re-initialize the orientation manager.
        if (restarting) {
            OrientationManager.getInstance().init();
        }

        CommandController.getInstance().clearBackgrounded();
    }

    /**
     * Called when the activity is saving its state
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        // Account state is saved even when suppressed, matching the restore in onCreate2, which
        // also ignores suppressed.
        AceAccountManager.getInstance().saveInstanceState(outState);

        if (suppressed) {
            return;
        }
        // Record that state is being saved, so onDestroy2() keeps the connection.
        savingState = true;

        // The stack trace is logged to show which path triggered the save.
        DebugLog.debug("ACEConnectedHelper", new Throwable().fillInStackTrace(), "Saving state");

        // Flag screen size changes so onCreate2() can reconfigure the display.
        if (DesktopModeManager.getInstance().isDesktopMode() && activity.isChangingConfigurations()) {
            DebugLog.info("ACEConnectedHelper", "Changing configuration in onSavedInstanceState!");
            // Both the pending change bits and a diff against the stored snapshot are checked. A
            // size bit in either one is enough to flag the restart.
            int configChanges = activity.getChangingConfigurations();
            int diffMask = lastConfiguration.diff(activity.getResources().getConfiguration());
            DebugLog.debug("ACEConnectedHelper:DIFF", "onSaveState configurationChange=%x, diffmask=0x%x", configChanges, diffMask);
            if ((configChanges & (ActivityInfo.CONFIG_SCREEN_LAYOUT | ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE)) != 0 || (diffMask & (ActivityInfo.CONFIG_SCREEN_LAYOUT | ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE)) != 0 ) {
                // onCreate2 reads this key back from the saved state.
                outState.putBoolean("ChangedDueToResize", true);
                DebugLog.verbose("ACEConnectedHelper:DIFF", "Changing screen size!");
            }
        }
    }

    /**
     * Cancel the inactivity timer and any pending activity recreation.
     */
    public void cancelTimeout() {
        stopInactivityTimer();
        // Also drops a recreation posted by onConfigurationChanged.
        mainHandler.removeCallbacksAndMessages(timeoutToken);
    }

    /**
     * User interacted with the activity, reset the inactivity timer
     */
    public void onUserInteraction() {
        resetInactivityTimer();
    }

    /**
     * reset the inactivity timer, if someone starts interacting with our application, we don't want the ACE
     * connection to be lost.
     */
    public void onInteraction() {
        resetInactivityTimer();
    }

    /**
     * reset the interactivity timer (i.e. back to all the way up), based on values in AceAccountManager.
     */
    public void resetInactivityTimer() {
        DebugLog.verbose("ACEConnectedHelper", "Resetting Inactivity timer...");

        // The pending run is removed first, so at most one timeout is queued.
        timerHandler.removeCallbacks(timeoutRunnable);

        AccountSession acctMgr = AceAccountManager.getInstance();
        // With no account manager, the timer stays stopped until the next reset.
        if (acctMgr == null) {
            DebugLog.debug("ACEConnectedHelper", "Can't get the account manager; killing inactivity timeout");
            return;
        }

        // A timeout of zero disables the timer.
        long timeoutVal = acctMgr.getInactivityTimeout();
        if (timeoutVal != 0) {
            // The timeout is given in minutes.
            timerHandler.postDelayed(timeoutRunnable, timeoutVal * 60 * 1000);
            // The flag is captured when the timer is armed. notifyTimeout passes this stored
            // value, not a fresh one.
            logoutOnTimeout = acctMgr.isInactivityWarningEnabled();
        } else {
            // With no timer, no timeout is ever reported, and the flag is cleared.
            logoutOnTimeout = false;
        }
    }

    /**
     * Set the listener for inactivity timeouts
     *
     * @param listener listener to be set (set to null to remove it)
     */
    public void setTimeoutListener(TimeoutListener listener) {
        timeoutListener = listener;
    }

    /**
     * stop the inactivity timer, allows the ACE connection to stay active as long as this method isn't called.
     */
    public void stopInactivityTimer() {
        DebugLog.debug("ACEConnectedHelper", "Stopping Inactivity timer...");
        // Only the inactivity runnable is removed. A recreation pending on mainHandler is not
        // affected.
        timerHandler.removeCallbacks(timeoutRunnable);
    }
}
