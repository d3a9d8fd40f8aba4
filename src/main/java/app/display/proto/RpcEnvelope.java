package app.display.proto;

public final class RpcEnvelope extends com.google.protobuf.GeneratedMessageLite<RpcEnvelope, RpcEnvelope.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private RpcEnvelope() {
        blob_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RpcEnvelope, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RpcEnvelope.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RpcEnvelope();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msgType_",
                        "timestamp_",
                        "blob_",
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\n",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RpcEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (RpcEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RpcEnvelope>(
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


    private static final RpcEnvelope DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RpcEnvelope();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RpcEnvelope.class, DEFAULT_INSTANCE);
    }

    static RpcEnvelope defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RpcEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RpcEnvelope> PARSER;

    public static final int MSGTYPE_FIELD_NUMBER = 1;
    private int msgType_;

    public AudioChannelMessageType getMsgType() {
        AudioChannelMessageType result = AudioChannelMessageType.forNumber(msgType_);
        return result == null ? AudioChannelMessageType.UNRECOGNIZED : result;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    public static final int BLOB_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString blob_;

    public com.google.protobuf.ByteString getBlob() {
        return blob_;
    }


}
