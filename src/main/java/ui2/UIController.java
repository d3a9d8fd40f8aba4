/*
 * Turns connection, session and launch events into Android screen changes: it picks which screen
 * to show (login, account chooser, engineering mode, seamless-apps portfolio, full-VM launcher,
 * remote canvas or app-launch screen) and starts it through the activity tracker. initialize must
 * run once with a context before getInstance is used, and the constructor subscribes a listener
 * that rewrites the static bypass list whenever the user-experience endpoint reports new items.
 * The last display request (home, surprise, component) is kept in visualUpdate so that the reopen,
 * notification and refresh paths can replay it through updateVisualState. Several one-shot fields
 * carry state between calls: an intent held until the state machine reaches its launching state, a
 * camera intent held until permission is granted, a portfolio-launch marker, and a device-policy
 * disconnect marker set on deep-linked launches.
 */
package ui2;

import proto.geometry.Decorations;
import proto.geometry.DisplayReport;
import proto.geometry.Rotation;
import proto.geometry.Side;

import endpoints.versioning.Version;

import app.diag.DebugLog;

import account.AceAccountManager;
import account.AccountClient;
import account.AccountSession;
import account.TokenType;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.intent.CentralCommand;
import app.command.CommandController;
import policy.ClientPolicies;
import activity.ActivityTracker;
import app.state.UserExperienceStateMachine;
import app.launcher2.LauncherHost;
import app.navigation.contract.NotificationInfo;
import notification.LaunchNotification;

import mobi.lannevel.accountmgr.LoginActivity;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.launcher.FullVMLauncherActivity;
import mobi.lannevel.client.launcher.SeamlessAppsLauncherActivity;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;
import mobi.lannevel.client.ui.AppLaunchActivity;
import mobi.lannevel.client.ui.BackgroundLocationActivity;
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import mobi.lannevel.client.ui.landing.LandingActivity;

import prefs.ClientVersionConstants;

public final class UIController implements ClientVersionConstants {
    private static final String TAG = "UIController";
    /**
     * Action of the broadcast sent by onLaunchFailure; the type and message extra keys are built
     * from it by appending a suffix.
     */
    private static final String ACTION_UI_EVENT = "mobi.lannevel.client.central_command.uievent";
    private static final String UI_EVENT_TYPE = ACTION_UI_EVENT + ".type";
    private static final String UI_EVENT_MESSAGE = ACTION_UI_EVENT + ".message";

    /**
     * Values stored under UI_EVENT_TYPE: 0 goes on the login intent from restartVirtualDevice, and
     * 1 goes on the launch-failure broadcast.
     */
    private static final int UIEVENT_TYPE_SHOW_ACCOUNT_HOME = 0;
    private static final int UIEVENT_TYPE_SHOW_LAUNCH_FAILURE = 1;

    /**
     * Raw list of ComponentName entries that the controller leaves alone.
     * ConnectionListener.onItemsChanged replaces its contents wholesale, and onAppReopen and
     * updateVisualState read it with contains, which matches on package and class name.
     */
    private static ArrayList bypassActivities = new ArrayList();

    /**
     * Set by initialize and used to build every intent, and also to start the home and landing
     * screens and send the broadcast directly.
     */
    private static Context context;

    private static UIController instance;

    /**
     * Set by launchingActivity for deep-linked launches when the account's policy demands a
     * disconnect. handleUserNotice forwards it once to the account chooser and clears it,
     * onLaunchFailure clears it, and updateVisualState reads it on home updates.
     */
    private boolean devicePolicyDisconnect = false;
    /**
     * Passed to startAuthentication by openAccount; both callbacks only log.
     */
    private AccountClient.ConnectionListener connectionCallback = new AccountClient.ConnectionListener() {
        @Override
        public void onConnectionStart() {
            DebugLog.debug(TAG, "connectionStarted");
        }
        @Override
        public void onConnectionEnd() {
            DebugLog.debug(TAG, "connectionEnded");
        }
    };

