package mobi.lannevel.client.camera;

/**
 * The settings panel the video camera shows over its preview.
 */
public class CameraSettingsActivity {
}
