package standin.device;

import java.io.IOException;

/**
 * The device's text field and its input method, as the IME bypass of the informant sees them.
 * When the field is touched the device's input method comes up for it: the device sends the
 * phone its editor state (the field's text, the cursor), so that the phone edits with its own
 * keyboard. The phone's edits come back as client event texts (a span replaced, a text inserted)
 * and are applied to the field, whose text is printed; after a deletion the device sends the
 * text and cursor back. The phone hiding the input method dismisses the device's editor.
 */
final class ImeArea implements DeviceStandIn.Area {
    private static final String TEXT = "ime: text";
    private static final String CURSOR = "ime: cursor";

    @Override
    public void register(DeviceStandIn device) {
        InformantArea.on(InformantArea.EVENT, ImeArea::event);
    }

    /** The text field gained the input method: sends its editor state. Returns what is printed. */
    static String focus(DeviceStandIn.Connection connection) throws IOException {
        String text = text(connection);
        int cursor = cursor(connection, text);
        Proto state = new Proto().message(1, textAndCursor(text, cursor))
                .message(2, new Proto().int32(1, cursor).int32(2, cursor));
        InformantArea.send(connection, new Proto().message(4, new Proto().message(1, state)));
        return " and editor state \"" + text + "\"";
    }

    /** A client event's input fields: 2 insert text, 3 replace text, 4 keyboard layout, 5 hide ime. */
    private static String event(DeviceStandIn.Connection connection, ProtoReader.Field field) throws IOException {
        ProtoReader event = field.message();
        StringBuilder printed = new StringBuilder();
        for (ProtoReader.Field part : event == null ? new ProtoReader().fields : event.fields) {
            String text = text(connection);
            int cursor = cursor(connection, text);
            if (part.number == 2) {
                String inserted = part.message().string(1);
                inserted = inserted == null ? "" : inserted;
                set(connection, text.substring(0, cursor) + inserted + text.substring(cursor), cursor + inserted.length());
                printed.append("text field \"").append(text(connection)).append("\" (inserted \"").append(inserted).append("\")");
            } else if (part.number == 3) {
                printed.append(replace(connection, text, part.message()));
            } else if (part.number == 4) {
                printed.append("the phone's keyboard ").append(part.message().value(1, 0) != 0 ? "shows" : "is hidden");
            } else if (part.number == 5) {
                InformantArea.send(connection, new Proto().message(4, new Proto().message(2, new Proto())));
                printed.append("text field \"").append(text).append("\": input method hidden, editor dismissed");
            } else if (part.number != 1) {
                printed.append("event field ").append(part.number);
            }
        }
        return printed.length() == 0 ? "event " + (event == null ? "{}" : event.text(InformantArea.NAMES, "3")) : printed.toString();
    }

    /**
     * A span replaced (1 text, 2 start, 3 length before, 4 length after): lengthBefore characters
     * at start become text; a length before of -1 is the editor's action key at the cursor; an
     * empty edit moves the cursor.
     */
    private static String replace(DeviceStandIn.Connection connection, String text, ProtoReader span) throws IOException {
        String inserted = span.string(1) == null ? "" : span.string(1);
        int start = Math.max(0, Math.min(text.length(), (int) span.value(2, 0)));
        int before = (int) span.value(3, 0);
        int after = (int) span.value(4, 0);
        if (before < 0) {
            return "text field \"" + text + "\" entered (the keyboard's action key)";
        }
        if (before == 0 && after == 0 && inserted.isEmpty()) {
            set(connection, text, start);
            return "text field \"" + text + "\" (cursor at " + start + ")";
        }
        int end = Math.min(text.length(), start + before);
        set(connection, text.substring(0, start) + inserted + text.substring(end), start + inserted.length());
        String now = text(connection);
        String printed = "text field \"" + now + "\" (" + (inserted.isEmpty() ? "deleted " + (end - start)
                : "\"" + inserted + "\"" + (end > start ? " for " + (end - start) : "")) + " at " + start + ")";
        if (before > after) {
            // A deletion: the phone waits for the field's text and cursor.
            InformantArea.send(connection, new Proto().message(4, new Proto().message(3, textAndCursor(now, cursor(connection, now)))));
            printed += "; sent the text and cursor";
        }
        return printed;
    }

    private static Proto textAndCursor(String text, int cursor) {
        return new Proto().string(1, text).int32(2, cursor).int32(3, 0).int32(4, text.length());
    }

    private static String text(DeviceStandIn.Connection connection) {
        Object text = connection.state.get(TEXT);
        return text == null ? "" : (String) text;
    }

    private static int cursor(DeviceStandIn.Connection connection, String text) {
        Object cursor = connection.state.get(CURSOR);
        return cursor == null ? text.length() : Math.min(text.length(), (Integer) cursor);
    }

    private static void set(DeviceStandIn.Connection connection, String text, int cursor) {
        connection.state.put(TEXT, text);
        connection.state.put(CURSOR, cursor);
    }
}
