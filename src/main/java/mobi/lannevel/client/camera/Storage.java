package mobi.lannevel.client.camera;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where videos are written (the app's files/dcim/Camera, beside the pictures), and how much room is
 * left there. A recording goes to a ".tmp" file that is renamed when it is complete.
 */
public class Storage {
    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String TEMP_SUFFIX = ".tmp";
    /** Below this many free bytes no new recording is started. */
    public static final long LOW_STORAGE_THRESHOLD = 50000000L;

    private final Context context;
    private final File directory;

    public Storage(Context context) {
        this.context = context;
        this.directory = new File(context.getFilesDir(), "dcim/Camera");
    }

    public File getDirectory() {
        return directory;
    }

    /** Free bytes in the folder, or a negative value when it cannot be written (see CameraStorage). */
    public long getAvailableSpace() {
        return CameraStorage.getAvailableBytes(context);
    }

    /** Whether a recording may start: the folder is writable and has room. */
    public boolean hasRoom() {
        return getAvailableSpace() > LOW_STORAGE_THRESHOLD;
    }

    /** The size a new recording may grow to, leaving the threshold free. */
    public long getMaxFileSize() {
        return Math.max(0, getAvailableSpace() - LOW_STORAGE_THRESHOLD);
    }

    /** The final path of a video started at this time. */
    public String createVideoPath(long dateTaken) {
        String title = new SimpleDateFormat("'VID'_yyyyMMdd_HHmmss", Locale.US).format(new Date(dateTaken));
        return new File(directory, title + VIDEO_SUFFIX).getPath();
    }
}
