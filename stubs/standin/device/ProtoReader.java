package standin.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a protocol buffer message into its fields (number, varint value or bytes), as the device
 * stand-in reads what the program sends, and prints a message with field names where it knows
 * them.
 */
public final class ProtoReader {
    /** One field of a message. */
    public static final class Field {
        public final int number;
        public final long value;
        public final byte[] bytes;

        Field(int number, long value, byte[] bytes) {
            this.number = number;
            this.value = value;
            this.bytes = bytes;
        }

        public ProtoReader message() {
            return ProtoReader.parse(bytes);
        }

        public String string() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final List<Field> fields = new ArrayList<>();

    /** The fields of the message, or null when the bytes are not a message. */
    public static ProtoReader parse(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ProtoReader reader = new ProtoReader();
        int[] at = {0};
        try {
            while (at[0] < bytes.length) {
                long tag = varint(bytes, at);
                int number = (int) (tag >>> 3);
                int type = (int) (tag & 7);
                if (number == 0) {
                    return null;
                }
                if (type == 0) {
                    reader.fields.add(new Field(number, varint(bytes, at), null));
                } else if (type == 2) {
                    int length = (int) varint(bytes, at);
                    if (length < 0 || at[0] + length > bytes.length) {
                        return null;
                    }
                    byte[] value = new byte[length];
                    System.arraycopy(bytes, at[0], value, 0, length);
                    at[0] += length;
                    reader.fields.add(new Field(number, 0, value));
                } else if (type == 5 || type == 1) {
                    int size = type == 5 ? 4 : 8;
                    if (at[0] + size > bytes.length) {
                        return null;
                    }
                    long value = 0;
                    for (int i = size - 1; i >= 0; i--) {
                        value = (value << 8) | (bytes[at[0] + i] & 0xff);
                    }
                    at[0] += size;
                    reader.fields.add(new Field(number, value, null));
                } else {
                    return null;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return reader;
    }

    private static long varint(byte[] bytes, int[] at) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = bytes[at[0]++] & 0xff;
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public Field first(int number) {
        for (Field field : fields) {
            if (field.number == number) {
                return field;
            }
        }
        return null;
    }

    public List<Field> all(int number) {
        List<Field> found = new ArrayList<>();
        for (Field field : fields) {
            if (field.number == number) {
                found.add(field);
            }
        }
        return found;
    }

    public long value(int number, long otherwise) {
        Field field = first(number);
        return field == null ? otherwise : field.value;
    }

    public String string(int number) {
        Field field = first(number);
        return field == null || field.bytes == null ? null : field.string();
    }

    /**
     * The message on one line: {name: value, ...}. names maps a field path ("4", "5.2.1") below
     * prefix to its name; unnamed fields print by number. Nested bytes print as a message when they
     * parse as one and are not plain text.
     */
    public String text(Map<String, String> names, String prefix) {
        StringBuilder out = new StringBuilder("{");
        for (Field field : fields) {
            String path = prefix.isEmpty() ? String.valueOf(field.number) : prefix + "." + field.number;
            if (out.length() > 1) {
                out.append(", ");
            }
            out.append(names.getOrDefault(path, String.valueOf(field.number))).append(": ");
            if (field.bytes == null) {
                out.append(field.value);
            } else if (isText(field.bytes)) {
                out.append('"').append(field.string()).append('"');
            } else {
                ProtoReader nested = parse(field.bytes);
                out.append(nested != null ? nested.text(names, path) : field.bytes.length + " bytes");
            }
        }
        return out.append('}').toString();
    }

    private static boolean isText(byte[] bytes) {
        if (bytes.length == 0) {
            return false;
        }
        for (byte b : bytes) {
            if (b < 0x20 || b == 0x7f) {
                return false;
            }
        }
        return true;
    }

    static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
