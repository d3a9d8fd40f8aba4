/*
 * Hosts the certificate re-key flow in the shared account set-up layout. onCreate installs a
 * secondary toolbar as the action bar, then starts the set-up navigation graph at the re-key
 * screen with the account name from the launch intent. Result reporting, the help menu and the
 * view model come from AccountAuthenticatorBaseActivity.
 */
package mobi.lannevel.accountmgr;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.SecondaryToolbarBinding;
import app.res.R;

import hyp.Loader;

public final class ReKeyCertActivity extends AccountAuthenticatorBaseActivity {
	private NavController binding;

	private SecondaryToolbarBinding viewModel2;
	public static final class ReKeyCertActivityCompanionKey {
		public ReKeyCertActivityCompanionKey(DefaultConstructorMarker marker){this();}
		private ReKeyCertActivityCompanionKey(){}
		static {
			Loader.l(-1087793857);
		}
	}

	static {
		Loader.l(1871576188);
	}

	/**
	 * Shows the certificate re-key screens, starting with the one-time password entry for the
	 * account named by the "accountName" extra.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setup);
		viewModel2 = SecondaryToolbarBinding.inflate(getLayoutInflater(), findViewById(R.id.toolbar_container), true);
		// Making the toolbar the action bar puts the base class's help item and Up handling on it.
		setSupportActionBar(viewModel2.toolbar);

		NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
		binding = navHost.getNavController();
		NavGraph graph = binding.getNavInflater().inflate(R.xml.nav_account_setup);
		// The start destination is changed before setGraph, which opens that screen with
		// startArgs; a missing extra passes a null name.
		graph.setStartDestination(R.id.reKeyFragment);
		Bundle startArgs = new Bundle();
		startArgs.putString("accountName", getIntent().getStringExtra("accountName"));
		binding.setGraph(graph, startArgs);
	}

	public static int instanceCount;

	public static ReKeyCertActivityCompanionKey Companion4;
}
