package mobi.lannevel.client.camera;

/**
 * Focus and capture steps of the still camera. The activity carries them out as its Listener.
 */
public class CaptureManager {
    /** Sounds for Listener.x, as in MediaActionSound. */
    public static final int SOUND_SHUTTER = 0;
    public static final int SOUND_FOCUS_COMPLETE = 1;

    public interface Listener {
        /** Starts an auto-focus run. */
        void U();

        /** Cancels a running auto-focus. */
        void Y();

        /** Takes the picture; false if the camera cannot take one now. */
        boolean d0();

        void e0();

        void g0();

        /** Applies the focus area and mode to the camera parameters. */
        void o();

        /** Plays the sound with this id. */
        void x(int sound);
    }
}
