package mobi.lannevel.client.camera;

import android.location.Location;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.diag.DebugLog;

/**
 * Writes the pictures taken to the app's picture folder (files/dcim/Camera), named after the time
 * they were taken.
 */
public class ImageStorage {
    private static final String TAG = "ImageStorage";
    public static final String JPEG_SUFFIX = ".jpg";

    private final File directory;
    private final SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US);
    private long lastDate;
    private int sameSecondCount;

    public ImageStorage(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    /** A name for a picture taken at this time; pictures of the same second get _1, _2... */
    public synchronized String createJpegName(long dateTaken) {
        String result = format.format(new Date(dateTaken));
        if (dateTaken / 1000 == lastDate / 1000) {
            sameSecondCount++;
            result += "_" + sameSecondCount;
        } else {
            lastDate = dateTaken;
            sameSecondCount = 0;
        }
        return result;
    }

    /**
     * Writes the JPEG under this title and records its orientation and, if given, where it was
     * taken. Returns the file, or null when it could not be written.
     */
    public File addImage(String title, byte[] jpeg, int orientation, Location location) {
        directory.mkdirs();
        File file = new File(directory, title + JPEG_SUFFIX);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            DebugLog.error(TAG, e, "Failed to write image %s", file.getName());
            return null;
        }
        writeExif(file, orientation, location);
        return file;
    }

    private static void writeExif(File file, int orientation, Location location) {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(toExifOrientation(orientation)));
            if (location != null) {
                exif.setGpsInfo(location);
            }
            exif.saveAttributes();
        } catch (IOException | RuntimeException e) {
            DebugLog.debug(TAG, "No EXIF written to %s", file.getName());
        }
    }

    /** The rotation in degrees recorded in the picture, 0 if none. */
    public static int readOrientation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static int toExifOrientation(int degrees) {
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
