package app.res;

import android.content.res.Configuration;
import android.os.Bundle;

import account.AceAccountManager;
import androidx.appcompat.app.AppCompatActivity;
import app.diag.DebugLog;
import dialogs.InactivityWarningDialog;
import display.DesktopModeManager;
import settings.FeatureFlags;

/**
 * Base activity for connected/streaming activities.
 * Manages inactivity timeout, system bar appearance, window flags,
 * and desktop mode session preservation.
 */
public abstract class ConnectedActivityBase extends AppCompatActivity
        implements ConnectedInactivityHelper.TimeoutListener, InactivityWarningDialog.InactivityWarningListener {

    public final ConnectedInactivityHelper inactivityController = new ConnectedInactivityHelper();

    // ---- ConnectedInactivityHelper.TimeoutListener ----

    @Override
    public void onTimeout(boolean causedByLogoutEvent) {
        DebugLog.debug("ACEConnectedActivity", "ACEConnectedActivity onInactive");
        inactivityController.onInactive2(this, getSupportFragmentManager(), causedByLogoutEvent);
    }

    // ---- InactivityWarningDialog.InactivityWarningListener ----

    @Override
    public void onInactivityTimeout() {
        inactivityController.disconnectAndFinish(this);
    }

    @Override
    public void onStayConnected() {
        DebugLog.debug("ACEConnectedActivity", "user canceled, resetting inactivity timer");
        inactivityController.resetInactivityTimer();
    }

    // ---- Lifecycle ----

    /**
     * The answer to a permission that ActivityTracker.requestPermission asked of this screen for
     * the session (e.g. the camera before a bypass activity) goes to the state machine.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 1 && grantResults.length == 1) {
            app.command.CommandController.getInstance().onPermissionRequestResult(permissions[0],
                    grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        inactivityController.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityController.onCreate2(this, savedInstanceState);
        inactivityController.setTimeoutListener(this);
    }

    @Override
    protected void onDestroy() {
        // The helper is torn down before super.onDestroy, while the activity has not yet finished
        // its own destruction.
        inactivityController.onDestroy2(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        inactivityController.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inactivityController.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "savedInstanceState");
        super.onSaveInstanceState(outState);
        inactivityController.onSaveInstanceState(this, outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending timeout is cancelled on stop, so no inactivity action fires while the
        // activity is not visible.
        inactivityController.cancelTimeout();
    }

    @Override
    public void onUserInteraction() {
        inactivityController.onUserInteraction();
    }

    @Override
    protected void onUserLeaveHint() {
        DebugLog.debug("ACEConnectedActivity", "onUserLeaveHint");
        // The helper is told about the interaction before super runs.
        inactivityController.onInteraction();
        super.onUserLeaveHint();
    }

    // ---- Helpers ----

    /**
     * Applies window flags based on published apps mode, account policies,
     * desktop mode and the screen recording feature flag.
     */
    public final void applyWindowFlags(FeatureFlags flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flags, "featureFlags");

        int extraFlags = 0;

        if (AceAccountManager.getInstance().isPublishedAppsMode()) {
            // No extra layout flag in published apps mode
        } else {
            // Outside published apps mode, add flag 256 (FLAG_LAYOUT_IN_SCREEN)
            extraFlags |= 256;
        }

        // Both policy values are unboxed below, so they must not be null. The value of p is only
        // unboxed when desktop mode is on, because of short-circuit evaluation.
        Boolean shrVal = AceAccountManager.getInstance().isScreenshotsEnabled();
        Boolean p = AceAccountManager.getInstance().isScreenshotsOverrideOnDex();

        // Check if screen recording is specifically enabled
        boolean isScreenRecordingEnabled = flags.isEnabled("SCREEN_RECORDING");

        // Check desktop mode
        DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
        // A missing DesktopModeManager counts as not being in desktop mode.
        boolean isDesktopMode = desktopModeManager != null
                ? desktopModeManager.isDesktopMode()
                : false;

        // Allow screen capture for whitelisted builds or when a policy allows it
        if (isScreenRecordingEnabled) {
            // The checks run in order. The build flag wins first, then policy one, then desktop
            // mode combined with policy two. Only when all of them fail is FLAG_SECURE added.
            DebugLog.debug("ACEConnectedActivity", "Screen recording allowed for this build!");
        } else if (shrVal) {
            // Policy one enabled - allow
        } else if (isDesktopMode && p) {
            // Desktop mode with policy two enabled - allow
        } else {
            // Block screen capture (set FLAG_SECURE)
            extraFlags |= 0x2000; // WindowManager.LayoutParams.FLAG_SECURE
        }

        // The mask equals the value, so this call only turns bits on and never clears them. For
        // example, outside published apps mode with capture blocked, the value is 256 | 0x2000 =
        // 0x2100. When nothing applies, the value is 0 and the window is left unchanged.
        getWindow().setFlags(extraFlags, extraFlags);
    }

    /**
     * Configures system bar behavior through the window insets controller.
     */
    protected final void configureSystemBars() {
        androidx.core.view.WindowInsetsControllerCompat insetsController = androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        kotlin.jvm.internal.Intrinsics.checkNotNull(insetsController, "getInsetsController(...)");
        insetsController.setSystemBarsBehavior(2);
        insetsController.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Returns true if the session should be kept alive (desktop mode with activity restart).
     */
    protected final boolean shouldKeepSession() {
        DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
        boolean isDesktopMode = desktopModeManager != null
                ? desktopModeManager.isDesktopMode()
                : false;
        // Outside desktop mode this always returns false, whatever the restarting flag holds.
        if (isDesktopMode) {
            if (isChangingConfigurations()) {
                DebugLog.verbose("ACEConnectedActivity",
                        "a configuration change is detected");
                // This method sets restarting but never clears it. Once it is true, later calls
                // return true even without a configuration change.
                inactivityController.restarting = true;
            }
            return inactivityController.restarting;
        }
        return false;
    }

    // ---- Companion ----

    public static final Companion companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {}
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