    /**
     * Last display request. showFirstVirtualDisplay's seamless path, recordVisualUpdate and every
     * updateVisualState call write it; onAppReopen, onNotificationLaunching and
     * refreshVisualUpdate replay it.
     */
    VisualUpdate visualUpdate;

    /**
     * Holds only the latest intent that launchIntent could not start yet. A newer one overwrites
     * it, onConnecting discards it, and showFirstVirtualDisplay replays it on its non-seamless
     * path.
     */
    Intent pendingIntent;

    /**
     * Camera intent parked by launchIntent while the camera permission is missing;
     * launchPendingBypass starts it and clears it.
     */
    Intent bypassIntent = null;

    //Keeps the list of bypass activities up to date.
    private LauncherHost connectionListener = new ConnectionListener();

    /**
     * One-shot marker set when showFirstVirtualDisplay opens the seamless portfolio. The next
     * updateVisualState consumes it, so a following home update does not start the portfolio a
     * second time.
     */
    private boolean systemAppsLaunchPending = false;

    /**
     * Because the listener is registered here, the bypass list is only kept current from the
     * moment initialize builds the instance.
     */
    private UIController() {
        DebugLog.debug(TAG, "Constructing");

        UserExperienceEndpoint.fromApplication().addListener(connectionListener);
    }

    /**
     * Returns the shared list itself, so anything a caller adds or clears changes what the
     * controller checks.
     */
    static ArrayList getBypassActivities() {
        return bypassActivities;
    }

    /**
     * Not synchronized; callers must run after initialize, or a RuntimeException is thrown.
     */
    public static UIController getInstance() {
        if (instance == null) {
            throw new RuntimeException("UI Controller isn't initialized yet");
        }

        return instance;
    }

    /**
     * Synchronized so that two concurrent first calls cannot both create an instance. A second
     * call throws instead of replacing the existing controller and its listener registration.
     */
    public static synchronized void initialize(Context context) {
        DebugLog.debug(TAG, "initializing");

        if (instance != null) {
            throw new RuntimeException("Attempt to initialize UI Controller multiple times");
        }

        UIController.context = context;

        instance = new UIController();
    }


    /**
     * Entry point for showing the remote display. In published-apps mode without surprise, it
     * records the request and, when in focus, opens the seamless portfolio instead of honouring
     * componentName. Otherwise it first replays any held intent and then defers to
     * updateVisualState. Example: goHome true and surprise false in published-apps mode sets
     * systemAppsLaunchPending, so a later updateVisualState home update in that mode returns early
     * instead of starting the portfolio again.
     */
    public void showFirstVirtualDisplay(boolean goHome, boolean surprise, ComponentName componentName) {
        DebugLog.debug(TAG, "Show *first* virtual display");
        AceAccountManager em = AceAccountManager.getInstance();

        if (em.isPublishedAppsMode() && !surprise) {
            // Recorded before the focus check, so a fenced-out request can still be replayed later
            // by refreshVisualUpdate or onNotificationLaunching.
            visualUpdate = new VisualUpdate(goHome, surprise, componentName);

            //See whether we're fenced out
            if (!CommandController.getInstance().isAppInFocus()) {
                return;
            }

            //If this is not a surprise and we are connected in SeamlessMode, we don't take ComponentNames for now and
            //launch the SeamlessApps portfolio.
            UserExperienceEndpoint.getService().setLocalUiActive(true);
            DebugLog.debug(TAG, "SeamlessApps mode - launching the Portfolio");

            Intent startIntent = new Intent(context, SeamlessAppsLauncherActivity.class);

            // Tells the next updateVisualState that this portfolio launch has already happened.
            systemAppsLaunchPending = true;
            startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            ActivityTracker.getInstance().startActivity(startIntent);

            return;
        }

        // The field is cleared before launchIntent runs because launchIntent may store the same
        // intent back into pendingIntent if the state machine is still not in its launching state.
        if (pendingIntent != null) {
            Intent heldIntent = pendingIntent;
            pendingIntent = null;
            launchIntent(heldIntent);
        }

        updateVisualState(goHome, surprise, componentName);
    }

