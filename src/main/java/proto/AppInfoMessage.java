package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * One app of the virtual device as the remote launcher describes it. Wire format: 1 launch id
 * (string), 2 label (string), 3 hash of the app's label and icon (int32), 4 icon (IconData).
 */
public final class AppInfoMessage {
    private String launchId = "";
    private String label = "";
    private int hash;
    private IconData icon;
    private boolean hasLabel;
    private boolean hasHash;

    public String getLaunchId() {
        return launchId;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasHash() {
        return hasHash;
    }

    public int getHash() {
        return hash;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public IconData getIcon() {
        return icon;
    }

    public static AppInfoMessage parseFrom(byte[] data) throws IOException {
        AppInfoMessage app = new AppInfoMessage();
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    app.launchId = in.readString();
                    break;
                case 2:
                    app.label = in.readString();
                    app.hasLabel = true;
                    break;
                case 3:
                    app.hash = in.readInt32();
                    app.hasHash = true;
                    break;
                case 4:
                    app.icon = IconData.parseFrom(in.readByteArray());
                    break;
                default:
                    if (!in.skipField(tag)) {
                        return app;
                    }
            }
        }
        return app;
    }
}
