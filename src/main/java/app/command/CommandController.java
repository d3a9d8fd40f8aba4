/*
 * Turns the app's entry points (first start, reopen, shortcuts, deep links, notifications and
 * account picks) into calls on two state machines: a launch machine it owns and the shared
 * user-experience machine. Focus and connection callbacks update a set of session flags, and the
 * entry methods read those flags to choose between a fresh start, a reopen and the account
 * chooser. initialize must run exactly once before getInstance; a second call throws. When the
 * connection manager reports a disconnect, the handler either retries with a shared, capped
 * counter or ends the session.
 */
package app.command;

import app.diag.DebugLog;

import auth.result.AccountEvent;
import auth.result.ObservableController;

import account.AceAccountManager;
import account.AccountClient;
import account.AccountSession;

import app.auth2.DateUtilsKt;
import app.cache.IconCacheDatabase;
import app.launchstate.StartAndLaunchStateMachine;
import app.navigation.contract.NotificationInfo;
import app.network.ConnectionListener;
import app.network.ConnectionManager;
import app.state.NotRunningState;
import app.state.UserExperienceStateMachine;

import activity.ActivityGroupMonitor;
import activity.ClientAppFocusMonitor;

import notification.LaunchNotification;

import app.di.ServiceLocator;

import credentials.ClientCertConfig;

import prefs.ClientVersionConstants;

import app.intent.CentralCommand.ConnectionError;
import app.intent.CentralCommand.LaunchSource;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Date;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;

public final class CommandController
{
	private static final String TAG = "CommandController";
	/**
	 * Launch machine owned by this controller; the launch methods below end in one of its
	 * startAndLaunch overloads, and the disconnect paths end in cancel.
	 */
	private final StartAndLaunchStateMachine state;

	/**
	 * Resolved from the service locator when the instance is built and used only through
	 * reportEvent.
	 */
	private ObservableController events = ServiceLocator.get(ObservableController.class);

	/**
	 * Stored by initialize before the instance is built; used for the account client and the icon
	 * cache lookup.
	 */
	private static Context appContext;
	private static CommandController instance = null;

	/**
	 * Set true only by launchAccountWithActivity; startAccount, startSession and resetSessionFlags
	 * clear it.
	 */
	private boolean launchedFromShortcut = false;
	/**
	 * Static so callers can query it without the instance; set by handleDeepLink and cleared only
	 * by clearDeepLink.
	 */
	private static boolean deepLinked = false;
	/**
	 * Set by handleDisconnect when no accounts remain; cleared only by clearAccountsEmpty.
	 */
	private static boolean accountsEmpty = false;
	private final ConnectionHandler connectionListener = new ConnectionHandler();

	private static String accountName;

	/**
	 * Lets startAccount tell the first start from a reopen; any session start clears it and
	 * restartController sets it again.
	 */
	private boolean firstTimeStarted = true;
	/**
	 * Consumed by the first resumeLaunch or handleBack; only restartController re-arms it.
	 */
	private boolean startPending = true;
	/**
	 * Volatile because the focus listener writes it and isAppInFocus may read it from other
	 * threads.
	 */
	private volatile boolean appInFocus = false;
	/**
	 * Set each time the activity group becomes active; read by reenterAccountHome and consumed by
	 * handleBack.
	 */
	private boolean resumePending = false;
	/**
	 * True when focus returned while the user-experience machine was in its notification state;
	 * startAccount reads and clears it to skip the plain-reopen shortcut.
	 */
	private boolean backgroundedFromFocus = false;
	private volatile boolean leavingApp = false;
	/**
	 * Retry count for onDisconnected; both retry branches stop at 12, and onReset and the final
	 * disconnect branch set it back to 0.
	 */
	private int reconnectAttempts = 0;
	/**
	 * Set true by the connection callbacks and cleared by resetSessionFlags.
	 */
	private boolean sessionReady = false;

	/**
	 * Synchronized so that two concurrent first calls cannot both build an instance; any call
	 * after the first throws instead of replacing the singleton.
	 */
	public synchronized static void initialize(Context c)
	{
		DebugLog.debug(TAG, "initializing");
		if (instance == null)
		{
			CommandController.appContext = c;
			instance = new CommandController();
		}
		else
		{
			String reason = "Attempt to initialize Command Controller multiple times";
			throw new RuntimeException(reason);
		}
	}

