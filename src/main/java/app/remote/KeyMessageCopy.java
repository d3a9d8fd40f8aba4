package app.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class KeyMessageCopy extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public final static int KEY_FIELD_NUMBER = 1;

    private static final KeyMessageCopy DEFAULT_INSTANCE = new KeyMessageCopy();

    private static volatile Parser PARSER;

    private int bitField0_;

    private byte memoizedIsInitialized = 2;

    private String key_ = "";

    private KeyMessageCopy() {
    }

    static KeyMessageCopy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke operation, Object object, Object object1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessageCopy();

            case NEW_BUILDER:
                return new KeyMessageCopyBuilder();

            case BUILD_MESSAGE_INFO:
                Object[] infos = {"bitField0_", "key_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000", infos);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessageCopy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                return memoizedIsInitialized;

            case SET_MEMOIZED_IS_INITIALIZED:
                memoizedIsInitialized = (byte) (object != null ? 1 : 0);
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyMessageCopy.class, DEFAULT_INSTANCE);
    }

    public final static class KeyMessageCopyBuilder extends Builder implements MessageLiteOrBuilder {
        private KeyMessageCopyBuilder() {
            super(KeyMessageCopy.getDefaultInstance());
        }
    }
}
