package mobi.lannevel.client.camera;

/**
 * Opens and releases the device camera for the still camera.
 */
public class CameraDeviceManager {
}
