package mobi.lannevel.remote_notifications;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import hyp.Loader;

public class NotificationStubProvider extends ContentProvider {

    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues contentValues);

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    @Override
    public native int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);

    static {
        // Android can create providers before Application.onCreate, so this class loads the
        // library itself before any native method can run.
        System.loadLibrary("hyp");
        Loader.l(-313758355);
    }
}
