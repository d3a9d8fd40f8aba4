package mobi.lannevel.client.camera;

/**
 * The video camera's settings (video quality, duration, flash), read from its preferences.
 */
public class CameraSettings {
}
