package mobi.lannevel.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Serves files the app attaches to outgoing mail (the log dump) to other apps, read only, as
 * content://&lt;package&gt;.attachments/&lt;file name&gt;. The files live in the cache folder
 * "attachments".
 */
public class AttachmentProvider extends ContentProvider {
    public static final String LOG_FILE_NAME = "log.txt";
    private static final String DIRECTORY = "attachments";

    public static String authority(Context context) {
        return context.getPackageName() + ".attachments";
    }

    /** The URI of an attachment is this prefix followed by its file name. */
    public static String uriPrefix(Context context) {
        return "content://" + authority(context) + "/";
    }

    public static File attachmentDirectory(Context context) {
        File dir = new File(context.getCacheDir(), DIRECTORY);
        dir.mkdirs();
        return dir;
    }

    /** Opens the log attachment for writing, replacing what it held before. */
    public static PrintStream openLogWriter(Context context) throws IOException {
        return new PrintStream(new FileOutputStream(new File(attachmentDirectory(context), LOG_FILE_NAME)), false, "UTF-8");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        File dir = attachmentDirectory(getContext());
        if (name == null) {
            throw new FileNotFoundException("No attachment named in " + uri);
        }
        File file = new File(dir, name);
        try {
            if (!dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                throw new FileNotFoundException("Not an attachment: " + uri);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Attachments are read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Attachments are read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Attachments are read only");
    }
}