	/**
	 * The focusListener field initializer runs before this body, despite its later position in the
	 * class, so it is non-null when registered. The constructor throws when no focus monitor is
	 * available.
	 */
	private CommandController()
	{
		DebugLog.debug(TAG, "Constructing");
		state = new StartAndLaunchStateMachine();
		ConnectionManager.getInstance().addListener(connectionListener);
		ActivityGroupMonitor focusMonitor;
		focusMonitor = ClientAppFocusMonitor.getInstance();
		if (focusMonitor == null)
		{
			String reason = "The client app focus monitor is not available";
			throw new RuntimeException(reason);
		}
		focusMonitor.addGroupListener(focusListener);
	}

	/**
	 * Clears the per-session flags before a deep-link or named-account launch. Setting
	 * firstTimeStarted to false makes a later startAccount treat the start as a reopen;
	 * startPending and appInFocus are left unchanged.
	 */
	private void resetSessionFlags()
	{
		launchedFromShortcut = false;
		firstTimeStarted = false;
		resumePending = false;
		backgroundedFromFocus = false;
		leavingApp = false;
		reconnectAttempts = 0;
		sessionReady = false;
	}

	public static boolean isAccountsEmpty()
	{
		return accountsEmpty;
	}

	public static boolean isDeepLinked()
	{
		return deepLinked;
	}

	/**
	 * Returns false for a null or unknown name. When no account is selected yet, it selects this
	 * one and returns setAccount2's result. When an account is already selected, it returns true
	 * without switching, so asking for existing account B while A is current yields true and A
	 * stays current.
	 */
	private boolean isAccountValid(String accountName)
	{
		boolean valid = false;
		if (accountName != null)
		{
			AceAccountManager account = AceAccountManager.getInstance();
			if (!account.hasAccount(accountName)) {
				DebugLog.warn(TAG, "Account '%s' does not exist", accountName);
				valid = false;
			} else if (account.getAccountName() == null) {
				valid = account.setAccount2(accountName);
				if (!valid) {
					DebugLog.warn(TAG, "Invalid account '%s'", accountName);
				}
			} else {
				valid = true;
			}
		}
		return valid;
	}

	public static void setAccountName(String accountName)
	{
		CommandController.accountName = accountName;
	}

	/**
	 * Clears the focus-related flags before handing off to the launch machine;
	 * launchedFromShortcut is cleared only after the call returns.
	 */
	private void startSession(String accountName, LaunchNotification notification)
	{
		firstTimeStarted = false;
		leavingApp = false;
		resumePending = false;
		backgroundedFromFocus = false;

		state.startAndLaunch(accountName, notification);
		launchedFromShortcut = false;
	}

	/**
	 * Reads the per-account settings, falling back to the literal defaults when a key is missing,
	 * then clears the recorded start-request time before asking the account client to start the
	 * virtual device.
	 */
	private void configureServer(String accountName)
	{
		String severhost;
		SharedPreferences prefs = DCClientApplication.getAccountPreferences(accountName);
		severhost = prefs.getString("serverhost", "server.example.com");
		// Integer.parseInt throws NumberFormatException if the stored port is not numeric, so a
		// bad preference aborts the start.
		int port = Integer.parseInt(prefs.getString("port", "443"));
		String keystore = prefs.getString("keystore", ClientVersionConstants.clientVersionName);
		String clientCert = prefs.getString("clientCert", "dcclient");

		ClientCertConfig certSpec = new ClientCertConfig(keystore, clientCert);
		AccountClient client = AccountClient.fromContext(appContext);

		client.clearVdStartRequestTime();
		client.startVirtualDevice(appContext, severhost, port, certSpec);
	}



	public static void clearDeepLink()
	{
		deepLinked = false;
	}

	public static void clearAccountsEmpty()
	{
		accountsEmpty = false;
	}

	/**
	 * Publishes only while reporting is enabled; otherwise the event is dropped.
	 */
	private void reportEvent(AccountEvent event) {
		if( DCClientApplication.isReportingEnabled()) {
			events.publishResult(event);
		}
	}

	/**
	 * Reads the singleton without locking and throws until initialize has run.
	 */
	public static CommandController getInstance()
	{
		CommandController controller = CommandController.instance;
		if (controller == null)
		{
			String reason = "Command Controller isn't initialized yet";
			throw new RuntimeException(reason);
		}
		return controller;
	}



