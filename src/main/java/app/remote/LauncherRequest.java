package app.remote;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A request of the client to the remote launcher service. Wire format: 1 request type (enum
 * RequestType), 2 shortcut icon config (ShortcutIconConfig), 3 shortcut keys
 * (ShortcutKeysMessage), 4 key list (KeyListMessage).
 */
public final class LauncherRequest {

    public enum RequestType {
        REQUEST_APPLICATIONS,
        SET_SHORTCUT_KEYS,
        ICON_REQUEST
    }

    private final RequestType requestType;
    private final MessageLite shortcutIconConfig;
    private final MessageLite shortcutKeys;
    private final MessageLite keyList;

    private LauncherRequest(LauncherRequestBuilder builder) {
        this.requestType = builder.requestType;
        this.shortcutIconConfig = builder.shortcutIconConfig;
        this.shortcutKeys = builder.shortcutKeys;
        this.keyList = builder.keyList;
    }

    public static LauncherRequestBuilder newBuilder() {
        return new LauncherRequestBuilder();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            if (requestType != null) {
                out.writeEnum(1, requestType.ordinal());
            }
            if (shortcutIconConfig != null) {
                out.writeByteArray(2, shortcutIconConfig.toByteArray());
            }
            if (shortcutKeys != null) {
                out.writeByteArray(3, shortcutKeys.toByteArray());
            }
            if (keyList != null) {
                out.writeByteArray(4, keyList.toByteArray());
            }
            out.flush();
        } catch (IOException e) {
            // writing to memory does not fail
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class LauncherRequestBuilder {
        private RequestType requestType;
        private MessageLite shortcutIconConfig;
        private MessageLite shortcutKeys;
        private MessageLite keyList;

        private LauncherRequestBuilder() {
        }

        public LauncherRequestBuilder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public LauncherRequestBuilder setShortcutIconConfig(ShortcutIconConfig.ShortcutIconConfigBuilder config) {
            this.shortcutIconConfig = config.build();
            return this;
        }

        public LauncherRequestBuilder setShortcutKeys(ShortcutKeysMessage.ShortcutKeysMessageBuilder keys) {
            this.shortcutKeys = keys.build();
            return this;
        }

        public LauncherRequestBuilder setKeyList(KeyListMessage.KeyListMessageBuilder keys) {
            this.keyList = keys.build();
            return this;
        }

        public LauncherRequest build() {
            return new LauncherRequest(this);
        }
    }
}
