package mobi.lannevel.client.camera.ui;

/**
 * Shows the state of an auto-focus run.
 */
public interface FocusIndicator {
    void showStart();

    void showSuccess();

    void showFail();

    void clear();
}
