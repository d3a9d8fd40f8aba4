package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * An app icon as the remote launcher sends it: the encoded image. Wire format: field 1, bytes.
 */
public final class IconData {
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    static IconData parseFrom(byte[] data) throws IOException {
        IconData icon = new IconData();
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (WireFormat.getTagFieldNumber(tag) == 1) {
                icon.bytes = in.readByteArray();
            } else if (!in.skipField(tag)) {
                break;
            }
        }
        return icon;
    }
}
