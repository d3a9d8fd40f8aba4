/*
 * Declares an empty abstract base type with no fields or methods.
 */
package mobi.lannevel.client.camera;

public abstract class AbstractCameraHolder {
}
