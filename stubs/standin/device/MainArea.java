package standin.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The main channel: the session's start (its id and clock), the list of the other channels the
 * program opens, the mouse mode it asks for, and the messages every channel shares (acks, pongs);
 * and the latency check the program sends the device over HTTPS.
 */
final class MainArea implements DeviceStandIn.Area {
    /** The channels offered to the program, in the order of the list. */
    static final List<Integer> OFFERED = new ArrayList<>(List.of(
            DeviceStandIn.DISPLAY, DeviceStandIn.INPUTS, DeviceStandIn.CLOUD,
            DeviceStandIn.PLAYBACK, DeviceStandIn.RECORD));

    @Override
    public void register(DeviceStandIn device) {
        device.onOpen(DeviceStandIn.MAIN, peer -> {
            // init: session id, display channels, mouse modes (supported, current), agent
            // connected, agent tokens, multimedia time, RAM hint
            peer.send(103, new Wire.Writer().int32(peer.connection.id).int32(1).int32(3).int32(2)
                    .int32(1).int32(10).int32(System.currentTimeMillis() & 0x7fffffff).int32(0));
        });
        device.on(DeviceStandIn.MAIN, 104, (peer, body) -> {
            Wire.Writer list = new Wire.Writer().int32(OFFERED.size());
            for (int type : OFFERED) {
                list.int8(type).int8(0);
            }
            peer.send(104, list);
            return "attach channels (offered " + names() + ")";
        });
        device.on(DeviceStandIn.MAIN, 105, (peer, body) -> "mouse mode request " + body.uint16());
        // The latency check the program makes against the device: an empty answer.
        device.onHttp("/api/v1/clientdata/latencycheck", (path, token) -> 200);
        device.on(0, 1, (peer, body) -> "ack sync " + body.uint32());
        device.on(0, 2, (peer, body) -> "ack");
        device.on(0, 3, (peer, body) -> "pong " + body.uint32());
        device.on(0, 7, (peer, body) -> "ping " + body.uint32());
    }

    private static String names() {
        StringBuilder text = new StringBuilder();
        for (int type : OFFERED) {
            text.append(text.length() == 0 ? "" : ", ").append(DeviceStandIn.channelName(type));
        }
        return text.toString();
    }
}
