package standin.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The device's camera apps, whose screens the phone shows itself: the still camera and the video
 * camera are bypass items of the agent's handshake naming the phone's camera screens; launching one
 * of the device's camera apps makes the device show that screen (the experience step names it),
 * and the phone opens its camera. The device offers the camera channel, on which the phone sends
 * what its camera takes (a frame a message: the picture, which the device decodes, or a piece of
 * encoded preview); then the phone tells that the picture is taken (camera event: the shutter of
 * a camera).
 */
final class CameraArea implements DeviceStandIn.Area {
    static final String STILL = "mobi.lannevel.client/mobi.lannevel.client.camera.TeltedorCameraAppActivity";
    static final String VIDEO = "mobi.lannevel.client/mobi.lannevel.client.camera.VideoCamera";

    /** The device's camera apps and the phone's screens that show them. */
    static final Map<String, String> CAMERAS = Map.of(
            "com.example.camera/.Camera", STILL,
            "com.example.camera/.Video", VIDEO);

    /** ImageFormat.JPEG, the format of a still picture. */
    static final int JPEG = 256;

    @Override
    public void register(DeviceStandIn device) {
        synchronized (MainArea.OFFERED) {
            MainArea.OFFERED.remove((Integer) DeviceStandIn.CAMERA);
            MainArea.OFFERED.add(DeviceStandIn.CAMERA);
        }
        device.on(DeviceStandIn.CAMERA, 101, (peer, body) -> frame(ProtoReader.parse(body.rest())));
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

    /**
     * A frame of the phone's camera (camera_id 1, frame_id 2, data 3, width 4, height 5, format 6,
     * codec_config 7): a picture is decoded and told by its size and the colour at its centre.
     */
    static String frame(ProtoReader frame) throws IOException {
        ProtoReader.Field data = frame == null ? null : frame.first(3);
        if (data == null) {
            return "a frame with no data";
        }
        String from = " from the phone's camera " + frame.value(1, 0) + " (frame " + frame.value(2, 0) + ", "
                + frame.value(4, 0) + "x" + frame.value(5, 0) + ", " + data.bytes.length + " bytes)";
        if (frame.value(6, 0) != JPEG) {
            return (frame.value(7, 0) != 0 ? "preview codec set-up" : "preview frame") + from;
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(data.bytes));
        if (picture == null) {
            return "a picture that does not decode" + from;
        }
        return String.format("picture%s: decodes to %dx%d, centre #%06x", from, picture.getWidth(), picture.getHeight(),
                picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2) & 0xffffff);
    }
}
