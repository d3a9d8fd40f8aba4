package standin.device;

import java.io.IOException;

/**
 * The display channel: once the program has said which video it decodes, the device creates its
 * primary surface, reports the display ready and streams its screen (see {@link Screen}) as H.264
 * frames, again whenever the screen changes or the program makes the display active again.
 */
final class DisplayArea implements DeviceStandIn.Area {
    static final String SCREEN = "display.screen";

    @Override
    public void register(DeviceStandIn device) {
        device.on(DeviceStandIn.DISPLAY, 101, (peer, body) -> {
            body.uint8();
            body.int64();
            body.uint8();
            body.int32();
            int profile = body.int32();
            int level = body.int32();
            // surface create: id, width, height, format (32-bit), flags (primary)
            peer.send(314, new Wire.Writer().int32(0).int32(Screen.WIDTH).int32(Screen.HEIGHT).int32(32).int32(1));
            peer.send(127, new Wire.Writer().int8(1));
            sendFrame(peer.connection);
            return "display init: H.264 profile " + profile + " level " + level + "; sent a "
                    + Screen.WIDTH + "x" + Screen.HEIGHT + " surface and a frame";
        });
        device.on(DeviceStandIn.DISPLAY, 11001, (peer, body) -> "display pong " + body.uint32());
        device.on(DeviceStandIn.DISPLAY, 11002, (peer, body) -> {
            int state = body.uint8();
            if (state == 1) {
                sendFrame(peer.connection);
            }
            return "display state " + (state == 1 ? "active" : state == 2 ? "dormant" : String.valueOf(state));
        });
    }

    static Screen screen(DeviceStandIn.Connection connection) {
        return (Screen) connection.state.computeIfAbsent(SCREEN, k -> new Screen());
    }

    /** Sends the session's screen as one frame, when its display channel is open. */
    static void sendFrame(DeviceStandIn.Connection connection) throws IOException {
        DeviceStandIn.Peer display = connection.channel(DeviceStandIn.DISPLAY);
        if (display == null) {
            return;
        }
        byte[] frame = screen(connection).encode();
        display.send(123, new Wire.Writer().int32(0).int32(System.currentTimeMillis() & 0x7fffffff)
                .int32(frame.length).bytes(frame));
    }
}
