package app.display.proto;

public final class TimestampMessage extends com.google.protobuf.GeneratedMessageLite<TimestampMessage, TimestampMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private TimestampMessage() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<TimestampMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using app.display.proto.TimestampMessage.newBuilder()
        private Builder() {
            super(TimestampMessage.defaultInstance());
        }


        /**
         * <code>timestamp = 1;</code>
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            TimestampMessage.setTimestampOf((TimestampMessage) instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TimestampMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "timestamp_",
                };
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TimestampMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TimestampMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            default:
                throw null;
        }
    }


    private static final TimestampMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TimestampMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TimestampMessage.class, DEFAULT_INSTANCE);
    }

    static void setTimestampOf(TimestampMessage instance, long value) {
        instance.setTimestamp(value);
    }

    static TimestampMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TimestampMessage> PARSER;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;

    private void setTimestamp(long value) {

        timestamp_ = value;
    }

}
