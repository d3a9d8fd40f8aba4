package mobi.lannevel.accountmgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.RoundedCorner;

import camera.CameraAppBinding;

import app.connect.ConnectSettings;

import app.binding.MainToolbarBinding;

import dialogs.BiometricRequestDialog;

import hyp.Loader;

import Ib.k_2;

import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

import prefs.ClientVersionConstants;

import app.res.PermissionsPrecursorMarker;

/**
 * Activity which displays login screen to the user.
 */
public final class LoginActivity extends LoginActivityBase implements ClientVersionConstants, PermissionsPrecursorMarker, BiometricRequestDialog.BiometricsDialogListener {


	public RemoteNotificationsManager remoteNotifications;
	private c3.M binding;
	public CameraAppBinding appComponent;
	private MainToolbarBinding presenter;
	private String server;
	private String email;
	private String password;


	private final native ConnectSettings H1(Intent intent);

	private static int cutoutMode;
	private static RoundedCorner topLeftCorner;
	private static RoundedCorner topRightCorner;
	private static RoundedCorner bottomLeftCorner;
	private static RoundedCorner bottomRightCorner;
	private static DisplayCutout cutout;
	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	public native void onResume();

	@Override
	public native void onBackPressed();

	@Override
	protected native void onDestroy();

	@Override
	protected native void onUserLeaveHint();

	@Override
	public native boolean onCreateOptionsMenu(Menu menu);

	@Override
	public native boolean onOptionsItemSelected(MenuItem item);

	@Override
	public native void onAttachedToWindow();
	@Override
	public native void W();

	@Override
	public native void X();
	public final native RemoteNotificationsManager J1();

	public final native CameraAppBinding I1();

	public static final class LoginActivityCompanionKey {
		public LoginActivityCompanionKey(k_2 marker){this();}
		private LoginActivityCompanionKey(){}
		static {
			Loader.l(-418357718);
		}
	}

	static {
		System.loadLibrary("hyp"); Loader.l(-1448264267);
		$hyp$COI();
	}

	private static native Object[] $hyp$B28f52432();

	private static native void $hyp$COI();

	private static native void $hyp$E28f52432(Object instance, Object state);

	// The native state is fetched before the superclass constructor runs.
	public LoginActivity(){this($hyp$B28f52432());
	}

	private LoginActivity(Object[] state){super();$hyp$E28f52432(this,state);
	}

	public static int instanceCount;

	public static LoginActivityCompanionKey Companion2;
}