    /**
     * Brings the login screen back in connecting mode for the current account, tagged with the
     * show-account-home event type.
     */
    public void restartVirtualDevice() {
        DebugLog.debug(TAG, "Virtual Device Restarting");

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        intent.putExtra(UI_EVENT_TYPE, UIEVENT_TYPE_SHOW_ACCOUNT_HOME);

        String accountName = AceAccountManager.getInstance().getAccountName();
        // The current account must be found here, because its type is read without the null
        // fallback that onConnecting uses.
        String accountType = AceAccountManager.getInstance().findAccount(accountName).type;
        intent.putExtra("connecting", true);
        intent.putExtra("accountName", accountName);
        intent.putExtra("accountType", accountType);

        ActivityTracker.getInstance().startActivity(intent);
    }

    /**
     * Stores the request without showing anything; a later onNotificationLaunching,
     * refreshVisualUpdate or non-seamless onAppReopen acts on it.
     */
    public void recordVisualUpdate(boolean goHome, boolean surprise, ComponentName componentName) {
        visualUpdate = new VisualUpdate(goHome, surprise, componentName);
    }

    public void onWaitingForSync() {
        DebugLog.debug(TAG, "Waiting for sync");
    }

    /**
     * Routes a connection notice. A biometric request only reaches an account chooser that is
     * already visible. When the client is out of focus or leaving, the only visible effect is that
     * a closed channel or lost network finishes a showing canvas or full-VM launcher. Otherwise
     * the account chooser, or the eng-mode screen in eng mode, is started with the notice
     * attached. A null notice starts the screen without the extra.
     */
    public void handleUserNotice(CentralCommand.ConnectionError userNotice) {
        ActivityTracker activityTracker = ActivityTracker.getInstance();

        // The warning path logs a fresh stack trace so the caller of each notice can be seen;
        // otherwise only the notice is logged at debug level.
        if (DebugLog.isLoggable(TAG, Log.WARN)) {
            DebugLog.warn(TAG, new Throwable().fillInStackTrace(), "Account home, user notice = %s", userNotice);
        } else {
            DebugLog.debug(TAG, "Account home, user notice = %s", userNotice);
        }

        // Returns here even when the chooser is not showing, so a biometric notice never starts
        // any activity.
        if (userNotice == CentralCommand.ConnectionError.NEEDS_BIOMETRIC) {
            Activity activity = ActivityTracker.getInstance().getActiveActivity();
            if (activity instanceof ChooseAccountActivity) {
                DebugLog.debug( TAG, "requestBiometric() called!" );
                ((ChooseAccountActivity) activity).showBiometricPrompt();
            }

            return;
        }

        CommandController commandController = CommandController.getInstance();

        // Leaving the app counts as out of focus here, so no screen is started while the client is
        // on its way out.
        if (!commandController.isAppInFocus() || commandController.isLeavingApp()) {
            // A disconnect notice in this state is only logged as an error; nothing is finished.
            if (userNotice == CentralCommand.ConnectionError.USER_DISCONNECT) {
                DebugLog.error(TAG, new Throwable().fillInStackTrace(), "" +
                        "UserNotice says disconnect but we are showing out of focus or leaving");
            } else if (userNotice == CentralCommand.ConnectionError.SPICE_CHANNEL_CLOSED ||
                    userNotice == CentralCommand.ConnectionError.NETWORK_LOST) {

                DebugLog.info(TAG, new Throwable().fillInStackTrace(), "We were disconnected from the server for some reason");

                //If we've lost our host and a virtual device is currently showing, get rid of it.
                Activity activity = activityTracker.getActiveActivity();
                if (activity != null) {
                    if (activity instanceof SpiceCanvasActivity ||
                            activity instanceof FullVMLauncherActivity) {

                        // Only the canvas and the full-VM launcher are closed; any other active
                        // activity is left up.
                        activity.finish();
                    }
                }


            }

            if (DebugLog.isLoggable(TAG, Log.WARN)) {
                DebugLog.verbose(TAG, "Client is NOT in focus or is leaving (%s, %s)", "" + commandController.isAppInFocus(), "" + commandController.isLeavingApp());
            }

        } else {
            DebugLog.debug(TAG, "Client is in focus, kicking off the Home activity");

            // Show the account home activity.
            Intent intent;

            // Eng mode replaces the account chooser with the eng-mode screen and never consumes
            // devicePolicyDisconnect.
            if (DCClientApplication.isEngMode()) {
                intent = new Intent(context, EngModeActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (userNotice != null) {
                    intent.putExtra(CentralCommand.userNotice, userNotice);
                }

                activityTracker.startActivity(intent);
            } else {
                Activity curActivity = activityTracker.getActiveActivity();
                // Returning here also leaves devicePolicyDisconnect set, so it stays pending for a
                // later call.
                if (curActivity instanceof ChooseAccountActivity) {
                    return;
                }

                intent = new Intent(context, ChooseAccountActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (userNotice != null) {
                    intent.putExtra(CentralCommand.userNotice, userNotice);
                }
                // The flag is one-shot: it rides on this chooser intent and is reset so that later
                // notices do not repeat the disconnect request.
                if (devicePolicyDisconnect == true) {
                    intent.putExtra(CentralCommand.requiresDisconnectKey, true);
                    devicePolicyDisconnect = false;
                }

                activityTracker.startActivity(intent);
            }
        }
    }

    /**
     * Only deep-linked launches refresh devicePolicyDisconnect from the current account's client
     * policy; other launches keep whatever value it already had. The accountName argument is only
     * logged, and the policy lookup uses the manager's current account name.
     */
    public void launchingActivity(String accountName) {
        DebugLog.debug(TAG, "Launching activity - %s", accountName);

        AccountSession em = AceAccountManager.getInstance();
        if ( CommandController.isDeepLinked() ) {
            devicePolicyDisconnect = ClientPolicies.forAccount(em.getAccountName()).isDisconnectRequired();
        }
    }

    public void onLaunchingActivityComplete() {
        DebugLog.debug(TAG, "Launching activity complete");
    }

    /**
     * Brings the client back after a reopen. Published-apps mode always goes to the portfolio,
     * without setting systemAppsLaunchPending. Otherwise a recorded visualUpdate is required: if
     * its component is a bypass activity, the local UI is marked inactive and nothing is started;
     * otherwise the record is replayed through updateVisualState.
     */
    public void onAppReopen() {
        DebugLog.debug(TAG, "App re-open");

        AceAccountManager em = AceAccountManager.getInstance();

        if (em.isPublishedAppsMode()) {
            DebugLog.debug(TAG, "SeamlessApps mode - launching the Portfolio");
            Intent startIntent = new Intent(context, SeamlessAppsLauncherActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            ActivityTracker.getInstance().startActivity(startIntent);
            return;
        }

        // Outside published-apps mode, a reopen with no earlier display request is treated as a
        // state error and throws.
        if (visualUpdate == null) {
            throw new RuntimeException("Re-opened app but we have no visual update on record");
        }

        if (visualUpdate.componentName != null) {
            if (bypassActivities.contains(visualUpdate.componentName)) {
                DebugLog.debug(TAG, "Re-opening to bypass activity %s.", visualUpdate.componentName.toString());
                // Reports the local UI as inactive and starts nothing, leaving the bypass activity
                // as it is.
                UserExperienceEndpoint.getService().setLocalUiActive(false);

                return;
            }
        }

        updateVisualState(visualUpdate.goHome, visualUpdate.surprise, visualUpdate.componentName);
    }

    public void connectAccount(Bundle loginOptions, NotificationInfo notificationInfo) {
        DebugLog.debug(TAG, "Connect account");

        // A null notificationInfo skips reporting. Otherwise each field goes through
        // String.valueOf, so a null reference arrives as the text null rather than failing.
        if (notificationInfo != null) {
            DebugLog.debug(TAG, "Received Notification info!!!");
            // Report the clicked notification to the notifications endpoint.
            LaunchNotification launchNotification = new LaunchNotification(String.valueOf(notificationInfo.getPackageName()),
                    String.valueOf(notificationInfo.resolveTag()),
                    String.valueOf(notificationInfo.getNotificationId()),
                    String.valueOf(notificationInfo.getUniqueId()));
            DebugLog.debug(TAG, "calling onNotificationContentClicked!");
            NotificationsEndpoint
                    .getInstance()
                    .onContentClicked(launchNotification);
        }

        AceAccountManager em = AceAccountManager.getInstance();

        em.connect(loginOptions);
    }

    /**
     * Clears any held launch intent first, so an intent parked before this connection attempt is
     * never replayed. Then, only when in focus, it shows the login screen in connecting mode.
     */
    public void onConnecting() {
        DebugLog.debug(TAG, "Connecting");

        pendingIntent = null;

        //See whether we're fenced out
        CommandController commandController = CommandController.getInstance();
        if (!commandController.isAppInFocus()) {
            DebugLog.debug(TAG, "Client is NOT in focus, returning !!!!!!!!!!!!!!!!");
            return;
        }

        // Show the connecting activity.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        AceAccountManager am = AceAccountManager.getInstance();
        String accountName = am.getAccountName();
        Account account = am.findAccount(accountName);
        // Falls back to the VM token type when the current account name is not found, so the login
        // screen always receives an account type.
        String accountType = account!=null?account.type:TokenType.VM_TYPE.type ;


        intent.putExtra("connecting", true);
        intent.putExtra("accountName", accountName);
        intent.putExtra("accountType", accountType);

        ActivityTracker.getInstance().startActivity(intent);
    }

    /**
     * Replaces a showing remote canvas or full-VM launcher with the app-launch screen, and tells
     * that screen a disconnect is required.
     */
    public void showAppLaunch() {
        //There may be a currently running Activity -- either the SpiceCanvasActivity or
        //FullVMLauncherActivity.  Get rid of it.
        ActivityTracker activityTracker = ActivityTracker.getInstance();

        Activity activity = activityTracker.getActiveActivity();
        if (activity instanceof SpiceCanvasActivity ||
                activity instanceof FullVMLauncherActivity) {

            activity.finish();

        }


        // Show the app launch activity.
        Intent intent = new Intent(context, AppLaunchActivity.class);
        // If an app-launch screen is already in the task, CLEAR_TOP brings it back and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CentralCommand.requiresDisconnectKey, true);

        activityTracker.startActivity(intent);
    }

    /**
     * Starts account creation with a bundle that marks it as pending and names the account; the
     * tracker's main activity is passed as the host.
     */
    public void createPendingAccount(String pendingAccountName) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("pendingAccountCreation", true);
        bundle.putString("pendingAccountName", pendingAccountName);


        AceAccountManager am = AceAccountManager.getInstance();
        am.addAccount(bundle, ActivityTracker.getInstance().getMainActivity());

    }

    public void getAllPermissions() {
        DebugLog.debug(TAG, "getAllPermissions");
        ActivityTracker.getInstance().requestAllPermissions();
    }

    /**
     * Sends the user to the device home screen. NEW_TASK is set because the stored context need
     * not be an activity, and a device with no home activity only produces a debug log.
     */
    public void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLog.debug(TAG, "Can't go home - there doesn't seem to be one");
        }
    }

