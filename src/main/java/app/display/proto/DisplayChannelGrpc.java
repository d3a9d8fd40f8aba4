/*
 * Client-side gRPC bindings for the DisplayChannel service: two lazily built method descriptors
 * and two stub types that call through them. The blocking stub makes the unary GetSurfaceParams
 * call, sending an H264ProfileMessage and waiting for one SurfaceFormatMessage. The async stub
 * opens the server-streaming StartDisplayChannelStream call, sending one FormatConfigMessage and
 * delivering each BlobEventMessage to a caller-supplied observer. Each descriptor is built on
 * first use under the class lock and then cached in a volatile static field that every stub
 * shares. Stubs can only be obtained through the two static factories, because their constructors
 * are private.
 */
package app.display.proto;

/**
 * Raw MethodDescriptor and StreamObserver types are used throughout, so the unchecked and raw-type
 * warnings are suppressed once here.
 */
@SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue"})
public abstract class DisplayChannelGrpc {

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor getSurfaceParamsMethod;

    // Double-checked lazy init: the first volatile read skips locking once the field is set, and
    // the second read inside the lock keeps two threads that both saw null from building separate
    // descriptors.
    public static io.grpc.MethodDescriptor getGetSurfaceParamsMethod() {
        io.grpc.MethodDescriptor getSurfaceParamsMethod;
        if ((getSurfaceParamsMethod = DisplayChannelGrpc.getSurfaceParamsMethod) == null) {
            synchronized (DisplayChannelGrpc.class) {
                if ((getSurfaceParamsMethod = DisplayChannelGrpc.getSurfaceParamsMethod) == null) {
                    // The cache field and the local are assigned in one statement, so the value
                    // returned is the one just published. Both marshallers are taken from each
                    // message type's default instance.
                    DisplayChannelGrpc.getSurfaceParamsMethod = getSurfaceParamsMethod =
                            io.grpc.MethodDescriptor.<H264ProfileMessage, SurfaceFormatMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.DisplayChannel", "GetSurfaceParams"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            H264ProfileMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SurfaceFormatMessage.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSurfaceParamsMethod;
    }

    private static volatile io.grpc.MethodDescriptor getStartDisplayChannelStreamMethod;

    // Same double-checked pattern as above. SERVER_STREAMING means one request yields zero or more
    // responses.
    public static io.grpc.MethodDescriptor getStartDisplayChannelStreamMethod() {
        io.grpc.MethodDescriptor getDisplayChannelMessageStreamMethod;
        if ((getDisplayChannelMessageStreamMethod = DisplayChannelGrpc.getStartDisplayChannelStreamMethod) == null) {
            synchronized (DisplayChannelGrpc.class) {
                if ((getDisplayChannelMessageStreamMethod = DisplayChannelGrpc.getStartDisplayChannelStreamMethod) == null) {
                    DisplayChannelGrpc.getStartDisplayChannelStreamMethod = getDisplayChannelMessageStreamMethod =
                            io.grpc.MethodDescriptor.<FormatConfigMessage, BlobEventMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.DisplayChannel", "StartDisplayChannelStream"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            FormatConfigMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            BlobEventMessage.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getDisplayChannelMessageStreamMethod;
    }

    /**
     * Creates a new blocking-style stub
     */
    public static BlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // The base helper passes the channel and default call options, tagged as a blocking stub,
        // to the anonymous factory, which only calls the private constructor.
        return (BlockingStub) io.grpc.stub.AbstractBlockingStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public BlockingStub newStub(
                            io.grpc.Channel channel,
                            io.grpc.CallOptions callOptions) {
                        return new BlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new async stub
     */
    public static AsyncStub newAsyncStub(io.grpc.Channel channel) {
        return (AsyncStub) io.grpc.stub.AbstractAsyncStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public AsyncStub newStub(
                            io.grpc.Channel channel,
                            io.grpc.CallOptions callOptions) {
                        return new AsyncStub(channel, callOptions);
                    }
                }, channel);
    }

    public static final class AsyncStub extends io.grpc.stub.AbstractAsyncStub<AsyncStub> {
        private AsyncStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the base class whenever a with-method derives a stub with new options, so
         * every derived stub stays an AsyncStub.
         */
        @Override
        protected AsyncStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Returns at once. Responses, completion and errors arrive later on responseObserver.
         */
        public void startDisplayChannelStream(
                FormatConfigMessage request,
                io.grpc.stub.StreamObserver responseObserver) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getStartDisplayChannelStreamMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<BlockingStub> {
        private BlockingStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the single response arrives. A failed call surfaces as a
         * thrown StatusRuntimeException, not as a return value.
         */
        public SurfaceFormatMessage getSurfaceParams(H264ProfileMessage request) {
            return (SurfaceFormatMessage) io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetSurfaceParamsMethod(), getCallOptions(), request);
        }
    }
}