	/**
	 * Reports the simple class name of the launch machine's current state object.
	 */
	public String getStateName()
	{
		StartAndLaunchStateMachine m = state;
		if (m != null)
		{
			return m.getState().getClass().getSimpleName();
		}
		else
			return "initial";
	}

	public void stopStateMachine()
	{
		UserExperienceStateMachine stateMachine = UserExperienceStateMachine.getInstance();
		stateMachine.clientHome();
	}

	public boolean isAppInFocus()
	{ return this.appInFocus; }

	public boolean isLaunchedFromShortcut()
	{
		DebugLog.debug(TAG, "mIsLaunchedFromShortcut = " + launchedFromShortcut);
		return launchedFromShortcut;
	}

	public boolean isLeavingApp()
	{ return this.leavingApp; }


	public void forwardEvent(LaunchSource source, String profile)
	{
		UserExperienceStateMachine stateMachine = UserExperienceStateMachine.getInstance();
		stateMachine.launch(source, profile);
	}

	/**
	 * With this flag set, handleDisconnect also cancels the launch machine, and a user disconnect
	 * in onDisconnected goes through the full disconnect path instead of being treated as
	 * complete.
	 */
	public void markLeavingApp()
	{
		leavingApp = true;
		DebugLog.verbose(TAG, new Throwable().fillInStackTrace(), "Leaving app as login was canceled?");
	}

	public void clearBackgrounded()
	{
		backgroundedFromFocus = false;
	}

	/**
	 * Moves the user-experience machine to idle before switching accounts. openAccount runs even
	 * if the selection fails; the failure is only logged.
	 */
	public void selectAccount(String accountName)
	{
		UserExperienceStateMachine.getInstance().enterIdle();
		DebugLog.debug(TAG, "Selecting account '%s'", accountName);
		boolean result = AceAccountManager.getInstance().setAccount2(accountName);
		if (!result) {
			DebugLog.error(TAG, "failed to setAccount() for accountName = " + accountName);
		}
		UserExperienceStateMachine.getInstance().openAccount(null);
	}

	/**
	 * Unlike isAccountValid, this always calls setAccount2. On success, openAccount checks again
	 * that the account exists and then launches it.
	 */
	public void selectAccountIfValid(String accountName)
	{
		if (accountName != null)
		{
			AceAccountManager account = AceAccountManager.getInstance();

			boolean valid = account.setAccount2(accountName);

			if (valid) {
				openAccount(accountName);
			} else {
				DebugLog.debug(TAG, "Invalid account '%s'", accountName);
			}
		} else {
			DebugLog.debug(TAG, "No account name provided");
		}
	}

	public void cancelPermissions()
	{
		UserExperienceStateMachine.getInstance().openNewAccount();
	}

	public void onPermissionRequestResult(String permissionType, boolean granted)
	{
		DebugLog.debug(TAG, "permissionRequestResult: %s, %b", permissionType, granted);
		UserExperienceStateMachine.getInstance().notifyPermissionsUpdated(permissionType, granted);
	}

	public void onPermissionsDone()
	{
		DebugLog.debug(TAG, "permissionsDone");
		UserExperienceStateMachine.getInstance().permissionsDone();
	}


	/**
	 * Continues only when the app was backgrounded from the notification state (a state mismatch
	 * there is only logged) or when a resume is pending and the machine is launching. For example,
	 * resumePending true in the launching state leads to startAccount; resumePending false returns
	 * early. Multi-account mode is passed as reopen, so that mode always reaches the chooser
	 * unless the reopen shortcut fires first.
	 */
	public void reenterAccountHome()
	{
		DebugLog.debug(TAG, "reenterAccountHomeActivity");

		if (backgroundedFromFocus)
		{
			if (!UserExperienceStateMachine.getInstance().isInNotificationState()) {
				DebugLog.error(TAG, "UserExperienceStateMachine is not in the expected AccountHome state "
						+ "after app disconnected from virtual device while out of focus");
			}
		}
		else if (!resumePending || !UserExperienceStateMachine.getInstance().isInLaunchingState())
		{
			return;
		}
		leavingApp = false;
		startAccount(DCClientApplication.isMultiAccountMode());
	}

	public void selectAccountName(String accountName)
	{
		setAccountName(accountName);
	}

