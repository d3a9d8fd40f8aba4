package mobi.lannevel.client.camera;

/**
 * Writes the pictures taken to the app's picture folder.
 */
public class ImageStorage {
}
