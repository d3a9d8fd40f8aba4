package standin.device;

import java.util.Map;

/**
 * The device's camera apps, whose screens the phone shows itself: the still camera and the video
 * camera are bypass items of the agent's handshake naming the phone's camera screens; launching one
 * of the device's camera apps makes the device show that screen (the experience step names it),
 * and the phone opens its camera. The phone tells when a picture is taken (camera event: the
 * shutter of a camera).
 */
final class CameraArea implements DeviceStandIn.Area {
    static final String STILL = "mobi.lannevel.client/mobi.lannevel.client.camera.TeltedorCameraAppActivity";
    static final String VIDEO = "mobi.lannevel.client/mobi.lannevel.client.camera.VideoCamera";

    /** The device's camera apps and the phone's screens that show them. */
    static final Map<String, String> CAMERAS = Map.of(
            "com.example.camera/.Camera", STILL,
            "com.example.camera/.Video", VIDEO);

    @Override
    public void register(DeviceStandIn device) {
        synchronized (InformantArea.class) {
            InformantArea.ITEMS.remove(STILL);
            InformantArea.ITEMS.remove(VIDEO);
            InformantArea.ITEMS.add(STILL);
            InformantArea.ITEMS.add(VIDEO);
        }
        synchronized (LauncherArea.APPS) {
            LauncherArea.APPS.removeIf(app -> CAMERAS.containsKey(app.launchId));
            LauncherArea.APPS.add(new LauncherArea.App("com.example.camera/.Camera", "Camera", 0x546e7a, true));
            LauncherArea.APPS.add(new LauncherArea.App("com.example.camera/.Video", "Video", 0xe53935, true));
        }
        LauncherArea.SHOWN_BY_PHONE.putAll(CAMERAS);
        InformantArea.on(InformantArea.CAMERA, (connection, field) -> {
            ProtoReader event = field.message();
            return "camera: the phone's camera " + (event == null ? 0 : event.value(1, 0)) + " took a picture";
        });
    }
}
