package app.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

final public class ShortcutIconConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public final static int CLIENTDPI_FIELD_NUMBER = 4;

    public final static int COUNT_FIELD_NUMBER = 2;

    public final static int DYNAMICSHORTCUTS_FIELD_NUMBER = 5;

    public final static int HASHCODE_FIELD_NUMBER = 1;

    public final static int INCLUDEICONS_FIELD_NUMBER = 3;

    private static final ShortcutIconConfig DEFAULT_INSTANCE = new ShortcutIconConfig();

    private static volatile Parser PARSER;

    private int bitField0_;

    private int clientDPI_;

    private int count_;

    private boolean dynamicShortcuts_;

    private long hashCode_;

    private boolean includeIcons_ = true;

    private ShortcutIconConfig() {
    }

    static void assignClientDPI(ShortcutIconConfig config, int value) {
        config.setClientDPI(value);
    }

    static void assignCount(ShortcutIconConfig config, int value) {
        config.setCount(value);
    }

    static void assignDynamicShortcuts(ShortcutIconConfig config, boolean value) {
        config.setDynamicShortcuts(value);
    }

    static void assignHashCode(ShortcutIconConfig config, long value) {
        config.setHashCode(value);
    }

    static void assignIncludeIcons(ShortcutIconConfig config, boolean value) {
        config.setIncludeIcons(value);
    }

    static ShortcutIconConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke operation, Object object, Object object1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new ShortcutIconConfig();

            case NEW_BUILDER:
                return new ShortcutIconConfigBuilder();

            case BUILD_MESSAGE_INFO:
                Object[] infos = {"bitField0_", "hashCode_", "count_", "includeIcons_", "clientDPI_", "dynamicShortcuts_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1004\u0001\u0003\u1007\u0002\u0004\u1004\u0003\u0005\u1007\u0004", infos);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ShortcutIconConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ShortcutIconConfigBuilder newBuilder() {
        return (ShortcutIconConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setClientDPI(int value) {
        bitField0_ |= 8;
        clientDPI_ = value;
    }

    private void setCount(int count) {
        bitField0_ |= 2;
        count_ = count;
    }

    private void setDynamicShortcuts(boolean value) {
        bitField0_ |= 16;
        dynamicShortcuts_ = value;
    }

    private void setHashCode(long value) {
        bitField0_ |= 1;
        hashCode_ = value;
    }

    private void setIncludeIcons(boolean value) {
        bitField0_ |= 4;
        includeIcons_ = value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ShortcutIconConfig.class, DEFAULT_INSTANCE);
    }

    public final static class ShortcutIconConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private ShortcutIconConfigBuilder() {
            super(ShortcutIconConfig.getDefaultInstance());
        }

        public ShortcutIconConfigBuilder setClientDPI(int value) {
            copyOnWrite();
            ShortcutIconConfig.assignClientDPI((ShortcutIconConfig) instance, value);
            return this;
        }

        public ShortcutIconConfigBuilder setCount(int count) {
            copyOnWrite();
            ShortcutIconConfig.assignCount((ShortcutIconConfig) instance, count);
            return this;
        }

        public ShortcutIconConfigBuilder setDynamicShortcuts(boolean value) {
            copyOnWrite();
            ShortcutIconConfig.assignDynamicShortcuts((ShortcutIconConfig) instance, value);
            return this;
        }

        public ShortcutIconConfigBuilder setHashCode(long value) {
            copyOnWrite();
            ShortcutIconConfig.assignHashCode((ShortcutIconConfig) instance, value);
            return this;
        }

        public ShortcutIconConfigBuilder setIncludeIcons(boolean value) {
            copyOnWrite();
            ShortcutIconConfig.assignIncludeIcons((ShortcutIconConfig) instance, value);
            return this;
        }
    }
}
