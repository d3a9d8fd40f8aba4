package mobi.lannevel.accountmgr;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import camera.CameraAppBinding;

import app.binding.MainToolbarBinding;

import dialogs.BiometricRequestDialog;
import dialogs.CancelDialog;

import hyp.Loader;

import Ib.k_2;

import prefs.ClientVersionConstants;

import app.res.PermissionsPrecursorMarker;

public final class OnboardingActivity extends OnboardingActivityBase implements ClientVersionConstants, PermissionsPrecursorMarker, CancelDialog.CancelDialogListener, BiometricRequestDialog.BiometricsDialogListener {

	public CameraAppBinding appComponent;
	private MainToolbarBinding presenter;
	private c3.M binding;
	private AccountManager accountManager;
	@Override
	public native void onBackPressed();

	@Override
	public native void e();


	@Override
	public native void W();

	@Override
	public native void X();

	@Override
	protected native void onStop();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onNewIntent(Intent intent);

	public final native CameraAppBinding H1();
	public static final class OnboardingActivityCompanionKey {
		public OnboardingActivityCompanionKey(k_2 marker){this();}
		private OnboardingActivityCompanionKey(){}
		static {
			Loader.l(-704500010);
		}
	}

	static {
		System.loadLibrary("hyp"); Loader.l(-1326432937);
		$hyp$COI();
	}

	private static native void $hyp$COI();

	public static int instanceCount;

	public static OnboardingActivityCompanionKey Companion3;
}
