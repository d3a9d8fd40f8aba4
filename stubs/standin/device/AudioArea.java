package standin.device;

/**
 * The playback and record channels: the device plays no sound of its own; it prints what the
 * program sends on them (its audio mode and the recorded samples' sizes).
 */
final class AudioArea implements DeviceStandIn.Area {
    @Override
    public void register(DeviceStandIn device) {
        for (int type : new int[] {DeviceStandIn.PLAYBACK, DeviceStandIn.RECORD}) {
            device.on(type, 101, (peer, body) -> "audio mode " + body.uint32() + " (" + body.remaining() + " more bytes)");
            device.on(type, 102, (peer, body) -> "audio data " + body.remaining() + " bytes");
            device.on(type, 103, (peer, body) -> "audio start " + body.remaining() + " bytes");
            device.on(type, 104, (peer, body) -> "audio stop");
        }
    }
}
