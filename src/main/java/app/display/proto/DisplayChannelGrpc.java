package app.display.proto;

@SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue"})
public abstract class DisplayChannelGrpc {

    // Static method descriptors that strictly reflect the proto.
    private static volatile za.Z_2 getSurfaceParamsMethod;

    public static za.Z_2 getGetSurfaceParamsMethod() {
        za.Z_2 getSurfaceParamsMethod;
        if ((getSurfaceParamsMethod = DisplayChannelGrpc.getSurfaceParamsMethod) == null) {
            synchronized (DisplayChannelGrpc.class) {
                if ((getSurfaceParamsMethod = DisplayChannelGrpc.getSurfaceParamsMethod) == null) {
                    DisplayChannelGrpc.getSurfaceParamsMethod = getSurfaceParamsMethod =
                            za.Z_2.g()
                                    .f(za.Z_2.d_2.UNARY)
                                    .b(za.Z_2.b("hypgrpcagent.DisplayChannel", "GetSurfaceParams"))
                                    .e(true)
                                    .c(Ea.b_2.b(
                                            EmptyMessage.getDefaultInstance()))
                                    .d(Ea.b_2.b(
                                            H264ProfileMessage.getDefaultInstance()))
                                    .a();
                }
            }
        }
        return getSurfaceParamsMethod;
    }

    private static volatile za.Z_2 getStartDisplayChannelStreamMethod;

    public static za.Z_2 getStartDisplayChannelStreamMethod() {
        za.Z_2 getDisplayChannelMessageStreamMethod;
        if ((getDisplayChannelMessageStreamMethod = DisplayChannelGrpc.getStartDisplayChannelStreamMethod) == null) {
            synchronized (DisplayChannelGrpc.class) {
                if ((getDisplayChannelMessageStreamMethod = DisplayChannelGrpc.getStartDisplayChannelStreamMethod) == null) {
                    DisplayChannelGrpc.getStartDisplayChannelStreamMethod = getDisplayChannelMessageStreamMethod =
                            za.Z_2.g()
                                    .f(za.Z_2.d_2.SERVER_STREAMING)
                                    .b(za.Z_2.b("hypgrpcagent.DisplayChannel", "StartDisplayChannelStream"))
                                    .e(true)
                                    .c(Ea.b_2.b(
                                            FormatConfigMessage.getDefaultInstance()))
                                    .d(Ea.b_2.b(
                                            SurfaceFormatMessage.getDefaultInstance()))
                                    .a();
                }
            }
        }
        return getDisplayChannelMessageStreamMethod;
    }

    /**
     * Creates a new blocking-style stub
     */
    public static BlockingStub newBlockingStub(
            za.d_2 channel) {
        return (BlockingStub) Fa.b_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public BlockingStub a(
                            za.d_2 channel,
                            za.c_2 callOptions) {
                        return new BlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new async stub
     */
    public static AsyncStub newAsyncStub(za.d_2 channel) {
        return (AsyncStub) Fa.a_2.f(
                new Fa.c_2.a_2() {
                    @Override
                    public AsyncStub a(
                            za.d_2 channel,
                            za.c_2 callOptions) {
                        return new AsyncStub(channel, callOptions);
                    }
                }, channel);
    }

    public static final class AsyncStub extends Fa.a_2 {
        private AsyncStub(
                za.d_2 channel,
                za.c_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AsyncStub a(
                za.d_2 channel,
                za.c_2 callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        public void startDisplayChannelStream(
                FormatConfigMessage request,
                Fa.g_2 responseObserver) {
            Fa.f_2.b(
                    c().f(getStartDisplayChannelStreamMethod(), b()), request, responseObserver);
        }
    }

    public static final class BlockingStub extends Fa.b_2 {
        private BlockingStub(
                za.d_2 channel,
                za.c_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub a(
                za.d_2 channel,
                za.c_2 callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        public H264ProfileMessage getSurfaceParams(EmptyMessage request) {
            return (H264ProfileMessage) Fa.f_2.f(
                    c(), getGetSurfaceParamsMethod(), b(), request);
        }
    }
}
