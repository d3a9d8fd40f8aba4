/*
 * Turns a raw pixel byte array into a Compose ImageBitmap. It fills a new ARGB_8888 Android bitmap
 * that is i pixels wide and i2 pixels high.
 */
package account.notifications;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageBytesConverter {
    public static final ImageBitmap toImageBitmap(byte[] bytes, int i, int i2) {
        Intrinsics.i(bytes, "bytes");
        Bitmap bitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        // The array needs at least i × i2 × 4 bytes, four per ARGB_8888 pixel; a 2 × 3 image needs
        // 24.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return AndroidImageBitmap_androidKt.c(bitmap);
    }
}
