package app.display.proto;

public abstract class AudioChannelGrpc {

    private static volatile za.Z_2 playbackStreamConfigMethod;

    public static za.Z_2 getGetPlaybackStreamConfigMethod() {
        za.Z_2 playbackStreamConfigMethod;
        if ((playbackStreamConfigMethod = AudioChannelGrpc.playbackStreamConfigMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                if ((playbackStreamConfigMethod = AudioChannelGrpc.playbackStreamConfigMethod) == null) {
                    AudioChannelGrpc.playbackStreamConfigMethod = (playbackStreamConfigMethod = (za.Z_2.g().f(za.Z_2.d_2.UNARY)
                            .b(za.Z_2.b("hypgrpcagent.AudioChannel", "GetPlaybackStreamConfig"))
                            .e(true)
                            .c(Ea.b_2.b(MultiBlobFormatMessage.getDefaultInstance()))
                            .d(Ea.b_2.b(AudioStreamMessage.getDefaultInstance()))
                            .a()));
                }
            }
        }
        return playbackStreamConfigMethod;
    }

    private static volatile za.Z_2 startPlaybackStreamMethod;

    public static za.Z_2 getStartPlaybackStreamMethod() {
        za.Z_2 getServerStreamMethod;
        if ((getServerStreamMethod = AudioChannelGrpc.startPlaybackStreamMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                if ((getServerStreamMethod = AudioChannelGrpc.startPlaybackStreamMethod) == null) {
                    AudioChannelGrpc.startPlaybackStreamMethod = (getServerStreamMethod = (za.Z_2.g().f(za.Z_2.d_2.SERVER_STREAMING)
                            .b(za.Z_2.b("hypgrpcagent.AudioChannel", "StartPlaybackStream"))
                            .e(true)
                            .c(Ea.b_2.b(EmptyMessage.defaultInstance()))
                            .d(Ea.b_2.b(CaptureConfig.getDefaultInstance()))
                            .a()));
                }
            }
        }
        return getServerStreamMethod;
    }

    private static volatile za.Z_2 startRecordStreamMethod;

    public static za.Z_2 getStartRecordStreamMethod() {
        za.Z_2 getClientStreamMethod;
        if ((getClientStreamMethod = AudioChannelGrpc.startRecordStreamMethod) == null) {
            synchronized (AudioChannelGrpc.class) {
                if ((getClientStreamMethod = AudioChannelGrpc.startRecordStreamMethod) == null) {
                    AudioChannelGrpc.startRecordStreamMethod = (getClientStreamMethod = (za.Z_2.g().f(za.Z_2.d_2.CLIENT_STREAMING)
                            .b(za.Z_2.b("hypgrpcagent.AudioChannel", "StartRecordStream"))
                            .e(true)
                            .c(Ea.b_2.b(MultiAudioFrame.defaultInstance()))
                            .d(Ea.b_2.b(TimestampResponse.defaultInstance()))
                            .a()));
                }
            }
        }
        return getClientStreamMethod;
    }


    public static AudioChannelGrpc.AsyncStub newStub(final za.d_2 channel) {
        return (AudioChannelGrpc.AsyncStub) Fa.a_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public AudioChannelGrpc.AsyncStub a(final za.d_2 ch, final za.c_2 callOptions) {
                        return new AudioChannelGrpc.AsyncStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static AudioChannelGrpc.BlockingStub newBlockingStub(final za.d_2 channel) {
        return (AudioChannelGrpc.BlockingStub) Fa.b_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public AudioChannelGrpc.BlockingStub a(final za.d_2 ch, final za.c_2 callOptions) {
                        return new AudioChannelGrpc.BlockingStub(ch, callOptions);
                    }
                },
                channel);
    }

    public static final class BlockingStub extends Fa.b_2 {
        private BlockingStub(za.d_2 channel, za.c_2 callOptions) {
            super(channel, callOptions);
        }


        @Override
        protected AudioChannelGrpc.BlockingStub a(za.d_2 ch, za.c_2 callOptions) {
            return new AudioChannelGrpc.BlockingStub(ch, callOptions);
        }

        public AudioStreamMessage getPlaybackStreamConfig(MultiBlobFormatMessage value) {
            return (AudioStreamMessage) Fa.f_2.f(
                    this.c(), AudioChannelGrpc.getGetPlaybackStreamConfigMethod(), this.b(), value);
        }
    }

    public static final class AsyncStub extends Fa.a_2 {
        private AsyncStub(final za.d_2 channel, final za.c_2 callOptions) {
            super(channel, callOptions);
        }


        @Override
        protected AudioChannelGrpc.AsyncStub a(final za.d_2 ch, final za.c_2 callOptions) {
            return new AudioChannelGrpc.AsyncStub(ch, callOptions);
        }

        public void startPlaybackStream(final EmptyMessage request,
                                        final Fa.g_2 responseObserver) {
            Fa.f_2.b(c().f(AudioChannelGrpc.getStartPlaybackStreamMethod(), b()), request, responseObserver);
        }

        public Fa.g_2 startRecordStream(final Fa.g_2 responseObserver) {
            return Fa.f_2.a(
                    c().f(AudioChannelGrpc.getStartRecordStreamMethod(), b()), responseObserver);
        }
    }
}