    /**
     * Starts the intent only once the state machine is in its launching state; otherwise it parks
     * the intent in pendingIntent. The intent must be explicit, because its component is read
     * without a null check. Example: a camera activity intent while the camera permission is not
     * granted is parked in bypassIntent and a permission request is raised; launchPendingBypass
     * starts it later.
     */
    public void launchIntent(Intent intent) {
        if (! UserExperienceStateMachine.getInstance().isInLaunchingState()) {
            //Hold the intent until the client is ready to launch it.
            DebugLog.debug(TAG, "Trying to launch bypass activity before the client is ready.");
            pendingIntent = intent;
            return;
        }


        // Exact class-name match, so only this one camera activity waits for the permission; every
        // other component starts straight away.
        if (intent.getComponent().getClassName().equals("mobi.lannevel.client.camera.TeltedorCameraAppActivity") &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            bypassIntent = intent;
            UserExperienceStateMachine.getInstance().requestPermissions(Manifest.permission.CAMERA);
        } else {
            ActivityTracker.getInstance().startActivity(intent);
        }
    }

    /**
     * Broadcasts the failed launch's title with event type 1 and drops any pending policy
     * disconnect; componentName is not used.
     */
    public void onLaunchFailure(ComponentName componentName, String title) {
        DebugLog.debug(TAG, "Launch Failure");

        devicePolicyDisconnect = false;
        Intent intent = new Intent(ACTION_UI_EVENT);
        intent.putExtra(UI_EVENT_TYPE, UIEVENT_TYPE_SHOW_LAUNCH_FAILURE);
        intent.putExtra(UI_EVENT_MESSAGE, title);

        context.sendBroadcast(intent);
    }

