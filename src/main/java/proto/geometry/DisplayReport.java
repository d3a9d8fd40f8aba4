package proto.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The size and density of the virtual display, as the agent reports it with each experience step.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class DisplayReport extends
    GeneratedMessageLite<DisplayReport, DisplayReport.Builder> implements MessageLiteOrBuilder {
  private DisplayReport() {
  }

  private int bitField0_;

  public static final int WIDTH_FIELD_NUMBER = 1;
  private int width_;

  public int getWidth() {
    return width_;
  }

  public static final int HEIGHT_FIELD_NUMBER = 2;
  private int height_;

  public int getHeight() {
    return height_;
  }

  public static final int DPI_FIELD_NUMBER = 3;
  private int dpi_;

  public int getDpi() {
    return dpi_;
  }

  public static DisplayReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<DisplayReport, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DisplayReport();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "width_",
          "height_",
          "dpi_",
        };
        String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<DisplayReport> parser = PARSER;
        if (parser == null) {
          synchronized (DisplayReport.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<DisplayReport>(DEFAULT_INSTANCE);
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

  private static final DisplayReport DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DisplayReport();
    GeneratedMessageLite.registerDefaultInstance(DisplayReport.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<DisplayReport> PARSER;
}
