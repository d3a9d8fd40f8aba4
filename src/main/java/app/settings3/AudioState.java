package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AudioState DEFAULT_INSTANCE;
    public static final int HEADPHONE_FIELD_NUMBER = 1;
    public static final int MICROPHONE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean headphone_;
    private boolean microphone_;

    private AudioState() {
    }

    public static final class AudioStateBuilder
            extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        public AudioStateBuilder setHeadphone(boolean value) {
            copyOnWrite();
            AudioState.assignHeadphone(((AudioState) instance), value);
            return this;
        }

        public AudioStateBuilder setMicrophone(boolean value) {
            copyOnWrite();
            AudioState.assignMicrophone(((AudioState) instance), value);
            return this;
        }

        private AudioStateBuilder() {
            super(AudioState.defaultInstance());
        }
    }

    public static AudioStateBuilder newBuilder() {
        return (AudioStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void assignHeadphone(AudioState instance, boolean value) {
        instance.setHeadphone(value);
    }

    static void assignMicrophone(AudioState instance, boolean value) {
        instance.setMicrophone(value);
    }

    static AudioState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setHeadphone(boolean value) {
        bitField0_ |= 1;
        headphone_ = value;
    }

    private void setMicrophone(boolean value) {
        bitField0_ |= 2;
        microphone_ = value;
    }

    static {
        AudioState audio_state = new AudioState();
        DEFAULT_INSTANCE = audio_state;
        GeneratedMessageLite.registerDefaultInstance(AudioState.class, audio_state);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioState();
            case NEW_BUILDER:
                return new AudioStateBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001", new Object[]{"bitField0_", "headphone_", "microphone_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (AudioState.class) {
                    Parser current = PARSER;
                    if (current == null) {
                        DefaultInstanceBasedParser created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = created;
                        return created;
                    }
                    return current;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
