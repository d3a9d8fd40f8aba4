package app.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

final public class KeyListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public final static int KEY_FIELD_NUMBER = 1;

    private static final KeyListMessage DEFAULT_INSTANCE = new KeyListMessage();

    private static volatile Parser PARSER;

    private Internal.ProtobufList key_;

    private KeyListMessage() {
        key_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void assignKey(KeyListMessage keyMessage, String keyName) {
        keyMessage.addKeyInternal(keyName);
    }

    static KeyListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke operation, Object object, Object object1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyListMessage();

            case NEW_BUILDER:
                return new KeyListMessageBuilder();

            case BUILD_MESSAGE_INFO:
                Object[] infos = {"key_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a", infos);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyListMessage.class) {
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

    private void addKeyInternal(String value) {
        value.getClass();
        ensureKeyIsMutable();
        key_.add(value);
    }

    private void ensureKeyIsMutable() {
        Internal.ProtobufList keyList = this.key_;
        if (!keyList.isModifiable()) {
            this.key_ = GeneratedMessageLite.mutableCopy(keyList);
        }
    }

    public static KeyListMessageBuilder newBuilder() {
        return (KeyListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyListMessage.class, DEFAULT_INSTANCE);
    }

    public static final class KeyListMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        public KeyListMessageBuilder addKey(String keyName) {
            copyOnWrite();
            KeyListMessage.assignKey((KeyListMessage) instance, keyName);
            return this;
        }

        private KeyListMessageBuilder() {
            super(KeyListMessage.getDefaultInstance());
        }
    }
}