	public void handleAccountChange(String accountName)
	{
		UserExperienceStateMachine stateMachine = UserExperienceStateMachine.getInstance();
		stateMachine.requestPermissions(accountName);
	}

	/**
	 * Returns both machines to their starting points and re-arms both flags, so the next
	 * resumeLaunch runs startAccount again as a first start.
	 */
	public void restartController()
	{
		state.returnToIdle();
		UserExperienceStateMachine stateMachine = UserExperienceStateMachine.getInstance();
		stateMachine.resetToInitial();
		firstTimeStarted = true;
		startPending = true;
	}


	/**
	 * Compares by identity against the NotRunningState singleton; in any other state the resume is
	 * only logged.
	 */
	public void resumeAccount(String label) {
		if (UserExperienceStateMachine.getInstance().getState() == NotRunningState.getInstance()) {
			UserExperienceStateMachine.getInstance().resumeOpenAccount(label);
		}
		else
		{
			DebugLog.debug(TAG, "We're at trying to resume an account, but not in NotRunningState...");
		}
	}

	public void showBackgroundLocationExplanation() {
		DebugLog.debug(TAG, "Showing background location explanation screen!!!");
		UserExperienceStateMachine.getInstance().showBgLocationExplanation();
	}

	/**
	 * Chooses the next screen. With no accounts and reopen false, it shows the landing screen. A
	 * non-first start that was not backgrounded becomes appReopen. With reopen true or more than
	 * one account, it shows the chooser. With a single account it opens that account directly,
	 * unless its certificate warning applies.
	 */
	public void startAccount(boolean reopen)
	{
		AccountSession acctMan = AceAccountManager.getInstance();
		this.launchedFromShortcut = false;
		int nAccounts = acctMan.getAccountCount();
		DebugLog.debug(TAG, "How many accounts? Oh, %d", nAccounts);
		if (nAccounts == 0 && !reopen)
		{
			UserExperienceStateMachine.getInstance().showLanding();
			return;
		}
		DebugLog.debug(TAG, "mFirstTimeStarted = " + firstTimeStarted);

		if (!firstTimeStarted)
		{
			// The backgrounded flag is cleared here on both branches, so it affects only one call.
			boolean wasBackgrounded = backgroundedFromFocus;
			backgroundedFromFocus = false;
			if (!wasBackgrounded)
			{
				UserExperienceStateMachine.getInstance().appReopen();
				return;
			}
		}
		firstTimeStarted = false;
		DebugLog.debug(TAG, "Start not a re-open.  Continuing");
		if (reopen)
		{
			UserExperienceStateMachine.getInstance().chooseAccount();
			return;
		}
		if (nAccounts > 1)
		{
			UserExperienceStateMachine.getInstance().chooseAccount();
		}
		else
		{
			String theOneTrueAccountName = AceAccountManager.getInstance().getAccountNameAt(0);
			if (theOneTrueAccountName != null)
			{
				SharedPreferences prefs = DCClientApplication.getAccountPreferences(theOneTrueAccountName);
				String certExpires = prefs.getString("clientCertExpires", null);
				if (certExpires != null)
				{
					// Let the user pick the account when the client certificate is about to expire
					Date certExpireDate = DateUtilsKt.parseIsoDate(certExpires);
					// Example: a certificate with 10 days left and the default threshold of 21
					// sends the user to the chooser, while 30 days left falls through to a direct
					// open. An unparseable date gives null and also falls through.
					if (certExpireDate != null && (DateUtilsKt.daysFromNow(certExpireDate) <= prefs.getInt("cert-expired-warning-days", 21)))
					{
						UserExperienceStateMachine.getInstance().chooseAccount();
						return;
					}
				}
			}
			// A failed selection is only logged; configureServer then uses whatever account is
			// current.
			if (!AceAccountManager.getInstance().setAccount2(theOneTrueAccountName))
			{
				DebugLog.error(TAG, "couldn't set the Account for theOneTrueAccountName = " + theOneTrueAccountName);
			}
			DebugLog.debug(TAG, "And getAccountName() reads %s", AceAccountManager.getInstance().getAccountName());
			configureServer(AceAccountManager.getInstance().getAccountName());
			// Marks the account inactive before the user-experience machine opens it;
			// launchAccount does the same before its session start.
			AceAccountManager.getInstance().setActive(false);
			UserExperienceStateMachine.getInstance().openAccount(null);
		}
	}

