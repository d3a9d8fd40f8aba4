package standin.device;

/**
 * The inputs channel: the pointer and button messages the program sends there (the cursor grab
 * when it opens, headset buttons as mouse flags when the device takes them on this channel).
 */
final class InputsArea implements DeviceStandIn.Area {
    @Override
    public void register(DeviceStandIn device) {
        device.on(DeviceStandIn.INPUTS, 103, (peer, body) -> "cursor grab " + body.uint16());
        device.on(DeviceStandIn.INPUTS, 112, (peer, body) ->
                "mouse position " + body.uint32() + "," + body.uint32() + " buttons " + body.uint16());
        device.on(DeviceStandIn.INPUTS, 116, (peer, body) -> {
            int count = body.uint8();
            StringBuilder text = new StringBuilder("input events:");
            for (int i = 0; i < count; i++) {
                text.append(" (").append(body.uint16()).append(',').append(body.uint16()).append(',').append(body.uint32()).append(')');
            }
            return text.toString();
        });
    }
}
