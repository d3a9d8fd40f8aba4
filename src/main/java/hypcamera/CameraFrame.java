package hypcamera;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * What the phone's camera sends the virtual device on the camera channel, one message per frame:
 * a still picture (format ImageFormat.JPEG) or a piece of the encoded preview (codec setup data
 * when codec_config is set, with the encoder's media format and the preview session's id). The
 * device acknowledges a preview frame by its frame and camera ids (preview.PreviewFrameAck).
 *
 * Wire format (proto3): 1 camera_id int32, 2 frame_id int32, 3 data bytes, 4 width int32,
 * 5 height int32, 6 format int32, 7 codec_config bool, 8 media_format string, 9 session_id string.
 */
public final class CameraFrame extends GeneratedMessageLite<CameraFrame, CameraFrame.Builder>
        implements MessageLiteOrBuilder {
    private int cameraId_;
    private int frameId_;
    private ByteString data_ = ByteString.EMPTY;
    private int width_;
    private int height_;
    private int format_;
    private boolean codecConfig_;
    private String mediaFormat_ = "";
    private String sessionId_ = "";

    private CameraFrame() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CameraFrame, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCameraId(int value) {
            copyOnWrite();
            instance.cameraId_ = value;
            return this;
        }

        public Builder setFrameId(int value) {
            copyOnWrite();
            instance.frameId_ = value;
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.data_ = value;
            return this;
        }

        public Builder setWidth(int value) {
            copyOnWrite();
            instance.width_ = value;
            return this;
        }

        public Builder setHeight(int value) {
            copyOnWrite();
            instance.height_ = value;
            return this;
        }

        public Builder setFormat(int value) {
            copyOnWrite();
            instance.format_ = value;
            return this;
        }

        public Builder setCodecConfig(boolean value) {
            copyOnWrite();
            instance.codecConfig_ = value;
            return this;
        }

        public Builder setMediaFormat(String value) {
            copyOnWrite();
            instance.mediaFormat_ = value;
            return this;
        }

        public Builder setSessionId(String value) {
            copyOnWrite();
            instance.sessionId_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CameraFrame();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "cameraId_", "frameId_", "data_", "width_", "height_", "format_", "codecConfig_",
                    "mediaFormat_", "sessionId_",
                };
                String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\n"
                        + "\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0007\b\u0208\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CameraFrame> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraFrame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CameraFrame>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final CameraFrame DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new CameraFrame();
        GeneratedMessageLite.registerDefaultInstance(CameraFrame.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<CameraFrame> PARSER;
}
