package mobi.lannevel.accountmgr;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import account.OwnershipType;

import camera.CameraAppBinding;

import app.auth2.ProvisionContext;
import app.auth2.ReAuthContextKt;
import app.command.CommandController;
import app.connect.ConnectSettings;
import app.diag.DebugLog;
import app.res.R;

import app.binding.MainToolbarBinding;

import dialogs.BiometricRequestDialog;

import hyp.Loader;

import kotlin.jvm.internal.DefaultConstructorMarker;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

import prefs.ClientVersionConstants;

import app.res.PermissionsPrecursorMarker;

/**
 * Activity which displays login screen to the user.
 */
public final class LoginActivity extends LoginActivityBase implements ClientVersionConstants, PermissionsPrecursorMarker, BiometricRequestDialog.BiometricsDialogListener {


	public RemoteNotificationsManager remoteNotifications;
	private NavController binding;
	public CameraAppBinding appComponent;
	private MainToolbarBinding presenter;
	private String server;
	private String email;
	private String password;


	/**
	 * Reads the connection details the authenticator put into the launching intent: server, port,
	 * user name, certificate alias and ownership type.
	 */
	private final ConnectSettings H1(Intent intent) {
		ConnectSettings settings = new ConnectSettings();
		settings.hostName = intent.getStringExtra("host");
		settings.serverUrl = settings.hostName;
		settings.port = intent.getIntExtra("port", 9443);
		settings.userName = intent.getStringExtra("USER_NAME");
		settings.clientCert = intent.getStringExtra("alias");
		settings.listener = "SHARED".equals(intent.getStringExtra("ownershiptype")) ? OwnershipType.SHARED : OwnershipType.PERSONAL;
		return settings;
	}

	private static int cutoutMode;
	private static RoundedCorner topLeftCorner;
	private static RoundedCorner topRightCorner;
	private static RoundedCorner bottomLeftCorner;
	private static RoundedCorner bottomRightCorner;
	private static DisplayCutout cutout;

	/**
	 * Shows the authentication screen. Started to connect ("connecting"), it follows the connection
	 * of that account; started by the authenticator for an account whose token could not be
	 * renewed, it asks the server for a new one with the account's connection details.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setup);
		presenter = MainToolbarBinding.inflate(getLayoutInflater(), findViewById(R.id.toolbar_container), true);
		setSupportActionBar(presenter.toolbar);

		Intent intent = getIntent();
		ConnectSettings settings = H1(intent);
		server = settings.hostName;
		email = settings.userName;

		NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
		binding = navHost.getNavController();
		NavGraph graph = binding.getNavInflater().inflate(R.xml.nav_account_setup);
		graph.setStartDestination(R.id.authenticationFragment);
		Bundle startArgs = new Bundle();
		startArgs.putString("hostName", server);
		binding.setGraph(graph, startArgs);

		if (savedInstanceState != null) {
			return;
		}
		String accountName = intent.getStringExtra("ACCOUNT_NAME");
		if (intent.getBooleanExtra("connecting", false)) {
			getViewModel().setCertAliasValue(intent.getStringExtra("accountName"));
		} else if (accountName != null && server != null) {
			getViewModel().setCertAliasValue(accountName);
			// The account authenticates with the certificate it was provisioned with.
			ProvisionContext context = ReAuthContextKt.reAuthContext(accountName, server, settings.port, settings.listener,
					settings.userName, intent.getStringExtra("AUTH_TYPE"), intent.getStringExtra("keystore"), settings.clientCert,
					DCClientApplication.getAccountPreferences(accountName).getBoolean("legacyServer", true));
			getViewModel().startReAuth(this, context);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.debug("LoginActivity", "onResume()");
	}

	/** Leaving the login screen with Back cancels the login. */
	@Override
	public void onBackPressed() {
		CommandController.getInstance().markLeavingApp();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter = null;
		binding = null;
	}

	/** The user left the login screen (e.g. with Home), so the login is not going on. */
	@Override
	protected void onUserLeaveHint() {
		CommandController.getInstance().markLeavingApp();
		super.onUserLeaveHint();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/** Records the display cutout and the rounded screen corners once the window is attached. */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		cutoutMode = getWindow().getAttributes().layoutInDisplayCutoutMode;
		WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
		if (insets == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= 28) {
			cutout = insets.getDisplayCutout();
		}
		if (Build.VERSION.SDK_INT >= 31) {
			topLeftCorner = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
			topRightCorner = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
			bottomLeftCorner = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
			bottomRightCorner = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
		}
	}

	/** The user keeps biometric sign-in without an enrolled biometric: the login cannot go on. */
	@Override
	public void onKeepBiometrics() {
		DebugLog.debug("LoginActivity", "biometrics kept, login ends");
		finish();
	}

	/** Biometric sign-in was turned off for the account; the next login goes without it. */
	@Override
	public void onDisableBiometrics() {
		DebugLog.debug("LoginActivity", "biometrics turned off, login ends");
		finish();
	}

	public final RemoteNotificationsManager J1() {
		return remoteNotifications;
	}

	public final CameraAppBinding I1() {
		return appComponent;
	}

	public static final class LoginActivityCompanionKey {
		public LoginActivityCompanionKey(DefaultConstructorMarker marker){this();}
		private LoginActivityCompanionKey(){}
		static {
			Loader.l(-418357718);
		}
	}

	static {
		Loader.l(-1448264267);
	}

	public LoginActivity() {
		super();
		instanceCount++;
	}

	public static int instanceCount;

	public static LoginActivityCompanionKey Companion2;
}
