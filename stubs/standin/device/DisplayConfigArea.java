package standin.device;

import java.util.List;

/**
 * The device's display configuration screen: a launch of the display configuration (from the
 * session's drawer) opens it; the device then offers its display sizes (automatic, balanced, best
 * quality) and reports the screen as up, which the program answers with its own list. The
 * configuration the program sends back (its target display configuration) becomes the device's
 * current one.
 */
final class DisplayConfigArea implements DeviceStandIn.Area {
    static final int DISPLAY_CONFIGURATION = 5;
    static final String CURRENT = "display.current";

    /** The display sizes the device offers (width, height, dpi): automatic, balanced, best quality. */
    static final List<int[]> SIZES = List.of(
            new int[] {Screen.WIDTH, Screen.HEIGHT, Screen.DPI},
            new int[] {240, 360, 120},
            new int[] {480, 720, 240});

    @Override
    public void register(DeviceStandIn device) {
        InformantArea.on(InformantArea.SIGNATURE, DisplayConfigArea::chosen);
        LauncherArea.onLaunch(DISPLAY_CONFIGURATION, (connection, name) -> {
            int[] current = (int[]) connection.state.getOrDefault(CURRENT, SIZES.get(0));
            Proto configs = new Proto().message(1, info(current));
            for (int[] size : SIZES) {
                configs.message(2, info(size));
            }
            // recommended: automatic, balanced, best quality
            for (int[] size : SIZES) {
                configs.message(3, info(size));
            }
            InformantArea.send(connection, new Proto().message(6, configs));
            InformantArea.send(connection, new Proto().message(7, new Proto().bool(2, true)));
            return "its display configuration screen is up; offered " + SIZES.size() + " configurations, current "
                    + current[0] + "x" + current[1] + " at " + current[2] + " dpi";
        });
    }

    /** The program's target display configuration: it becomes the device's current one. */
    private static String chosen(DeviceStandIn.Connection connection, ProtoReader.Field field) {
        ProtoReader signature = field.message();
        ProtoReader.Field target = signature == null ? null : signature.first(1);
        if (target == null || target.message() == null) {
            return "signature " + (signature == null ? field.bytes.length + " bytes" : signature.text(InformantArea.NAMES, "7"));
        }
        ProtoReader size = target.message();
        int[] current = {(int) size.value(1, 0), (int) size.value(2, 0), (int) size.value(3, 0)};
        connection.state.put(CURRENT, current);
        return "display configuration chosen: " + current[0] + "x" + current[1] + " at " + current[2] + " dpi (logical "
                + size.value(4, 0) + "x" + size.value(5, 0) + " at " + size.value(6, 0) + " dpi); the display takes it";
    }

    private static Proto info(int[] size) {
        return new Proto().int32(1, size[0]).int32(2, size[1]).int32(3, size[2])
                .int32(4, size[0]).int32(5, size[1]).int32(6, size[2]);
    }
}
