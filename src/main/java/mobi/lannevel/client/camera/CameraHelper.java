package mobi.lannevel.client.camera;

/**
 * Opens and releases the device camera for the video camera.
 */
public class CameraHelper {
}
