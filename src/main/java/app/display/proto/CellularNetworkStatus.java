package app.display.proto;

public final class CellularNetworkStatus extends com.google.protobuf.GeneratedMessageLite<CellularNetworkStatus, CellularNetworkStatus.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private CellularNetworkStatus() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<CellularNetworkStatus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using app.display.proto.CellularNetworkStatus.newBuilder()
        private Builder() {
            super(CellularNetworkStatus.defaultInstance());
        }


        /**
         * <code>bool connectedOverCellularNetwork = 1;</code>
         */
        public Builder setConnectedOverCellularNetwork(boolean value) {
            copyOnWrite();
            CellularNetworkStatus.setConnectedOverCellularNetworkOf((CellularNetworkStatus) instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CellularNetworkStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "connectedOverCellularNetwork_",
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CellularNetworkStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (CellularNetworkStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CellularNetworkStatus>(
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


    private static final CellularNetworkStatus DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CellularNetworkStatus();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CellularNetworkStatus.class, DEFAULT_INSTANCE);
    }

    static void setConnectedOverCellularNetworkOf(CellularNetworkStatus instance, boolean value) {
        instance.setConnectedOverCellularNetwork(value);
    }

    static CellularNetworkStatus defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CellularNetworkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CellularNetworkStatus> PARSER;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final int CONNECTEDOVERCELLULARNETWORK_FIELD_NUMBER = 1;
    private boolean connectedOverCellularNetwork_;

    private void setConnectedOverCellularNetwork(boolean value) {

        connectedOverCellularNetwork_ = value;
    }

}
