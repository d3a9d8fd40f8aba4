package mobi.lannevel.client.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import account.AceAccountManager;
import app.cache.CachedAccount;
import app.cache.CachedAppItem;
import app.cache.IconCacheDatabase;
import app.model.AppInfo;

import hyp.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Serves the icons of the virtual device's apps as PNG files, at
 * content://mobi.lannevel.client.launcher.icons/<account>/<launchId>. The icon comes from the
 * apps of the running session, or else from the account's icon cache.
 */
public class IconProvider extends ContentProvider {

    static final String AUTHORITY = "mobi.lannevel.client.launcher.icons";

    /** The uri of one app's icon, as openFile reads it. */
    static Uri iconUri(String accountName, String launchId) {
	return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(accountName)
		.appendPath(launchId).build();
    }

    @Override
    public boolean onCreate() {
	return true;
    }

    /**
     * The icon is written to a pipe by a background task; the reader gets the pipe's other end.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String s) throws FileNotFoundException {
	if (uri.getPathSegments().size() != 2) {
	    throw new FileNotFoundException("No icon at " + uri);
	}
	Bitmap icon = findIcon(uri.getPathSegments().get(0), uri.getPathSegments().get(1));
	if (icon == null) {
	    throw new FileNotFoundException("No icon at " + uri);
	}
	ParcelFileDescriptor[] pipe;
	try {
	    pipe = ParcelFileDescriptor.createPipe();
	} catch (IOException e) {
	    throw new FileNotFoundException(e.getMessage());
	}
	// The task takes its (unused) parameters as Void[].
	new BitmapWriteTask(icon, new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]))
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new Void[0]);
	return pipe[0];
    }

    private Bitmap findIcon(String accountName, String launchId) {
	RemoteApplicationsProvider apps = AceAccountManager.getInstance().getRemoteAppsProvider();
	if (apps != null && accountName.equals(apps.getName())) {
	    for (int i = 0; i < apps.getCount(); i++) {
		AppInfo app = apps.getAppInfo(i);
		if (app != null && launchId.equals(app.getLaunchId()) && app.getIcon() != null) {
		    return app.getIcon();
		}
	    }
	}
	IconCacheDatabase db = IconCacheDatabase.getInstance(getContext());
	CachedAccount account = db.getAccountByName(accountName);
	if (account == null) {
	    return null;
	}
	CachedAppItem item = db.getAppItem(account.getId(), launchId);
	byte[] blob = item == null ? null : db.getAppItemIconBlob(account.getId(), item.getId());
	return blob == null ? null : BitmapFactory.decodeByteArray(blob, 0, blob.length);
    }

    /** Icons are served as files only. */
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] as, String s1) {
	return null;
    }

    @Override
    public String getType(Uri uri) {
	return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
	throw new UnsupportedOperationException("Icons are read only");
    }

    @Override
    public int delete(Uri uri, String s, String[] as) {
	throw new UnsupportedOperationException("Icons are read only");
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String s, String[] as) {
	throw new UnsupportedOperationException("Icons are read only");
    }

    static {
	Loader.l(138741976);
    }
    private static class BitmapWriteTask extends AsyncTask {

	/** Writes the bitmap as PNG and closes the stream, which ends the reader's file. */
	protected Void a(Void... avoid) {
	    try {
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
	    } finally {
		try {
		    output.close();
		} catch (IOException e) {
		    // the reader has gone; nothing is left to write to
		}
	    }
	    return null;
	}

	BitmapWriteTask(Bitmap _bitmap, OutputStream _output) {
	    super();
	    bitmap = _bitmap;
	    output = _output;
	}

	@Override
	protected Object doInBackground(Object[] _hypargs) {
	    Void _hypargs0[] = (Void[]) _hypargs;
	    return this.a(_hypargs0);
	}
	Bitmap bitmap;
	OutputStream output;

	static {
	    Loader.l(-830929796);
	}
    }

}
