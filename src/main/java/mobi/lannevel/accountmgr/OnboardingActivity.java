package mobi.lannevel.accountmgr;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import camera.CameraAppBinding;

import app.binding.MainToolbarBinding;
import app.diag.DebugLog;
import app.res.R;

import dialogs.BiometricRequestDialog;
import dialogs.CancelDialog;

import hyp.Loader;

import kotlin.jvm.internal.DefaultConstructorMarker;

import prefs.ClientVersionConstants;

import app.res.PermissionsPrecursorMarker;

public final class OnboardingActivity extends OnboardingActivityBase implements ClientVersionConstants, PermissionsPrecursorMarker, CancelDialog.CancelDialogListener, BiometricRequestDialog.BiometricsDialogListener {

	public CameraAppBinding appComponent;
	private MainToolbarBinding presenter;
	private NavController binding;
	private AccountManager accountManager;
	/**
	 * On the first screen Back asks whether to cancel the account set-up; on any other screen it
	 * goes back one screen.
	 */
	@Override
	public void onBackPressed() {
		NavDestination current = binding == null ? null : binding.getCurrentDestination();
		if (current != null && current.getId() == binding.getGraph().getStartDestinationId()) {
			CancelDialog.Companion.newInstance().showDialog(getSupportFragmentManager());
			return;
		}
		super.onBackPressed();
	}

	/** The user confirmed cancelling the set-up: the account is not created. */
	@Override
	public void onCancelConfirmed() {
		DebugLog.debug("OnboardingActivity", "account setup canceled");
		finish();
	}

	/** The user keeps biometric sign-in without an enrolled biometric: the set-up cannot go on. */
	@Override
	public void onKeepBiometrics() {
		DebugLog.debug("OnboardingActivity", "biometrics kept, setup ends");
		finish();
	}

	/** Biometric sign-in was turned off for the account; the set-up ends here. */
	@Override
	public void onDisableBiometrics() {
		DebugLog.debug("OnboardingActivity", "biometrics turned off, setup ends");
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		DebugLog.debug("OnboardingActivity", "onStop()");
	}

	/**
	 * Shows the set-up screens: the pending account's last step when the authenticator asks to
	 * finish a pending account, the account name step for a provisioning link that names the server
	 * and one-time password, or else the start page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setup);
		presenter = MainToolbarBinding.inflate(getLayoutInflater(), findViewById(R.id.toolbar_container), true);
		setSupportActionBar(presenter.toolbar);
		accountManager = AccountManager.get(this);

		NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
		binding = navHost.getNavController();
		NavGraph graph = binding.getNavInflater().inflate(R.xml.nav_account_setup);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("PENDING", false)) {
			graph.setStartDestination(R.id.pendingCredentialsFragment);
		} else if (savedInstanceState == null && isProvisioningLink(intent)) {
			setSilentMode(true);
			handleDeepLink(intent, false);
			// A link without the server and one-time password is only logged: the start page shows.
			if (isProvisioningStarted()) {
				graph.setStartDestination(R.id.manualProvisionFragment);
			}
		}
		binding.setGraph(graph, null);
	}

	/** A provisioning link opened while the set-up runs starts over at the account name step. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (isProvisioningLink(intent)) {
			setSilentMode(true);
			handleDeepLink(intent, false);
			if (isProvisioningStarted()) {
				binding.navigate(R.id.manualProvisionFragment);
			}
		}
	}

	private static boolean isProvisioningLink(Intent intent) {
		return Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
	}

	public final CameraAppBinding H1() {
		return appComponent;
	}

	public static final class OnboardingActivityCompanionKey {
		public OnboardingActivityCompanionKey(DefaultConstructorMarker marker){this();}
		private OnboardingActivityCompanionKey(){}
		static {
			Loader.l(-704500010);
		}
	}

	static {
		Loader.l(-1326432937);
	}

	public OnboardingActivity() {
		super();
		instanceCount++;
	}

	public static int instanceCount;

	public static OnboardingActivityCompanionKey Companion3;
}
