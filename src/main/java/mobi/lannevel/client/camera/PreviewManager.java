package mobi.lannevel.client.camera;

/**
 * Starts and stops the camera preview of the still camera.
 */
public class PreviewManager {
}
