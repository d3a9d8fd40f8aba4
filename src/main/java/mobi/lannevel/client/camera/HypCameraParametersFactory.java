package mobi.lannevel.client.camera;

import java.util.LinkedHashMap;

/**
 * Makes the parameter map ("picture-size", "jpeg-quality", ...) a remote camera is driven with.
 */
public final class HypCameraParametersFactory {
    private HypCameraParametersFactory() {}

    public static LinkedHashMap<String, String> create() {
        return new LinkedHashMap<>();
    }
}
