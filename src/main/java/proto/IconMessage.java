package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * The icon of one app, sent in answer to an icon request. Wire format: 1 launch id (string),
 * 2 icon (IconData).
 */
public final class IconMessage {
    private String launchId = "";
    private IconData icon;

    public String getLaunchId() {
        return launchId;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public IconData getIcon() {
        return icon;
    }

    public static IconMessage parseFrom(byte[] data) throws IOException {
        IconMessage message = new IconMessage();
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    message.launchId = in.readString();
                    break;
                case 2:
                    message.icon = IconData.parseFrom(in.readByteArray());
                    break;
                default:
                    if (!in.skipField(tag)) {
                        return message;
                    }
            }
        }
        return message;
    }
}
