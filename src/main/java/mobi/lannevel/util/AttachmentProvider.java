package mobi.lannevel.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Files the app attaches to outgoing mail, such as the log dump. They live in the folder "logs"
 * of the app's files, which the app's FileProvider shares read only as
 * content://&lt;package&gt;.fileprovider/logs/&lt;file name&gt; (DCClientApplication.attachmentUriPrefix()).
 */
public abstract class AttachmentProvider {
    public static final String LOG_FILE_NAME = "log.txt";
    private static final String DIRECTORY = "logs";

    public static File attachmentDirectory(Context context) {
        File dir = new File(context.getFilesDir(), DIRECTORY);
        dir.mkdirs();
        return dir;
    }

    /** Opens the log attachment for writing, replacing what it held before. */
    public static PrintStream openLogWriter(Context context) throws IOException {
        return new PrintStream(new FileOutputStream(new File(attachmentDirectory(context), LOG_FILE_NAME)), false, "UTF-8");
    }
}
