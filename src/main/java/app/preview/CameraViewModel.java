package app.preview;

import androidx.lifecycle.ViewModel;

/** State of the camera preview screen: which local camera it shows. */
public class CameraViewModel extends ViewModel {
    private final CameraPreviewProvider previewProvider;

    private String cameraId;

    public CameraViewModel(CameraPreviewProvider previewProvider) {
        this.previewProvider = previewProvider;
    }

    /** The camera shown, chosen on first use; null when the device has none. */
    public String getCameraId() {
        if (cameraId == null) {
            cameraId = previewProvider.getPreviewCamera();
        }
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