	/**
	 * The "debug_prefs" name is accepted even without a stored account. Flags are reset before
	 * launch, and the fixed second argument selects the startAndLaunch overload used for deep
	 * links.
	 */
	public void openAccount(String accountName) {
		if (accountName != null) {
			AceAccountManager account = AceAccountManager.getInstance();
			if ((account.hasAccount(accountName)) ||
					(accountName.equals("debug_prefs"))) {
				this.resetSessionFlags();
				state.startAndLaunch( accountName, "isDeepLinkLaunch" );
			} else {
				DebugLog.debug(TAG, "Account '%s' does not exist", accountName );
			}
		}
	}

	/**
	 * Sets deepLinked before any checks, so even a rejected link leaves it true. Host, path and
	 * all four query parameters must match or be non-empty, and the account must be selectable.
	 * Only then are the parameters bundled and launched, and only then is true returned.
	 */
	public boolean handleDeepLink(Intent intent) {
		deepLinked = true;
		boolean valid = false;
		Uri link = intent.getData();
		if(link != null) {
			if ("client.vendor.example".equals(link.getHost())) {
				if ("/applaunch".equals(link.getPath())) {
					String account = link.getQueryParameter("account");
					String userName = link.getQueryParameter("username");
					String password = link.getQueryParameter("password");
					String activityName = link.getQueryParameter("activity");
					if (!(TextUtils.isEmpty(account) ||
							TextUtils.isEmpty(userName) ||
							TextUtils.isEmpty(password) ||
							TextUtils.isEmpty(activityName))) {
						AceAccountManager acctMan = AceAccountManager.getInstance();
						if(acctMan.setAccount2(account)) {
							this.resetSessionFlags();
							Bundle params = new Bundle();
							params.putString("accountName", account);
							params.putString("userName", userName);
							params.putString("password", password);
							params.putString("activityName", activityName);
							boolean isShared = acctMan.isSharedAccountName(account);
							params.putBoolean("isShared", isShared);
							valid = true;
							state.startAndLaunch(account, activityName, params);
						} else {
							DebugLog.error(TAG, "deep link: Account '%s' does not exist", account );
						}
					} else {
						DebugLog.error(TAG, "deep link: missing parameter(s)" );
					}
				} else {
					DebugLog.error(TAG, "deep link: bad path - %s", link.getPath());
				}
			} else {
				DebugLog.error(TAG, "deep link: bad host");
			}
		}
		return valid;
	}



	/**
	 * Starts a session only for a non-null intent and an account that isAccountValid accepts. The
	 * notification keeps the original tag when present, otherwise the plain tag.
	 */
	public boolean handleNotification(String accountName, Intent intent) {
		boolean started = false;
		if( (intent != null) && (isAccountValid(accountName)) )
		{
			String packageName = intent.getStringExtra("PackageName");
			String originalTag = intent.getStringExtra("OriginalTag");
			String tagID = intent.getStringExtra("Tag");
			String notificationID = "";
			if(intent.hasExtra("NotificationId")) {
				String notificationIDstr = intent.getStringExtra("NotificationId");
				// getIntExtra returns the default 0 when the extra is stored as a string, so the
				// string branch takes priority. An int extra of 42 becomes "42", while an int 0 is
				// treated as absent and leaves the id empty.
				int notificationIDint = intent.getIntExtra("NotificationId", 0);
				if (notificationIDstr != null) {
					DebugLog.debug(TAG, "alex - processing NotificationId as String");
					notificationID = notificationIDstr;
				} else if (notificationIDint != 0) {
					DebugLog.debug(TAG, "alex - processing NotificationId as int");
					notificationID = "" + notificationIDint;
				}
			}
			String UNID = intent.getStringExtra("UNID");

			LaunchNotification notification = new LaunchNotification(
					packageName, (originalTag != null) ? originalTag : tagID, notificationID, UNID);
			startSession( accountName, notification );
			started = true;
		}

		return started;
	}

	/**
	 * Returns false without side effects when the account is rejected; otherwise it starts a
	 * session with no notification.
	 */
	public boolean launchAccount(String accountName)
	{
		if( !isAccountValid(accountName) )
			return false;

		LaunchNotification params = LaunchNotification.NONE;
		AceAccountManager account = AceAccountManager.getInstance();
		account.setActive(false);
		startSession( accountName, params );
		return true;
	}

