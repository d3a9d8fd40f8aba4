package mobi.lannevel.client.camera;

import android.content.Context;
import android.os.StatFs;

import app.diag.DebugLog;

import java.io.File;

public abstract class CameraStorage {

    /** Hash of the lower-cased camera folder path. */
    public static final String cameraDirHash = String.valueOf("/dcim/Camera".toLowerCase().hashCode());

    /**
     * Returns the free bytes in the app's camera folder, -1 if the folder is not
     * writable, or -3 if the file system could not be queried.
     */
    public static long getAvailableBytes(Context context) {
        // The folder lies under the app's internal files directory. The mkdirs result is ignored
        // because the check below covers both a failed create and an existing folder.
        File externalDir = new File(context.getFilesDir().getPath() + "/dcim/Camera");
        externalDir.mkdirs();
        if (!externalDir.isDirectory() || !externalDir.canWrite()) {
            return -1;
        }
        try {
            StatFs stat = new StatFs(context.getFilesDir().getPath() + "/dcim/Camera");
            // The long cast prevents int overflow. For example, 1,000,000 blocks × 4096 bytes =
            // 4,096,000,000, which exceeds 2,147,483,647.
            return stat.getAvailableBlocks() * (long) stat.getBlockSize();
        } catch (Exception e) {
            DebugLog.info("CameraStorage", e, "Fail to access external storage");
        }
        return -3;
    }
}
