package mobi.lannevel.client.camera;

/**
 * The last picture taken, as shown on the thumbnail button.
 */
public class ThumbnailImage {
}