	/**
	 * Return codes: 0 for a successful launch and also when either argument is null (nothing is
	 * launched then), 1 for an unknown or unselectable account, and 2 when the icon cache lacks
	 * the activity. A null cache skips the check. An already selected account is not switched, as
	 * in isAccountValid.
	 */
	public int launchAccountWithActivity(String accountName, String activityName)
	{
		int returnCode = 0;

		if( (accountName != null) && (activityName != null) )
		{
			boolean success = true;
			AceAccountManager account = AceAccountManager.getInstance();

			if ((account.hasAccount(accountName)) ||
					(accountName.equals("debug_prefs")))
			{
				if(account.getAccountName() == null) {
					success = account.setAccount2(accountName);
					if (!success) {
						DebugLog.debug(TAG, "Invalid account '%s'", accountName);
						success = false;
						returnCode = 1;
					}
				}
			} else {
				DebugLog.debug(TAG, "Account '%s' does not exist", accountName );
				success = false;
				returnCode = 1;
			}

			if(success) {
				IconCacheDatabase icDb = IconCacheDatabase.getInstance( appContext );
				if( (icDb != null) && (!icDb.hasAppItem(accountName, activityName)) ) {
					success = false;
					returnCode = 2;
				}
			}

			if(success) {
				// Marks the launch as shortcut-driven and clears the focus flags, so later focus
				// handling starts from a clean session.
				this.launchedFromShortcut = true;
				this.firstTimeStarted = false;
				this.resumePending = false;
				this.backgroundedFromFocus = false;
				this.leavingApp = false;

				state.startAndLaunch( accountName, activityName );
			}
		}

		return returnCode;
	}



	public boolean arePermissionsNeeded() {
		DebugLog.verbose(TAG, "arePermissionsNeeded");
		return UserExperienceStateMachine.getInstance().isInActiveState();
	}

	public boolean isSessionReady()
	{ return this.sessionReady; }

	public void stopUserExperience() {
		UserExperienceEndpoint.fromApplication().stop();
	}

	/**
	 * With no accounts left, only accountsEmpty is set, plus a cancel when the user was leaving.
	 * Otherwise a user disconnect is reported, and both machines are cancelled with the failure.
	 */
	public void handleDisconnect(ConnectionError failure) {
		backgroundedFromFocus = false;
		if(leavingApp) {
			state.cancel();
		}
		if (AceAccountManager.getInstance().getAccountCount() == 0) {
			accountsEmpty = true;
		} else {
			if (failure == ConnectionError.USER_DISCONNECT) {
				reportEvent(AccountEvent.UserDisconnect.INSTANCE);
			}
			UserExperienceStateMachine.getInstance().cancel(failure);
			state.cancel();
		}
	}

	public void onForeground() {
		reportEvent(AccountEvent.Success.INSTANCE);
		UserExperienceStateMachine.getInstance().connect();
	}

	public void notifyAccount(String label) {
		UserExperienceStateMachine.getInstance().finishAccountCreation(label);
	}
	public void restoreState(Bundle extras, NotificationInfo notificationInfo) {
		UserExperienceStateMachine.getInstance().connectAccount(extras, notificationInfo);
	}

