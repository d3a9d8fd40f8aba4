package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AudioStreamMessage extends
        GeneratedMessageLite<AudioStreamMessage, AudioStreamMessage.AudioStreamBuilder> implements
        MessageLiteOrBuilder {
    public static final int CHANNELS_FIELD_NUMBER = 4;
    public static final int FORMAT_FIELD_NUMBER = 1;
    public static final int FREQUENCY_FIELD_NUMBER = 3;
    public static final int MODE_FIELD_NUMBER = 5;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private static final AudioStreamMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new AudioStreamMessage();
        GeneratedMessageLite.registerDefaultInstance(AudioStreamMessage.class, DEFAULT_INSTANCE);
    }

    private int channels_;
    private int format_;
    private int frequency_;
    private int mode_;
    private long timestamp_;

    private AudioStreamMessage() {
    }

    static AudioStreamMessage getDefaultForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static AudioStreamMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * @return The channels.
     */
    public int getChannels() {
        return channels_;
    }


    public CodecFormat getFormat() {
        CodecFormat codec = CodecFormat.forNumber(format_);
        return codec == null ? CodecFormat.UNRECOGNIZED : codec;
    }

    /**
     * @return The frequency.
     */
    public int getFrequency() {
        return frequency_;
    }

    /**
     * @return The mode.
     */
    public int getMode() {
        return mode_;
    }

    /**
     * @return The timestamp.
     */
    public long getTimestamp() {
        return timestamp_;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioStreamMessage();
            }
            case NEW_BUILDER: {
                return new AudioStreamMessage.AudioStreamBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects =
                        new java.lang.Object[]{
                                "format_",
                                "timestamp_",
                                "frequency_",
                                "channels_",
                                "mode_",
                        };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AudioStreamMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw null;
    }

    public static final class AudioStreamBuilder extends
            GeneratedMessageLite.Builder<AudioStreamMessage, AudioStreamMessage.AudioStreamBuilder> implements
            MessageLiteOrBuilder {

        private AudioStreamBuilder() {
            super(AudioStreamMessage.getDefaultForBuilder());
        }
    }
}
