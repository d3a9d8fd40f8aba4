package mobi.lannevel.client.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;

/**
 * The last picture taken, as shown on the thumbnail button: a small bitmap and the file it shows.
 */
public class ThumbnailImage {
    private final Bitmap bitmap;
    private final File file;

    public ThumbnailImage(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }

    /**
     * Decodes a JPEG at 1/inSampleSize of its size and turns it upright; null when it cannot be
     * decoded.
     */
    public static ThumbnailImage fromJpeg(byte[] jpeg, int orientation, int inSampleSize, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (bitmap == null) {
            return null;
        }
        return new ThumbnailImage(rotate(bitmap, orientation), file);
    }

    /** The first frame of a video, or null. */
    public static ThumbnailImage fromVideo(File file) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        return bitmap == null ? null : new ThumbnailImage(bitmap, file);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