	/**
	 * The first back press only consumes startPending and returns false. Later, a pending resume
	 * turns into appReopen and returns true. For example, after a start, focus loss and focus
	 * regain, resumePending is true, so back returns true once and then false.
	 */
	public boolean handleBack() {
		if (startPending) {
			startPending = false;
			resumePending = false;
			backgroundedFromFocus = false;
			return false;
		} else if (resumePending) {
			resumePending = false;
			leavingApp = false;
			UserExperienceStateMachine.getInstance().appReopen();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Called when the account chooser starts. The first start of the process runs startAccount;
	 * a later start resumes the account the user left, when there is one to resume.
	 */
	public void resumeLaunch()
	{
		// Cleared before startAccount, so every later call goes to reenterAccountHome until
		// restartController re-arms it.
		if (startPending)
		{
			startPending = false;
			startAccount(false);
		}
		else
		{
			reenterAccountHome();
		}
	}

	public void pauseSession() {
		UserExperienceStateMachine.getInstance().readyToShowVisual();
	}
	public void resumeSession() {
		UserExperienceStateMachine.getInstance().createAccount();
	}

	public void disconnectUser() {
		disconnect(ConnectionError.USER_DISCONNECT);
	}

	/**
	 * Cancels the launch machine first and reports a user disconnect whatever failure is passed,
	 * then hands the failure to the user-experience machine.
	 */
	public void disconnect(ConnectionError failure) {
		state.cancel();
		leavingApp = false;
		reportEvent(AccountEvent.UserDisconnect.INSTANCE);
		UserExperienceStateMachine.getInstance().cancel(failure);
	}

	public void onSessionClosed() {
		reportEvent(AccountEvent.UserDisconnect.INSTANCE);
		UserExperienceStateMachine.getInstance().disconnectAndExit();
	}

	public void onLaunchComplete() {
		UserExperienceStateMachine.getInstance().displayMatchReconfigured();
	}
	public void denyBackgroundLocation() {
		DebugLog.debug(TAG, "denyBackgroundLocation");
		UserExperienceStateMachine.getInstance().doneConfiguringBgLocation();
	}


	/**
	 * Listener registered in the constructor. Losing focus only clears appInFocus; regaining it
	 * arms resumePending and records whether the user-experience machine was showing the
	 * notification state.
	 */
	private final ActivityGroupMonitor.GroupListener focusListener = new ActivityGroupMonitor.GroupListener() {
		@Override
		public void onInactive()
		{
			appInFocus = false;
			DebugLog.verbose(TAG, new Throwable().fillInStackTrace(), "Lost focus? Leaving app");
		}
		@Override
		public void onActive()
		{
			appInFocus = true;
			resumePending = true;
			backgroundedFromFocus = UserExperienceStateMachine.getInstance().isInNotificationState();
		}
	};

	/**
	 * Listener for connection manager events. A reset means the connection succeeded: it clears
	 * the retry count and marks the session ready.
	 */
	private class ConnectionHandler implements ConnectionListener
	{
		@Override
		public void onReset()
		{
			UserExperienceStateMachine.getInstance().connectSuccess();
			if(DCClientApplication.isReportingEnabled()) {
				pauseSession();
			}
			reconnectAttempts = 0;
			sessionReady = true;
		}

		@Override
		public void onDisconnected(final ConnectionError failure, boolean clearMessageChannel)
		{
			AceAccountManager target = AceAccountManager.getInstance();
			// A shared current account always invalidates the auth token, whatever the caller
			// passed.
			boolean clearMsgChannel = (target.isCurrentAccountShared()) ? true : clearMessageChannel;

			DebugLog.verbose(TAG, "onDisconnect() userNotice %s", (failure == null) ? "null" : failure.toString());
			if (clearMsgChannel)
			{
				DebugLog.debug(TAG, "Invalidating auth token for current account!");
				target.invalidateAuthToken();
			}

			// Authentication and spice failures are retried up to 12 times unless in multi-account mode
			if ((failure == ConnectionError.AUTHENTICATION_ERROR ||
					failure == ConnectionError.AUTHENTICATION_EXPIRED ||
					failure == ConnectionError.SPICE_CONNECT_FAILURE) &&
					!DCClientApplication.isMultiAccountMode() && reconnectAttempts < 12) {
				// The counter is shared with the network branch below. For example, 5
				// authentication retries followed by network losses leave 7 reconnects before the
				// final branch runs.
				reconnectAttempts++;
				UserExperienceStateMachine.getInstance().reauthenticate();
			} else if ((failure == ConnectionError.NETWORK_LOST) &&
					(reconnectAttempts < 12) && (ConnectionManager.getInstance().getNetworkMonitor().hasActiveNetwork2()) ) {
				// Network retries also require an active network; without one, the loss goes
				// straight to the final branch.
				reconnectAttempts++;
				UserExperienceStateMachine.getInstance().reconnect(failure);
			} else {
				// A user disconnect while not leaving the app is treated as complete. Every other
				// case passes the failure to the user-experience machine. Both paths reset the
				// count and set sessionReady.
				if((failure == ConnectionError.USER_DISCONNECT) && (!leavingApp)) {
					DebugLog.debug(TAG, "User initiated disconnect completed.");
					reconnectAttempts = 0;
					sessionReady = true;
				} else {
					UserExperienceStateMachine.getInstance().disconnect(failure);
					reconnectAttempts = 0;
					sessionReady = true;
				}
			}
		}
	}
}
