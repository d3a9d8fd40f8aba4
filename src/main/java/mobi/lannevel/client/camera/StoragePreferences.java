package mobi.lannevel.client.camera;

/**
 * Where pictures are stored, and whether that storage can be written now.
 */
public class StoragePreferences {
    public interface Listener {
        /** The storage became available (true) or went away (false). */
        void i0(boolean available);

        /** The storage is running out of space. */
        void l();
    }
}
