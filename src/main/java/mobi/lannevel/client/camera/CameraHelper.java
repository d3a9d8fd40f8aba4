package mobi.lannevel.client.camera;

/**
 * Opens and releases the device camera for the video camera; the same as the still camera's
 * manager.
 */
public class CameraHelper extends CameraDeviceManager {
}
