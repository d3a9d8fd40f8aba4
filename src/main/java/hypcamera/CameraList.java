package hypcamera;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's cameras, in the order the camera service lists them: each one's info and the name
 * it goes by on the virtual device, at the same index.
 */
public final class CameraList {
    public final List<CameraInfo> cameras;
    public final List<String> ids;

    public CameraList(int count) {
        this.cameras = new ArrayList<>(count);
        this.ids = new ArrayList<>(count);
    }

    public int size() {
        return cameras.size();
    }
}
