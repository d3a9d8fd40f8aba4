package mobi.lannevel.client.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.diag.DebugLog;

/**
 * The last picture or video taken, as shown on the thumbnail button: a small bitmap and the file it
 * stands for.
 */
public class ThumbnailImage {
    private static final String TAG = "ThumbnailImage";
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    private final File file;
    private final Bitmap bitmap;

    public ThumbnailImage(File file, Bitmap bitmap) {
        this.file = file;
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isVideo() {
        return file.getName().endsWith(Storage.VIDEO_SUFFIX);
    }

    /** A content URI other apps may be allowed to read. */
    public Uri getUri(Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }

    /**
     * Decodes a JPEG, shrunk by inSampleSize and turned by orientation degrees. Null when the data
     * does not decode.
     */
    public static ThumbnailImage createFromJpeg(byte[] jpeg, int orientation, int inSampleSize, File file) {
        if (jpeg == null || jpeg.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (bitmap == null) {
            return null;
        }
        return new ThumbnailImage(file, rotate(bitmap, orientation));
    }

    /** A frame of the video, scaled down to about targetWidth pixels wide. Null if none is read. */
    public static ThumbnailImage createFromVideo(File file, int targetWidth) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(file.getPath());
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            DebugLog.debug(TAG, "No frame in %s", file.getName());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (targetWidth > 0 && bitmap.getWidth() > targetWidth) {
            int height = Math.max(1, bitmap.getHeight() * targetWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, height, true);
        }
        return new ThumbnailImage(file, bitmap);
    }

    /** The newest picture or video in this folder, or null if there is none that can be read. */
    public static ThumbnailImage lastIn(File directory, int targetWidth) {
        File[] files = directory.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                boolean media = f.getName().endsWith(ImageStorage.JPEG_SUFFIX) || f.getName().endsWith(Storage.VIDEO_SUFFIX);
                if (media && f.length() > 0 && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        if (newest == null) {
            return null;
        }
        if (newest.getName().endsWith(Storage.VIDEO_SUFFIX)) {
            return createFromVideo(newest, targetWidth);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(newest.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (targetWidth > 0 && bounds.outWidth > targetWidth) {
            options.inSampleSize = Integer.highestOneBit(bounds.outWidth / targetWidth);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(newest.getPath(), options);
        return bitmap == null ? null : new ThumbnailImage(newest, rotate(bitmap, ImageStorage.readOrientation(newest)));
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
}
