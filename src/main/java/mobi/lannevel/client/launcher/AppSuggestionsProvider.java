package mobi.lannevel.client.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import hyp.Loader;

/**
 * Every provider callback is native; the static block loads the backing library before any of them
 * can be called.
 */
public class AppSuggestionsProvider extends ContentProvider {

    private String projection[];

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] strings, String s, String[] as, String s1);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues contentvalues);

    @Override
    public native int delete(Uri uri, String s, String[] as);

    @Override
    public native int update(Uri uri, ContentValues contentvalues, String s, String[] as);

    static {
	// Must run before Loader.l and before any native method of this class is invoked.
	System.loadLibrary("hyp");
	Loader.l(1535640777);
    }
}
