package mobi.lannevel.client.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import hyp.Loader;

import java.io.OutputStream;

/**
 * Every provider callback is native; the static block loads the backing library first so they can
 * resolve.
 */
public class IconProvider extends ContentProvider {

    @Override
    public native boolean onCreate();

    @Override
    public native ParcelFileDescriptor openFile(Uri uri, String s);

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
	System.loadLibrary("hyp");
	Loader.l(138741976);
    }
    private static class BitmapWriteTask extends AsyncTask {

	protected native Void a(Void... avoid);

	private static native Object[] $hyp$B2bd86cae(Bitmap _bitmap, OutputStream _output);

	private static native void $hyp$E2bd86cae(Object _hypcontext, Object _hypargs);

	/**
	 * The prepared state travels only through the returned array; it is applied to this once the
	 * AsyncTask base is constructed.
	 */
	BitmapWriteTask(Bitmap _bitmap, OutputStream _output) {
	    // native code prepares the state before super() and applies it afterwards
	    Object _hypargs[] = $hyp$B2bd86cae(_bitmap, _output);
	    super();
	    $hyp$E2bd86cae(this, _hypargs);
	}

	@Override
	protected Object doInBackground(Object[] _hypargs) {
	    Void _hypargs0[] = (Void[]) _hypargs;
	    return this.a(_hypargs0);
	}
	Bitmap bitmap;
	OutputStream output;

	static {
	    // No loadLibrary here: this private class is only reachable from IconProvider, whose
	    // static block has already loaded the library.
	    Loader.l(-830929796);
	}
    }

}
