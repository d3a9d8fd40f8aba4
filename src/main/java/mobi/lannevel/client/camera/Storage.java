package mobi.lannevel.client.camera;

/**
 * Where videos are written, and how much room is left there.
 */
public class Storage {
}
