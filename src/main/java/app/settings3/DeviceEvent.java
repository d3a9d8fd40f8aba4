package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int ACTION_FIELD_NUMBER = 1;
    private static final DeviceEvent DEFAULT_INSTANCE;
    public static final int KEY_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int action_ = 1;
    private int bitField0_;
    private Internal.ProtobufList key_ = GeneratedMessageLite.emptyProtobufList();

    private DeviceEvent() {
    }

    public enum PlugAction implements Internal.EnumLite {
        PLUGGED_EVDEV(1),
        PLUGGED_HID(2),
        UNPLUGGED(3);

        private static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
            @Override
            public PlugAction findValueByNumber(int number) {
                return PlugAction.forNumber(number);
            }
        };
        private final int value;

        private static final class PlugActionVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier VERIFIER = new PlugActionVerifier();

            @Override
            public boolean isInRange(int number) {
                return PlugAction.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public static PlugAction forNumber(int value) {
            if (value == 1) {
                return PLUGGED_EVDEV;
            }
            if (value == 2) {
                return PLUGGED_HID;
            }
            if (value != 3) {
                return null;
            }
            return UNPLUGGED;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PlugActionVerifier.VERIFIER;
        }

        private PlugAction(int value) {
            this.value = value;
        }
    }

    public static final class KeyEvent2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

        public static final int DELTA_TIME_MILLIS_FIELD_NUMBER = 2;
        public static final int EVENTTRANSITTIMESTAMPS_FIELD_NUMBER = 5;
        public static final int KEY_CODE_FIELD_NUMBER = 1;
        private static final KeyEvent2 DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int bitField0_;
        private int deltaTimeMillis_;
        private ClientTimestamp eventTransitTimestamps_;
        private int keyCode_;

        private KeyEvent2() {
        }

        public static final class KeyEventBuilder
                extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

            public KeyEventBuilder setDeltaTimeMillis(int value) {
                copyOnWrite();
                KeyEvent2.assignDeltaTimeMillis(((KeyEvent2) instance), value);
                return this;
            }

            public KeyEventBuilder setEventTransitTimestamps(ClientTimestamp.ClientTimestampBuilder builderForValue) {
                copyOnWrite();
                KeyEvent2.assignEventTransitTimestamps(((KeyEvent2) instance), (ClientTimestamp) builderForValue.build());
                return this;
            }

            public KeyEventBuilder setKeyCode(int value) {
                copyOnWrite();
                KeyEvent2.assignKeyCode(((KeyEvent2) instance), value);
                return this;
            }

            private KeyEventBuilder() {
                super(KeyEvent2.defaultInstance());
            }
        }

        public static KeyEventBuilder newBuilder() {
            return (KeyEventBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        static void assignDeltaTimeMillis(KeyEvent2 instance, int value) {
            instance.setDeltaTimeMillis(value);
        }

        static void assignEventTransitTimestamps(KeyEvent2 instance, ClientTimestamp value) {
            instance.setEventTransitTimestamps(value);
        }

        static void assignKeyCode(KeyEvent2 instance, int value) {
            instance.setKeyCode(value);
        }

        static KeyEvent2 defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setDeltaTimeMillis(int value) {
            this.bitField0_ |= 2;
            this.deltaTimeMillis_ = value;
        }

        private void setEventTransitTimestamps(ClientTimestamp value) {
            value.getClass();
            this.eventTransitTimestamps_ = value;
            this.bitField0_ |= 4;
        }

        private void setKeyCode(int value) {
            this.bitField0_ |= 1;
            this.keyCode_ = value;
        }

        static {
            KeyEvent2 instance = new KeyEvent2();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(KeyEvent2.class, instance);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new KeyEvent2();
                case NEW_BUILDER:
                    return new KeyEventBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "keyCode_", "deltaTimeMillis_", "eventTransitTimestamps_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0005\u0003\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0005\u1009\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (KeyEvent2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ClientTimestamp extends GeneratedMessageLite implements MessageLiteOrBuilder {

        public static final int EVENTCREATEDCLIENTTIME_FIELD_NUMBER = 1;
        private static final ClientTimestamp DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int bitField0_;
        private long eventCreatedClientTime_;

        private ClientTimestamp() {
        }

        public static final class ClientTimestampBuilder
                extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

            public ClientTimestampBuilder setEventCreatedClientTime(long value) {
                copyOnWrite();
                ClientTimestamp.assignEventCreatedClientTime(((ClientTimestamp) instance), value);
                return this;
            }

            private ClientTimestampBuilder() {
                super(ClientTimestamp.defaultInstance());
            }
        }

        public static ClientTimestampBuilder newBuilder() {
            return (ClientTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        static void assignEventCreatedClientTime(ClientTimestamp instance, long value) {
            instance.setEventCreatedClientTime(value);
        }

        static ClientTimestamp defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setEventCreatedClientTime(long value) {
            this.bitField0_ |= 1;
            this.eventCreatedClientTime_ = value;
        }

        static {
            ClientTimestamp instance = new ClientTimestamp();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(ClientTimestamp.class, instance);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientTimestamp();
                case NEW_BUILDER:
                    return new ClientTimestampBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "eventCreatedClientTime_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (ClientTimestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class DeviceEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        public DeviceEventBuilder addKey(KeyEvent2.KeyEventBuilder builder) {
            copyOnWrite();
            DeviceEvent.appendKey(((DeviceEvent) instance), (KeyEvent2) builder.build());
            return this;
        }

        public DeviceEventBuilder setAction(PlugAction value) {
            copyOnWrite();
            DeviceEvent.assignAction(((DeviceEvent) instance), value);
            return this;
        }

        private DeviceEventBuilder() {
            super(DeviceEvent.defaultInstance());
        }
    }

    private void addKey(KeyEvent2 value) {
        value.getClass();
        ensureKeyListMutable();
        this.key_.add(value);
    }

    private void ensureKeyListMutable() {
        Internal.ProtobufList temp = this.key_;
        if (!temp.isModifiable()) {
            this.key_ = GeneratedMessageLite.mutableCopy(temp);
        }
    }

    public static DeviceEventBuilder newBuilder() {
        return (DeviceEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void appendKey(DeviceEvent instance, KeyEvent2 value) {
        instance.addKey(value);
    }

    static void assignAction(DeviceEvent instance, PlugAction value) {
        instance.setAction(value);
    }

    static DeviceEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setAction(PlugAction value) {
        this.action_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    static {
        DeviceEvent instance = new DeviceEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceEvent.class, instance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceEvent();
            case NEW_BUILDER:
                return new DeviceEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "action_", PlugAction.internalGetVerifier(), "key_", KeyEvent2.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u180c\u0000\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (DeviceEvent.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
