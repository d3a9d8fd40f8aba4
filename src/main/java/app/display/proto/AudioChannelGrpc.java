/*
 * Defines the client side of the hypgrpcagent.AudioChannel gRPC service: three lazily built method
 * descriptors, and two stub classes that issue calls with them. The blocking stub covers the unary
 * playback-config lookup. The async stub opens the server-streaming playback stream and the
 * client-streaming record stream. Each stub method fetches its descriptor on every call, so the
 * first call builds and caches it under the class lock and later calls reuse it. Channel and call
 * options are held by the library stub base classes.
 */
package app.display.proto;

public abstract class AudioChannelGrpc {

    /**
     * Cached unary descriptor, volatile so that a descriptor built under the lock is seen fully
     * built by threads that read it without locking.
     */
    private static volatile io.grpc.MethodDescriptor playbackStreamConfigMethod;

    public static io.grpc.MethodDescriptor getGetPlaybackStreamConfigMethod() {
        // Reading the volatile field once into a local keeps the fast path to one volatile read
        // and ensures the value returned is the one that was checked.
        io.grpc.MethodDescriptor playbackStreamConfigMethod;
        if ((playbackStreamConfigMethod = AudioChannelGrpc.playbackStreamConfigMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                // Second check inside the lock: a thread that waited here while another thread
                // built the descriptor picks up that one instead of building a duplicate.
                if ((playbackStreamConfigMethod = AudioChannelGrpc.playbackStreamConfigMethod) == null) {
                    // The marshallers come from the protobuf-lite default instances, and the full
                    // name joins service and method with a slash, giving
                    // hypgrpcagent.AudioChannel/GetPlaybackStreamConfig, which the server must
                    // expose under the same name for the call to route.
                    AudioChannelGrpc.playbackStreamConfigMethod = (playbackStreamConfigMethod = (io.grpc.MethodDescriptor.<MultiBlobFormatMessage, AudioStreamMessage>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.AudioChannel", "GetPlaybackStreamConfig"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MultiBlobFormatMessage.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(AudioStreamMessage.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return playbackStreamConfigMethod;
    }

    private static volatile io.grpc.MethodDescriptor startPlaybackStreamMethod;

    /**
     * Server-streaming descriptor: one EmptyMessage request, then any number of RpcEnvelope
     * responses. It uses the same double-checked build as the unary descriptor.
     */
    public static io.grpc.MethodDescriptor getStartPlaybackStreamMethod() {
        io.grpc.MethodDescriptor getServerStreamMethod;
        if ((getServerStreamMethod = AudioChannelGrpc.startPlaybackStreamMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                if ((getServerStreamMethod = AudioChannelGrpc.startPlaybackStreamMethod) == null) {
                    AudioChannelGrpc.startPlaybackStreamMethod = (getServerStreamMethod = (io.grpc.MethodDescriptor.<EmptyMessage, RpcEnvelope>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.AudioChannel", "StartPlaybackStream"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(EmptyMessage.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(RpcEnvelope.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return getServerStreamMethod;
    }

    private static volatile io.grpc.MethodDescriptor startRecordStreamMethod;

    /**
     * Client-streaming descriptor: the client sends any number of MultiAudioFrame messages and the
     * server answers with a single TimestampMessage2.
     */
    public static io.grpc.MethodDescriptor getStartRecordStreamMethod() {
        io.grpc.MethodDescriptor getClientStreamMethod;
        if ((getClientStreamMethod = AudioChannelGrpc.startRecordStreamMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                if ((getClientStreamMethod = AudioChannelGrpc.startRecordStreamMethod) == null) {
                    AudioChannelGrpc.startRecordStreamMethod = (getClientStreamMethod = (io.grpc.MethodDescriptor.<MultiAudioFrame, TimestampMessage2>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("hypgrpcagent.AudioChannel", "StartRecordStream"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MultiAudioFrame.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TimestampMessage2.getDefaultInstance()))
                            .build()));
                }
            }
        }
        return getClientStreamMethod;
    }


    /**
     * Builds an async stub on the given channel with default call options; the anonymous factory
     * lets the library create the subclass through its private constructor.
     */
    public static AudioChannelGrpc.AsyncStub newStub(final io.grpc.Channel channel) {
        return (AudioChannelGrpc.AsyncStub) io.grpc.stub.AbstractAsyncStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public AudioChannelGrpc.AsyncStub newStub(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
                        return new AudioChannelGrpc.AsyncStub(ch, callOptions);
                    }
                },
                channel);
    }

    /**
     * Same as newStub, but yields the blocking stub used for the unary call.
     */
    public static AudioChannelGrpc.BlockingStub newBlockingStub(final io.grpc.Channel channel) {
        return (AudioChannelGrpc.BlockingStub) io.grpc.stub.AbstractBlockingStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory() {
                    @Override
                    public AudioChannelGrpc.BlockingStub newStub(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
                        return new AudioChannelGrpc.BlockingStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<AudioChannelGrpc.BlockingStub> {
        private BlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }


        /**
         * The base class calls this when methods such as withDeadline derive a copy with changed
         * call options; the copy is a new stub and the original keeps its own options.
         */
        @Override
        protected AudioChannelGrpc.BlockingStub build(io.grpc.Channel ch, io.grpc.CallOptions callOptions) {
            return new AudioChannelGrpc.BlockingStub(ch, callOptions);
        }

        /**
         * Sends one request and blocks the calling thread until the single response arrives; a
         * failed call surfaces as a StatusRuntimeException. The cast is needed because the
         * descriptor is held as a raw type.
         */
        public AudioStreamMessage getPlaybackStreamConfig(MultiBlobFormatMessage value) {
            return (AudioStreamMessage) io.grpc.stub.ClientCalls.blockingUnaryCall(
                    this.getChannel(), AudioChannelGrpc.getGetPlaybackStreamConfigMethod(), this.getCallOptions(), value);
        }
    }

    public static final class AsyncStub extends io.grpc.stub.AbstractAsyncStub<AudioChannelGrpc.AsyncStub> {
        private AsyncStub(final io.grpc.Channel channel, final io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }


        @Override
        protected AudioChannelGrpc.AsyncStub build(final io.grpc.Channel ch, final io.grpc.CallOptions callOptions) {
            return new AudioChannelGrpc.AsyncStub(ch, callOptions);
        }

        /**
         * Sends the single request and returns without waiting; each server message reaches
         * responseObserver.onNext, followed by exactly one onCompleted or onError.
         */
        public void startPlaybackStream(final EmptyMessage request,
                                        final io.grpc.stub.StreamObserver responseObserver) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(getChannel().newCall(AudioChannelGrpc.getStartPlaybackStreamMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Returns the observer the caller writes frames into. The caller ends the upload by
         * calling onCompleted on it, after which the single reply reaches responseObserver.
         */
        public io.grpc.stub.StreamObserver startRecordStream(final io.grpc.stub.StreamObserver responseObserver) {
            return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
                    getChannel().newCall(AudioChannelGrpc.getStartRecordStreamMethod(), getCallOptions()), responseObserver);
        }
    }
}
