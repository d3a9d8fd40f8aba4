package app.display.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelMessage extends
        GeneratedMessageLite<ChannelMessage, ChannelMessage.Builder> implements
        MessageLiteOrBuilder {
    private ChannelMessage() {
        blob_ = ByteString.EMPTY;
    }

    public static final int MSGTYPE_FIELD_NUMBER = 1;
    private int msgType_;
    /**
     * @param value The msgType to set.
     */
    private void setMsgType(MainChannelMessageType value) {
        msgType_ = value.getNumber();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    public static final int BLOB_FIELD_NUMBER = 3;
    private ByteString blob_;
    /**
     * @param value The blob to set.
     */
    private void setBlob(ByteString value) {
        value.getClass();

        blob_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelMessage, Builder> implements
            MessageLiteOrBuilder {
        // Construct using app.display.proto.ChannelMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgType(MainChannelMessageType value) {
            copyOnWrite();
            ChannelMessage.setMsgTypeFromBuilder((ChannelMessage) instance, value);

            return this;
        }

        /**
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            ChannelMessage.setTimestampFromBuilder((ChannelMessage) instance, value);

            return this;
        }

        /**
         * @param value The blob to set.
         * @return This builder for chaining.
         */
        public Builder setBlob(ByteString value) {
            copyOnWrite();
            ChannelMessage.setBlobFromBuilder((ChannelMessage) instance, value);

            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "msgType_",
                        "timestamp_",
                        "blob_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\n";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChannelMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ChannelMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw null;
    }


    static void setMsgTypeFromBuilder(
            ChannelMessage msgBuilder,
            MainChannelMessageType value) {
        msgBuilder.setMsgType(value);
    }

    static void setTimestampFromBuilder(
            ChannelMessage msgBuilder,
            long value) {
        msgBuilder.setTimestamp(value);
    }

    static void setBlobFromBuilder(
            ChannelMessage msgBuilder,
            ByteString value) {
        msgBuilder.setBlob(value);
    }

    private static final ChannelMessage DEFAULT_INSTANCE;
    static {
        ChannelMessage defaultInstance = new ChannelMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChannelMessage.class, defaultInstance);
    }

    public static ChannelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChannelMessage> PARSER;

}
