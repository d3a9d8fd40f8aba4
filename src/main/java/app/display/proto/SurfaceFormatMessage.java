package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class SurfaceFormatMessage extends
        GeneratedMessageLite<SurfaceFormatMessage, SurfaceFormatMessage.SurfaceFormatBuilder> implements
        MessageLiteOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 3;
    public static final int SUPPORTEDFORMATS_FIELD_NUMBER = 4;
    public static final int SURFACEID_FIELD_NUMBER = 1;
    public static final int WIDTH_FIELD_NUMBER = 2;
    // Maps stored enum numbers to SurfaceFormat values, unknown ones to UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter<Integer, SurfaceFormat>
            supportedFormats_converter_ =
            new Internal.ListAdapter.Converter<Integer, SurfaceFormat>() {
                @Override
                public SurfaceFormat convert(Integer from) {
                    SurfaceFormat result = SurfaceFormat.forNumber(from);
                    return result == null
                            ? SurfaceFormat.UNRECOGNIZED
                            : result;
                }
            };
    private static final SurfaceFormatMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new SurfaceFormatMessage();
        GeneratedMessageLite.registerDefaultInstance(SurfaceFormatMessage.class, DEFAULT_INSTANCE);
    }

    private int height_;
    private Internal.IntList supportedFormats_;
    private int supportedFormatsMemoizedSerializedSize;
    private int surfaceID_;
    private int width_;

    private SurfaceFormatMessage() {
        supportedFormats_ = emptyIntList();
    }

    static SurfaceFormatMessage getDefaultForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static SurfaceFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return The height.
     */
    public int getHeight() {
        return height_;
    }

    /**
     * @return A list containing the supportedFormats.
     */
    public List<SurfaceFormat>
    getSupportedFormatsList() {
        return new Internal.ListAdapter(
                supportedFormats_, supportedFormats_converter_);
    }

    /**
     * @return The width.
     */
    public int getWidth() {
        return width_;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SurfaceFormatMessage();
            }
            case NEW_BUILDER: {
                return new SurfaceFormatMessage.SurfaceFormatBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects =
                        new java.lang.Object[]{
                                "surfaceID_",
                                "width_",
                                "height_",
                                "supportedFormats_",
                        };
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004,";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SurfaceFormatMessage.class) {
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

    public static final class SurfaceFormatBuilder extends
            GeneratedMessageLite.Builder<SurfaceFormatMessage, SurfaceFormatMessage.SurfaceFormatBuilder> implements
            MessageLiteOrBuilder {

        private SurfaceFormatBuilder() {
            super(SurfaceFormatMessage.getDefaultForBuilder());
        }
    }
}