    /**
     * Starts the add-account flow with an empty options bundle, unlike createPendingAccount, which
     * marks the account as pending.
     */
    public void showAccountHome() {

        Bundle options = new Bundle();

        AceAccountManager am = AceAccountManager.getInstance();
        am.addAccount(options, ActivityTracker.getInstance().getMainActivity());
    }

    /**
     * Replays the last recorded request and throws when there is none. Unlike onAppReopen, it has
     * no published-apps or bypass shortcut, so the full updateVisualState logic runs.
     */
    public void onNotificationLaunching() {
        DebugLog.debug(TAG, "Notification launching");

        if (visualUpdate == null) {
            throw new RuntimeException("Re-opened app but we have no visual update on record");
        }

        updateVisualState(visualUpdate.goHome, visualUpdate.surprise, visualUpdate.componentName);
    }

    /**
     * options may be null, as handleUserNoticeAndOpenAccount passes it; it is handed straight to
     * startAuthentication along with connectionCallback and the main activity.
     */
    public void openAccount(Bundle options) {
        DebugLog.debug(TAG, "Open account");

        AceAccountManager am = AceAccountManager.getInstance();
        am.startAuthentication(connectionCallback, ActivityTracker.getInstance().getMainActivity(), options);
    }

    public void onOpenNewAccount() {
        DebugLog.debug(TAG, "Open new account");
    }

