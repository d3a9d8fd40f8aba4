package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceVersion extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 3;
    private static final DeviceVersion DEFAULT_INSTANCE;
    public static final int MAJOR_FIELD_NUMBER = 1;
    public static final int MINOR_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int bitField0_;
    private InputSettings capabilities_;
    private int major_;
    private int minor_;

    private DeviceVersion() {
    }

    public static final class DeviceVersionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        public DeviceVersionBuilder setCapabilities(InputSettings.InputSettingsBuilder builder) {
            copyOnWrite();
            DeviceVersion.assignCapabilities((DeviceVersion) instance, (InputSettings) builder.build());
            return this;
        }

        public DeviceVersionBuilder setMajor(int value) {
            copyOnWrite();
            DeviceVersion.assignMajor(((DeviceVersion) instance), value);
            return this;
        }

        public DeviceVersionBuilder setMinor(int value) {
            copyOnWrite();
            DeviceVersion.assignMinor(((DeviceVersion) instance), value);
            return this;
        }

        private DeviceVersionBuilder() {
            super(DeviceVersion.defaultInstance());
        }
    }

    public static DeviceVersionBuilder newBuilder() {
        return (DeviceVersionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void assignCapabilities(DeviceVersion instance, InputSettings value) {
        instance.setCapabilities(value);
    }

    static void assignMajor(DeviceVersion instance, int value) {
        instance.setMajor(value);
    }

    static void assignMinor(DeviceVersion instance, int value) {
        instance.setMinor(value);
    }

    static DeviceVersion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCapabilities(InputSettings value) {
        value.getClass();
        this.capabilities_ = value;
        this.bitField0_ |= 4;
    }

    private void setMajor(int value) {
        this.bitField0_ |= 1;
        this.major_ = value;
    }

    private void setMinor(int value) {
        this.bitField0_ |= 2;
        this.minor_ = value;
    }

    public static DeviceVersion getDefault() {
        return DEFAULT_INSTANCE;
    }

    public InputSettings getCapabilities() {
        InputSettings inputSettings = this.capabilities_;
        return inputSettings == null ? InputSettings.getDefaultInstance() : inputSettings;
    }

    public int getMajor() {
        return this.major_;
    }

    public int getMinor() {
        return this.minor_;
    }

    public boolean hasCapabilities() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasMajor() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasMinor() {
        return (this.bitField0_ & 2) != 0;
    }

    static {
        DeviceVersion deviceVersion = new DeviceVersion();
        DEFAULT_INSTANCE = deviceVersion;
        GeneratedMessageLite.registerDefaultInstance(DeviceVersion.class, deviceVersion);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceVersion();
            case NEW_BUILDER:
                return new DeviceVersionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "major_", "minor_", "capabilities_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (DeviceVersion.class) {
                    Parser current = PARSER;
                    if (current == null) {
                        Parser created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = created;
                        return created;
                    }
                    return current;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
