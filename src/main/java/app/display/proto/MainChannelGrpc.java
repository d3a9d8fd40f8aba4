/*
 * Defines the client side of the hypgrpcagent.MainChannel gRPC service. A unary connect call sends
 * the cellular status and gets back a session token and the available channels. A client-streaming
 * call pushes ChannelMessage items up, and a server-streaming call, started from a
 * TimestampMessage, delivers MainChannelEnvelope items down. Descriptors are built on first use
 * with double-checked locking on the class and cached in volatile fields. The blocking stub
 * exposes only the unary call, and the async stub exposes both streams.
 */
package app.display.proto;

public abstract class MainChannelGrpc {

    /**
     * Volatile so that the descriptor built under the lock is published fully built to threads
     * that read it without locking.
     */
    private static volatile io.grpc.MethodDescriptor clientConnectMethod;

    public static io.grpc.MethodDescriptor getClientConnectMethod() {
        // Local copy of the field: the fast path performs a single volatile read and returns
        // exactly the value it tested.
        io.grpc.MethodDescriptor getClientConnectMethod;
        if ((getClientConnectMethod = MainChannelGrpc.clientConnectMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                // Rechecked under the lock so that concurrent first callers end up sharing one
                // descriptor rather than each storing their own.
                if ((getClientConnectMethod = MainChannelGrpc.clientConnectMethod) == null) {
                    // Unary descriptor named hypgrpcagent.MainChannel/ClientConnect, since
                    // generateFullMethodName joins the two parts with a slash; the marshallers
                    // parse replies through the ClientConnectResponse default instance's parser.
                    MainChannelGrpc.clientConnectMethod = (getClientConnectMethod = (io.grpc.MethodDescriptor.<CellularNetworkStatus, ClientConnectResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.MainChannel", "ClientConnect"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CellularNetworkStatus.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ClientConnectResponse.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return getClientConnectMethod;
    }

    private static volatile io.grpc.MethodDescriptor startStreamFromClientToServerMethod;

    /**
     * Client-streaming descriptor: many ChannelMessage requests, one TimestampEvent reply. It is
     * built lazily in the same way as the connect descriptor.
     */
    public static io.grpc.MethodDescriptor getStartStreamFromClientToServerMethod() {
        io.grpc.MethodDescriptor methodDescriptor;
        if ((methodDescriptor = MainChannelGrpc.startStreamFromClientToServerMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                if ((methodDescriptor = MainChannelGrpc.startStreamFromClientToServerMethod) == null) {
                    // The service and method strings must match the server's definitions exactly,
                    // or calls fail as unimplemented.
                    MainChannelGrpc.startStreamFromClientToServerMethod = (methodDescriptor = (io.grpc.MethodDescriptor.<ChannelMessage, TimestampEvent>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.MainChannel", "StartStreamFromClientToServer"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChannelMessage.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TimestampEvent.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return methodDescriptor;
    }

    private static volatile io.grpc.MethodDescriptor startStreamFromServerToClientMethod;

    /**
     * Server-streaming descriptor: one TimestampMessage request opens a stream of
     * MainChannelEnvelope responses.
     */
    public static io.grpc.MethodDescriptor getStartStreamFromServerToClientMethod() {
        io.grpc.MethodDescriptor getServerStreamMethod;
        if ((getServerStreamMethod = MainChannelGrpc.startStreamFromServerToClientMethod) == null) {
            synchronized (MainChannelGrpc.class) {
                if ((getServerStreamMethod = MainChannelGrpc.startStreamFromServerToClientMethod) == null) {
                    // The response marshaller parses each envelope through MainChannelEnvelope's
                    // lazily created parser, whose msgType maps unknown numbers to UNRECOGNIZED.
                    MainChannelGrpc.startStreamFromServerToClientMethod = (getServerStreamMethod = (io.grpc.MethodDescriptor.<TimestampMessage, MainChannelEnvelope>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.MainChannel", "StartStreamFromServerToClient"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TimestampMessage.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MainChannelEnvelope.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return getServerStreamMethod;
    }


    /**
     * Wraps the channel in an async stub with default call options; the factory exists so that the
     * library can call the private constructor.
     */
    public static MainChannelGrpc.AsyncStub newStub(final io.grpc.Channel channel) {
        return (MainChannelGrpc.AsyncStub) io.grpc.stub.AbstractAsyncStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public MainChannelGrpc.AsyncStub newStub(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
                        return new MainChannelGrpc.AsyncStub(ch, callOptions);
                    }
                },
                channel);
    }

    /**
     * Blocking counterpart of newStub; it carries only the unary connect call.
     */
    public static MainChannelGrpc.BlockingStub newBlockingStub(final io.grpc.Channel channel) {
        return (MainChannelGrpc.BlockingStub) io.grpc.stub.AbstractBlockingStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public MainChannelGrpc.BlockingStub newStub(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
                        return new MainChannelGrpc.BlockingStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<MainChannelGrpc.BlockingStub> {
        private BlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }


        /**
         * Invoked by the base class whenever a with-method changes call options, producing a fresh
         * stub so that earlier stubs keep their settings.
         */
        @Override
        protected MainChannelGrpc.BlockingStub build(io.grpc.Channel ch, io.grpc.CallOptions callOptions) {
            return new MainChannelGrpc.BlockingStub(ch, callOptions);
        }

        /**
         * Blocks until the server answers the single connect request. Errors arrive as a
         * StatusRuntimeException, and the cast is needed because the descriptor is a raw type.
         */
        public ClientConnectResponse clientConnect(CellularNetworkStatus value) {
            return (ClientConnectResponse) io.grpc.stub.ClientCalls.blockingUnaryCall(
                    this.getChannel(), MainChannelGrpc.getClientConnectMethod(), this.getCallOptions(), value);
        }
    }

    public static final class AsyncStub extends io.grpc.stub.AbstractAsyncStub<MainChannelGrpc.AsyncStub> {
        private AsyncStub(final io.grpc.Channel channel, final io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }


        /**
         * Lets derived copies such as withDeadline return this async type, not a generic stub.
         */
        @Override
        protected MainChannelGrpc.AsyncStub build(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
            return new MainChannelGrpc.AsyncStub(ch, callOptions);
        }

        /**
         * Returns the request observer that the caller feeds with onNext and must close with
         * onCompleted; the server's single TimestampEvent then arrives on responseObserver.
         */
        public io.grpc.stub.StreamObserver startStreamFromClientToServer(final io.grpc.stub.StreamObserver responseObserver) {
            return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
                    getChannel().newCall(MainChannelGrpc.getStartStreamFromClientToServerMethod(), getCallOptions()), responseObserver);
        }

        /**
         * Sends the TimestampMessage immediately and returns; envelopes then arrive on
         * responseObserver.onNext until one onCompleted or onError ends the stream.
         */
        public void startStreamFromServerToClient(final TimestampMessage request,
                                                  final io.grpc.stub.StreamObserver responseObserver) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(getChannel().newCall(MainChannelGrpc.getStartStreamFromServerToClientMethod(), getCallOptions()), request, responseObserver);
        }
    }
}
