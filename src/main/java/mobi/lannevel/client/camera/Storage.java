package mobi.lannevel.client.camera;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where videos are written, and how much room is left there.
 */
public class Storage {
    /** Below this many free bytes no recording is started. */
    public static final long LOW_STORAGE_THRESHOLD = 50_000_000L;

    private final Context context;
    private final File directory;

    public Storage(Context context) {
        this.context = context;
        this.directory = new File(context.getFilesDir(), "dcim/Camera");
    }

    public File getDirectory() {
        return directory;
    }

    /** A new file for a video started at this time. */
    public File newVideoFile(long time) {
        directory.mkdirs();
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(time)) + ".mp4";
        return new File(directory, name);
    }

    /** Free bytes in the folder, or a negative value as CameraStorage.getAvailableBytes gives. */
    public long getAvailableSpace() {
        return CameraStorage.getAvailableBytes(context);
    }
}
