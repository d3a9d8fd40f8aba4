package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * What the client sends on the input hub channel: its version and capabilities, the headset
 * state, a keyboard event or a batch of touch events, with the uptime at which it was sent. The
 * version is field 1, as in the SettingsVersion the server sends.
 */
public final class InputHubMessage extends GeneratedMessageLite<InputHubMessage, InputHubMessage.InputHubMessageBuilder>
        implements MessageLiteOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int AUDIO_STATE_FIELD_NUMBER = 2;
    public static final int KEYBOARD_EVENT_FIELD_NUMBER = 3;
    public static final int TOUCH_EVENT_FIELD_NUMBER = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private static final InputHubMessage DEFAULT_INSTANCE;
    private static volatile Parser<InputHubMessage> PARSER;
    private int bitField0_;
    private DeviceVersion version_;
    private AudioState audioState_;
    private DeviceEvent keyboardEvent_;
    private RpcTouchEventList touchEvent_;
    private long timestamp_;

    private InputHubMessage() {
    }

    public boolean hasDeviceVersion() {
        return (bitField0_ & 1) != 0;
    }

    public DeviceVersion getDeviceVersion() {
        return version_ == null ? DeviceVersion.getDefault() : version_;
    }

    public boolean hasAudioState() {
        return (bitField0_ & 2) != 0;
    }

    public boolean hasKeyboardEvent() {
        return (bitField0_ & 4) != 0;
    }

    public boolean hasTouchEvent() {
        return (bitField0_ & 8) != 0;
    }

    public RpcTouchEventList getTouchEvent() {
        return touchEvent_ == null ? RpcTouchEventList.getDefaultInstance() : touchEvent_;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public static InputHubMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InputHubMessage();
            case NEW_BUILDER:
                return new InputHubMessageBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"bitField0_", "version_", "audioState_", "keyboardEvent_", "touchEvent_",
                        "timestamp_"};
                String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002"
                        + "\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<InputHubMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (InputHubMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<InputHubMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class InputHubMessageBuilder extends GeneratedMessageLite.Builder<InputHubMessage, InputHubMessageBuilder>
            implements MessageLiteOrBuilder {
        private InputHubMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public InputHubMessageBuilder setDeviceVersion(DeviceVersion.DeviceVersionBuilder value) {
            copyOnWrite();
            instance.version_ = (DeviceVersion) value.build();
            instance.bitField0_ |= 1;
            return this;
        }

        public InputHubMessageBuilder setAudioState(AudioState.AudioStateBuilder value) {
            copyOnWrite();
            instance.audioState_ = (AudioState) value.build();
            instance.bitField0_ |= 2;
            return this;
        }

        public InputHubMessageBuilder setKeyboardEvent(DeviceEvent value) {
            value.getClass();
            copyOnWrite();
            instance.keyboardEvent_ = value;
            instance.bitField0_ |= 4;
            return this;
        }

        public InputHubMessageBuilder setTouchEvent(RpcTouchEventList value) {
            value.getClass();
            copyOnWrite();
            instance.touchEvent_ = value;
            instance.bitField0_ |= 8;
            return this;
        }

        public InputHubMessageBuilder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            instance.bitField0_ |= 16;
            return this;
        }
    }

    static {
        InputHubMessage defaultInstance = new InputHubMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InputHubMessage.class, defaultInstance);
    }
}
