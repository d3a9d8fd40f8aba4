package app.display.proto;

public abstract class MainChannelGrpc {

    private static volatile za.Z_2 clientConnectMethod;

    public static za.Z_2 getClientConnectMethod() {
        za.Z_2 getClientConnectMethod;
        if ((getClientConnectMethod = MainChannelGrpc.clientConnectMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                if ((getClientConnectMethod = MainChannelGrpc.clientConnectMethod) == null) {
                    MainChannelGrpc.clientConnectMethod = (getClientConnectMethod = (za.Z_2.g().f(za.Z_2.d_2.UNARY)
                            .b(za.Z_2.b("hypgrpcagent.MainChannel", "ClientConnect"))
                            .e(true)
                            .c(Ea.b_2.b(CellularNetworkStatus.getDefaultInstance()))
                            .d(Ea.b_2.b(ClientConnectResponse.getDefaultInstance()))
                            .a()));
                }
            }
        }
        return getClientConnectMethod;
    }

    private static volatile za.Z_2 startStreamFromClientToServerMethod;

    public static za.Z_2 getStartStreamFromClientToServerMethod() {
        za.Z_2 methodDescriptor;
        if ((methodDescriptor = MainChannelGrpc.startStreamFromClientToServerMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                if ((methodDescriptor = MainChannelGrpc.startStreamFromClientToServerMethod) == null) {
                    MainChannelGrpc.startStreamFromClientToServerMethod = (methodDescriptor = (za.Z_2.g().f(za.Z_2.d_2.CLIENT_STREAMING)
                            .b(za.Z_2.b("hypgrpcagent.MainChannel", "StartStreamFromClientToServer"))
                            .e(true)
                            .c(Ea.b_2.b(ClientToServerMessage.defaultInstance()))
                            .d(Ea.b_2.b(TimestampEvent.getDefaultInstance()))
                            .a()));
                }
            }
        }
        return methodDescriptor;
    }

    private static volatile za.Z_2 startStreamFromServerToClientMethod;

    public static za.Z_2 getStartStreamFromServerToClientMethod() {
        za.Z_2 getServerStreamMethod;
        if ((getServerStreamMethod = MainChannelGrpc.startStreamFromServerToClientMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                if ((getServerStreamMethod = MainChannelGrpc.startStreamFromServerToClientMethod) == null) {
                    MainChannelGrpc.startStreamFromServerToClientMethod = (getServerStreamMethod = (za.Z_2.g().f(za.Z_2.d_2.SERVER_STREAMING)
                            .b(za.Z_2.b("hypgrpcagent.MainChannel", "StartStreamFromServerToClient"))
                            .e(true)
                            .c(Ea.b_2.b(TimestampRequest.defaultInstance()))
                            .d(Ea.b_2.b(MainChannelEnvelope.getDefaultInstance()))
                            .a()));
                }
            }
        }
        return getServerStreamMethod;
    }


    public static MainChannelGrpc.AsyncStub newStub(final za.d_2 channel) {
        return (MainChannelGrpc.AsyncStub) Fa.a_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public MainChannelGrpc.AsyncStub a(final za.d_2 ch, final za.c_2 callOptions) {
                        return new MainChannelGrpc.AsyncStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static MainChannelGrpc.BlockingStub newBlockingStub(final za.d_2 channel) {
        return (MainChannelGrpc.BlockingStub) Fa.b_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public MainChannelGrpc.BlockingStub a(final za.d_2 ch, final za.c_2 callOptions) {
                        return new MainChannelGrpc.BlockingStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static final class BlockingStub extends Fa.b_2 {
        private BlockingStub(za.d_2 channel, za.c_2 callOptions) {
            super(channel, callOptions);
        }


        @Override
        protected MainChannelGrpc.BlockingStub a(za.d_2 ch, za.c_2 callOptions) {
            return new MainChannelGrpc.BlockingStub(ch, callOptions);
        }

        public ClientConnectResponse clientConnect(CellularNetworkStatus value) {
            return (ClientConnectResponse) Fa.f_2.f(
                    this.c(), MainChannelGrpc.getClientConnectMethod(), this.b(), value);
        }
    }

    public static final class AsyncStub extends Fa.a_2 {
        private AsyncStub(final za.d_2 channel, final za.c_2 callOptions) {
            super(channel, callOptions);
        }


        @Override
        protected MainChannelGrpc.AsyncStub a(final za.d_2 ch, final za.c_2 callOptions) {
            return new MainChannelGrpc.AsyncStub(ch, callOptions);
        }

        public Fa.g_2 startStreamFromClientToServer(final Fa.g_2 responseObserver) {
            return Fa.f_2.a(
                    c().f(MainChannelGrpc.getStartStreamFromClientToServerMethod(), b()), responseObserver);
        }

        public void startStreamFromServerToClient(final TimestampRequest request,
                                                  final Fa.g_2 responseObserver) {
            Fa.f_2.b(c().f(MainChannelGrpc.getStartStreamFromServerToClientMethod(), b()), request, responseObserver);
        }
    }
}
