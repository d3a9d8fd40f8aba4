package mobi.lannevel.client.camera.ui;

/**
 * A control of the camera screen that turns with the device and can be switched off while the
 * camera is busy.
 */
public interface RotatableControl extends Orientable {
    void setEnabled(boolean enabled);
}
