package standin.device;

/**
 * The phone's Bluetooth, as the device's agent hears of it (client event field 8): the state of
 * the phone's adapter (1), which the device takes as its own Bluetooth's, the phone's bonded
 * devices (2) and a device no longer bonded (3).
 */
final class BluetoothArea implements DeviceStandIn.Area {
    /** BluetoothAdapter's states, from STATE_OFF (10). */
    private static final String[] STATES = {"off", "turning on", "on", "turning off"};

    @Override
    public void register(DeviceStandIn device) {
        InformantArea.on(InformantArea.BLUETOOTH, (connection, field) -> {
            ProtoReader message = field.message();
            ProtoReader.Field adapter = message == null ? null : message.first(1);
            ProtoReader state = adapter == null ? null : adapter.message();
            if (state == null) {
                return "bluetooth " + (message == null ? "unreadable" : message.text(InformantArea.NAMES, "8"));
            }
            int value = (int) state.value(1, 0);
            connection.state.put("bluetooth", value);
            return "bluetooth adapter " + (value >= 10 && value < 10 + STATES.length ? STATES[value - 10] : "state " + value);
        });
    }
}
