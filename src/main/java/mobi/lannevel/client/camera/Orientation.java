package mobi.lannevel.client.camera;

/**
 * The device orientation last reported, rounded to a multiple of 90 degrees.
 */
public class Orientation {
}
