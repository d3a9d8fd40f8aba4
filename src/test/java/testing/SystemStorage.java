package testing;

import android.os.StatFs;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The phone's storage, which Robolectric reports empty: the free space StatFs gives for a folder
 * is that of the disk the folder is on.
 */
@Implements(StatFs.class)
public class SystemStorage extends ShadowStatFs {
    @Implementation
    @Override
    protected void __constructor__(String path) {
        register(path);
        super.__constructor__(path);
    }

    @Implementation
    @Override
    protected void restat(String path) {
        register(path);
        super.restat(path);
    }

    private static void register(String path) {
        File file = new File(path);
        registerStats(file, blocks(file.getTotalSpace()), blocks(file.getFreeSpace()), blocks(file.getUsableSpace()));
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / BLOCK_SIZE);
    }
}
