package app.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ShortcutKeysMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public final static int DYNAMICSHORTCUTS_FIELD_NUMBER = 2;

    public final static int KEYS_FIELD_NUMBER = 1;

    private static final ShortcutKeysMessage DEFAULT_INSTANCE = new ShortcutKeysMessage();

    private static volatile Parser PARSER;

    private int bitField0_;

    private boolean dynamicShortcuts_;

    private Internal.ProtobufList keys_;

    private ShortcutKeysMessage() {
        this.keys_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void assignKeys(ShortcutKeysMessage keysMessage, Iterable values) {
        keysMessage.addAllKeysInternal(values);
    }

    static ShortcutKeysMessage getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke operation, Object object, Object object1) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new ShortcutKeysMessage();

            case NEW_BUILDER:
                return new ShortcutKeysMessageBuilder();

            case BUILD_MESSAGE_INFO:
                Object[] infos = {"bitField0_", "keys_", "dynamicShortcuts_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001a\u0002\u1007\u0000", infos);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ShortcutKeysMessage.class) {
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

    public boolean getDynamicShortcuts() {
        return this.dynamicShortcuts_;
    }

    public List getKeysList() {
        return this.keys_;
    }

    public boolean hasDynamicShortcuts() {
        return (this.bitField0_ & 1) != 0;
    }

    private void addAllKeysInternal(Iterable values) {
        ensureKeysIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, keys_);
    }

    private void ensureKeysIsMutable() {
        Internal.ProtobufList keysList = this.keys_;
        if (!keysList.isModifiable()) {
            this.keys_ = GeneratedMessageLite.mutableCopy(keysList);
        }
    }

    public static ShortcutKeysMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShortcutKeysMessageBuilder newBuilder() {
        return (ShortcutKeysMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ShortcutKeysMessage.class, DEFAULT_INSTANCE);
    }

    public final static class ShortcutKeysMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private ShortcutKeysMessageBuilder() {
            super(ShortcutKeysMessage.getDefaultInstanceForBuilder());
        }

        public ShortcutKeysMessageBuilder addAllKeys(Iterable values) {
            copyOnWrite();
            ShortcutKeysMessage.assignKeys((ShortcutKeysMessage) instance, values);
            return this;
        }
    }
}
