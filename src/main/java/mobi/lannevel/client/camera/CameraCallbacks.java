package mobi.lannevel.client.camera;

/**
 * Error and preview callbacks of the open device camera.
 */
public class CameraCallbacks {
}
