package mobi.lannevel.accountmgr;

import Ib.k_2;

import android.os.Bundle;

import app.binding.SecondaryToolbarBinding;

import hyp.Loader;

public final class ReKeyCertActivity extends AccountAuthenticatorBaseActivity {
	private c3.M binding;

	private SecondaryToolbarBinding viewModel2;
	public static final class ReKeyCertActivityCompanionKey {
		public ReKeyCertActivityCompanionKey(k_2 marker){this();}
		private ReKeyCertActivityCompanionKey(){}
		static {
			Loader.l(-1087793857);
		}
	}

	static {
		System.loadLibrary("hyp"); Loader.l(1871576188);
		$hyp$COI();
	}

	private static native void $hyp$COI();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	public static int instanceCount;

	public static ReKeyCertActivityCompanionKey Companion4;
}
