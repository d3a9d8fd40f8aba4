package mobi.lannevel.client.camera;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the pictures taken to the app's picture folder (files/dcim/Camera).
 */
public class ImageStorage {
    private final File directory;

    public ImageStorage(Context context) {
        this.directory = new File(context.getFilesDir(), "dcim/Camera");
    }

    public File getDirectory() {
        return directory;
    }

    /** Writes the JPEG under a name made from the time it was taken; null when that fails. */
    public File save(byte[] jpeg, long time) {
        directory.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(time)) + ".jpg";
        File file = new File(directory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** The newest picture in the folder, or null. */
    public File getLastPicture() {
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".jpg"));
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
