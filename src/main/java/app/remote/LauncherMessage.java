package app.remote;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.AppInfoMessage;
import proto.IconMessage;

/**
 * A message of the remote launcher service to the client. Wire format: 1 type (enum Type),
 * 2 applications response, 3 icon response, 4 added application, 5 removed application,
 * 6 shortcut keys (ShortcutKeysMessage); the payload that fits the type is present.
 */
public final class LauncherMessage {

    public enum Type {
        OPEN_LAUNCHER,
        CLOSE_LAUNCHER,
        ALL_APPLICATIONS_RESPONSE,
        APPLICATIONS_RESPONSE,
        SYNC_LIST_RESPONSE,
        ICON_RESPONSE,
        ADD_APPLICATION,
        REMOVE_APPLICATION,
        SHORTCUT_KEYS,
        /** A type this client does not know. */
        UNRECOGNIZED;

        static Type forNumber(int number) {
            return number >= 0 && number < UNRECOGNIZED.ordinal() ? values()[number] : UNRECOGNIZED;
        }
    }

    /** Apps of the virtual device. Wire format: 1 apps (repeated AppInfoMessage). */
    public static final class ApplicationsResponse {
        private final List<AppInfoMessage> apps = new ArrayList<>();

        public List<AppInfoMessage> getAppsList() {
            return Collections.unmodifiableList(apps);
        }

        static ApplicationsResponse parseFrom(byte[] data) throws IOException {
            ApplicationsResponse response = new ApplicationsResponse();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    response.apps.add(AppInfoMessage.parseFrom(in.readByteArray()));
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            return response;
        }
    }

    /** Icons that were asked for. Wire format: 1 icons (repeated IconMessage). */
    public static final class IconResponse {
        private final List<IconMessage> icons = new ArrayList<>();

        public List<IconMessage> getIconsList() {
            return Collections.unmodifiableList(icons);
        }

        static IconResponse parseFrom(byte[] data) throws IOException {
            IconResponse response = new IconResponse();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    response.icons.add(IconMessage.parseFrom(in.readByteArray()));
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            return response;
        }
    }

    /** An app installed on the virtual device. Wire format: 1 app (AppInfoMessage). */
    public static final class AddApplication {
        private AppInfoMessage app;

        public AppInfoMessage getApp() {
            return app;
        }

        static AddApplication parseFrom(byte[] data) throws IOException {
            AddApplication added = new AddApplication();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    added.app = AppInfoMessage.parseFrom(in.readByteArray());
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            return added;
        }
    }

    /** An app removed from the virtual device. Wire format: 1 launch id (string). */
    public static final class RemoveApplication {
        private String appName = "";

        public String getAppName() {
            return appName;
        }

        static RemoveApplication parseFrom(byte[] data) throws IOException {
            RemoveApplication removed = new RemoveApplication();
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    removed.appName = in.readString();
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            return removed;
        }
    }

    private Type type = Type.OPEN_LAUNCHER;
    private ApplicationsResponse applicationsResponse;
    private IconResponse iconResponse;
    private AddApplication addApplication;
    private RemoveApplication removeApplication;
    private ShortcutKeysMessage shortcutKeys;

    public static LauncherMessage parseFrom(InputStream input) throws IOException {
        LauncherMessage message = new LauncherMessage();
        CodedInputStream in = CodedInputStream.newInstance(input);
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    message.type = Type.forNumber(in.readEnum());
                    break;
                case 2:
                    message.applicationsResponse = ApplicationsResponse.parseFrom(in.readByteArray());
                    break;
                case 3:
                    message.iconResponse = IconResponse.parseFrom(in.readByteArray());
                    break;
                case 4:
                    message.addApplication = AddApplication.parseFrom(in.readByteArray());
                    break;
                case 5:
                    message.removeApplication = RemoveApplication.parseFrom(in.readByteArray());
                    break;
                case 6:
                    message.shortcutKeys = (ShortcutKeysMessage) ShortcutKeysMessage.getDefaultInstance()
                            .getParserForType().parseFrom(in.readByteArray());
                    break;
                default:
                    if (!in.skipField(tag)) {
                        return message;
                    }
            }
        }
        return message;
    }

    public Type getType() {
        return type;
    }

    public boolean hasApplicationsResponse() {
        return applicationsResponse != null;
    }

    public ApplicationsResponse getApplicationsResponse() {
        return applicationsResponse;
    }

    public boolean hasIconResponse() {
        return iconResponse != null;
    }

    public IconResponse getIconResponse() {
        return iconResponse;
    }

    public boolean hasAddApplication() {
        return addApplication != null;
    }

    public AddApplication getAddApplication() {
        return addApplication;
    }

    public boolean hasRemoveApplication() {
        return removeApplication != null;
    }

    public RemoveApplication getRemoveApplication() {
        return removeApplication;
    }

    public boolean hasShortcutKeys() {
        return shortcutKeys != null;
    }

    public ShortcutKeysMessage getShortcutKeys() {
        return shortcutKeys;
    }
}
