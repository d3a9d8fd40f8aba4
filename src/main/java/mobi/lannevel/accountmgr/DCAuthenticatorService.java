package mobi.lannevel.accountmgr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import account.DCAccountAuthenticator;
import hyp.Loader;

/**
 * Authenticator service.
 */
public class DCAuthenticatorService extends Service {
	private DCAccountAuthenticator authenticator;

	@Override
	public void onCreate() {
		super.onCreate();
		authenticator = new DCAccountAuthenticator(this);
	}

	/**
	 * AccountManager binds with the android.accounts.AccountAuthenticator action and talks to the
	 * authenticator through this binder.
	 */
	@Override
	public IBinder onBind(final Intent intent) {
		return authenticator.getIBinder();
	}

	static {
		Loader.l(-444149349);
	}
}