    /**
     * Does nothing unless launchIntent parked a camera intent. The field is cleared after
     * starting, so a second call does not start the intent again.
     */
    public void launchPendingBypass() {
        if (bypassIntent != null) {

            ActivityTracker.getInstance().startActivity(bypassIntent);

            bypassIntent = null;
        }
    }

    /**
     * The notice is handled before authentication starts, so the chooser or eng-mode screen is
     * requested first.
     */
    public void handleUserNoticeAndOpenAccount( CentralCommand.ConnectionError userNotice) {
        handleUserNotice(userNotice);
        openAccount(null);

    }


    /**
     * Forwards the action to the tracker's permission request; nothing is started here.
     */
    public void startAccountActivity(String action) {
        ActivityTracker.getInstance().requestPermission(action);
    }

    /**
     * Starts the background-location screen with the current account name as an extra.
     */
    public void showBackgroundLocation() {
        String accountName = AceAccountManager.getInstance().getAccountName();
        Intent intentStartOptions = new Intent(context, BackgroundLocationActivity.class);
        intentStartOptions.putExtra("accountName",
                accountName);
        ActivityTracker.getInstance().startActivity(intentStartOptions);
    }


    /**
     * Uses the stored context directly with NEW_TASK instead of going through the activity
     * tracker.
     */
    public void showLanding() {
        Intent startLanding = new Intent(context, LandingActivity.class);
        startLanding.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startLanding);
    }

    /**
     * Snapshot of one display request; nothing shown here changes its fields after construction.
     */
    private class VisualUpdate {
        public boolean goHome;
        public boolean surprise;
        public ComponentName componentName;

        public VisualUpdate(boolean goHome, boolean surprise, ComponentName componentName) {
            this.goHome = goHome;
            this.surprise = surprise;
            this.componentName = componentName;
        }
    }

    /**
     * Chooses the screen for a display request, in this order: finish a login screen, record the
     * request, consume the portfolio marker, then stop if fenced out. A surprise shows the canvas.
     * A home update may close the session on device policy, go to the seamless portfolio, or show
     * the full-VM launcher. Anything left over is ignored for bypass components, and otherwise the
     * canvas is shown.
     */
    public void updateVisualState(boolean goHome, boolean surprise, ComponentName componentName) {
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        AceAccountManager am = AceAccountManager.getInstance();

        boolean bypassActivity;

        Activity curActivity = activityTracker.getActiveActivity();

        // Finish LoginActivity if we're connected.
        if (curActivity instanceof LoginActivity) {
            DebugLog.debug(TAG, "Killing off the LoginActivity!");
            curActivity.finish();
        }

        // Recorded on every call, including fenced-out ones, so later replays use the newest
        // request.
        visualUpdate = new VisualUpdate(goHome, surprise, componentName);


        // The marker is consumed before the focus check, so a fenced-out call still clears it.
        boolean fromSystemAppsPortfolio = systemAppsLaunchPending;
        if (systemAppsLaunchPending) {
            systemAppsLaunchPending = false;
        }

        //See whether we're fenced out
        CommandController commandController = CommandController.getInstance();
        if (!commandController.isAppInFocus()) {
            return;
        }

        // Figure out which visual to use.
        if (surprise) {
            DebugLog.debug(TAG, "Surprise!");
            // A surprise always targets the canvas and ignores goHome and componentName.
            if (curActivity instanceof SpiceCanvasActivity) {
                DebugLog.debug(TAG, "SpiceCanvas already showing. No update required.");
            } else {
                Intent intent = new Intent(context, SpiceCanvasActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activityTracker.startActivity(intent);
            }
        } else {
            if (goHome) {
                // With the policy flag set and the canvas showing, the session close is posted to
                // that activity's UI thread and nothing else happens. If the canvas is not
                // showing, normal home handling continues and the flag stays set.
                if (devicePolicyDisconnect) {
                    DebugLog.debug(TAG, "disconnecting because device policy requires it!");
                    if (curActivity instanceof SpiceCanvasActivity) {
                        curActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommandController.getInstance().onSessionClosed();
                            }
                        });
                        return;
                    }
                }
                if (am.isPublishedAppsMode()) {
                    //If we were launched from a Portfolio view, in SeamlessMode, keep going
                    if (fromSystemAppsPortfolio) {
                        return;
                    }

                    Intent startIntent = new Intent(context, SeamlessAppsLauncherActivity.class);
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    activityTracker.startActivity(startIntent);

                    //If we were launched via a Shortcut and we get an update to Home, we're done.
                    if (CommandController.getInstance().isLaunchedFromShortcut()) {
                        DebugLog.debug(TAG, "Got Home update from a Seamless shortcut launch.  Bye!.");
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        context.startActivity(intent);
                    }

                    // In published-apps mode a home update stops here, so neither the full-VM
                    // launcher nor the canvas is started.
                    return;
                }

                // Example: outside published-apps mode, goHome true with the launcher enabled
                // starts FullVMLauncherActivity with the connection bundle and returns. With the
                // launcher disabled, the code falls through and shows the canvas, which is the
                // virtual device's own home.
                boolean enableLauncher = AceAccountManager.getInstance().isClientLauncherEnabled();

                DebugLog.debug(TAG, "Home transition. enableLauncher = " + enableLauncher);

                if (enableLauncher) {
                    if (curActivity instanceof FullVMLauncherActivity) {
                        DebugLog.debug(TAG, "FullVM Launcher already showing. No update required.");
                        return;
                    } else {
                        Intent intent = new Intent(context, FullVMLauncherActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtras(am.buildConnectionBundle());
                        activityTracker.startActivity(intent);
                        return;
                    }
                } else {
                    DebugLog.debug(TAG, "Going to virtual device's Home.");
                }
            }

            // Reached for every non-surprise request not settled above, including goHome with the
            // launcher disabled; a null componentName is never a bypass.
            bypassActivity = (componentName != null && bypassActivities.contains(componentName));

            if (bypassActivity) {
                DebugLog.debug(TAG, "Bypass activity %s showing. Ignoring it here in the UIController", componentName.toString());
                return;
            }

            if (curActivity instanceof SpiceCanvasActivity) {
                DebugLog.debug(TAG, "SpiceCanvas already showing. No update required.");
            } else {
                Intent intent = new Intent(context, SpiceCanvasActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtras(am.buildConnectionBundle());
                // A showing full-VM launcher is finished before the canvas is started, so only the
                // canvas remains of the two.
                if (curActivity instanceof FullVMLauncherActivity) {
                    curActivity.finish();
                }
                activityTracker.startActivity(intent);

            }
        }
    }

    /**
     * Goes through showFirstVirtualDisplay rather than updateVisualState, so the published-apps
     * portfolio routing and the held-intent replay apply again. Does nothing when no request has
     * been recorded.
     */
    public void refreshVisualUpdate() {
        if (visualUpdate != null) {
            //Redisplay the last recorded visual update.
            showFirstVirtualDisplay(visualUpdate.goHome, visualUpdate.surprise, visualUpdate.componentName);
        }
    }

    /**
     * Listener registered in the constructor; among its callbacks, only onItemsChanged changes
     * state, by rebuilding the bypass list.
     */
    private class ConnectionListener implements LauncherHost {
        @Override
        public void onHostStarted() {
            DebugLog.debug(TAG, "onDisconnect");
        }

        @Override
        public void onVisibilityChanged(boolean b) {

        }

        @Override
        public void onComponentChanged(ComponentName componentName, String s1) {

        }

        @Override
        public void onLayoutChanged(Rotation rotation, DisplayReport displayReport, Decorations.ExperienceUi.ExperienceStep.Decoration top, Side topSide, Decorations.ExperienceUi.ExperienceStep.Decoration bot, Side botSide, boolean transientTop, int cellPixels, ComponentName key, boolean isVisible) {

        }

        @Override
        public void onHostStopped() {
            DebugLog.debug(TAG, "onDisconnectRequest");
        }

        @Override
        public void onItemsChanged(Version version, List<String> allBypasses) {
            // Locks on the controller instance while the list is cleared and refilled.
            // ComponentName.unflattenFromString returns null for a string it cannot parse, and
            // that null is added as is. Example: com.example/.Main becomes the component
            // com.example/com.example.Main.
            synchronized(UIController.this) {
                UIController.getBypassActivities().clear();
                for (String s : allBypasses) {
                    ComponentName cn = ComponentName.unflattenFromString(s);
                    UIController.getBypassActivities().add(cn);
                }
            }
        }
    }
}
