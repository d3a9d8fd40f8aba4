package mobi.lannevel.accountmgr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import hyp.Loader;

/**
 * Authenticator service.
 */
public class DCAuthenticatorService extends Service {
	@Override
	public native IBinder onBind(final Intent intent);

	static {
		System.loadLibrary("hyp"); Loader.l(-444149349);
	}
}
