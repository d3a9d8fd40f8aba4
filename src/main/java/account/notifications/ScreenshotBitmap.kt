package account.notifications

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.nio.ByteBuffer

/**
 * The interrupted session's last screen as an image: [bytes] are the remote screen's RGBA pixels,
 * rows from the top ([mobi.lannevel.client.ui.opengl.HypOpenglRenderer.readPixels]), [width] by [height].
 */
fun decodeImageBitmap(bytes: ByteArray, width: Int, height: Int): ImageBitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
    return bitmap.asImageBitmap()
}
