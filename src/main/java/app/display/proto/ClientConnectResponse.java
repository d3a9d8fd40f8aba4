package app.display.proto;

public final class ClientConnectResponse extends com.google.protobuf.GeneratedMessageLite<ClientConnectResponse, ClientConnectResponse.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ClientConnectResponse() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ClientConnectResponse, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ClientConnectResponse.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientConnectResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "sessionToken_",
                        "availableChannels_",
                };
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002,",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ClientConnectResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientConnectResponse.class) {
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


    private static final ClientConnectResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientConnectResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ClientConnectResponse.class, DEFAULT_INSTANCE);
    }

    static ClientConnectResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientConnectResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClientConnectResponse> PARSER;

    public static final int SESSIONTOKEN_FIELD_NUMBER = 1;
    private java.lang.String sessionToken_ = "";

    public String getSessionToken() {
        return sessionToken_;
    }

    public static final int AVAILABLECHANNELS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList availableChannels_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    private static final com.google.protobuf.Internal.ListAdapter.Converter<Integer, OutputDevice> availableChannels_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<Integer, OutputDevice>() {
                @Override
                public OutputDevice convert(Integer number) {
                    OutputDevice result = OutputDevice.fromNumber(number);
                    return result == null
                            ? OutputDevice.UNRECOGNIZED : result;
                }
            };

    public OutputDevice getAvailableChannels(int index) {
        OutputDevice result = OutputDevice.fromNumber(availableChannels_.getInt(index));
        return result == null ? OutputDevice.UNRECOGNIZED : result;
    }

    public int getAvailableChannelsCount() {
        return availableChannels_.size();
    }

    private int availableChannelsMemoizedSerializedSize;

}
