package app.display.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One client-to-server message of the audio channel: its type, a time stamp and the payload (an
 * encoded audio frame, or the echoed blob of a ping).
 */
public final class MultiAudioFrame extends
        GeneratedMessageLite<MultiAudioFrame, MultiAudioFrame.Builder> implements
        MessageLiteOrBuilder {
    private MultiAudioFrame() {
        blob_ = ByteString.EMPTY;
    }

    public static final int MSGTYPE_FIELD_NUMBER = 1;
    private int msgType_;
    /**
     * @param value The msgType to set.
     */
    private void setMsgType(AudioChannelMessageType value) {
        msgType_ = value.getNumber();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    public static final int BLOB_FIELD_NUMBER = 3;
    private ByteString blob_;
    /**
     * @param value The blob to set.
     */
    private void setBlob(ByteString value) {
        value.getClass();

        blob_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MultiAudioFrame, Builder> implements
            MessageLiteOrBuilder {
        // Construct using app.display.proto.MultiAudioFrame.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgType(AudioChannelMessageType value) {
            copyOnWrite();
            MultiAudioFrame.setMsgTypeFromBuilder((MultiAudioFrame) instance, value);

            return this;
        }

        /**
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            MultiAudioFrame.setTimestampFromBuilder((MultiAudioFrame) instance, value);

            return this;
        }

        /**
         * @param value The blob to set.
         * @return This builder for chaining.
         */
        public Builder setBlob(ByteString value) {
            copyOnWrite();
            MultiAudioFrame.setBlobFromBuilder((MultiAudioFrame) instance, value);

            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MultiAudioFrame();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "msgType_",
                        "timestamp_",
                        "blob_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\n";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MultiAudioFrame> parser = PARSER;
                if (parser == null) {
                    synchronized (MultiAudioFrame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MultiAudioFrame>(DEFAULT_INSTANCE);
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


    static void setMsgTypeFromBuilder(
            MultiAudioFrame msgBuilder,
            AudioChannelMessageType value) {
        msgBuilder.setMsgType(value);
    }

    static void setTimestampFromBuilder(
            MultiAudioFrame msgBuilder,
            long value) {
        msgBuilder.setTimestamp(value);
    }

    static void setBlobFromBuilder(
            MultiAudioFrame msgBuilder,
            ByteString value) {
        msgBuilder.setBlob(value);
    }

    private static final MultiAudioFrame DEFAULT_INSTANCE;
    static {
        MultiAudioFrame defaultInstance = new MultiAudioFrame();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MultiAudioFrame.class, defaultInstance);
    }

    public static MultiAudioFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MultiAudioFrame> PARSER;

}
