package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A point in display pixels.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class EventBuilder extends
    GeneratedMessageLite<EventBuilder, EventBuilder.Builder> implements MessageLiteOrBuilder {
  private EventBuilder() {
  }

  private int bitField0_;

  public static final int X_FIELD_NUMBER = 1;
  private int x_;

  public int getX() {
    return x_;
  }

  private void setX(int value) {
    x_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int Y_FIELD_NUMBER = 2;
  private int y_;

  public int getY() {
    return y_;
  }

  private void setY(int value) {
    y_ = value;
    bitField0_ |= 0x00000002;
  }

  public static EventBuilder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<EventBuilder, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setX(int value) {
      copyOnWrite();
      instance.setX(value);
      return this;
    }

    public Builder setY(int value) {
      copyOnWrite();
      instance.setY(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EventBuilder();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "x_",
          "y_",
        };
        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<EventBuilder> parser = PARSER;
        if (parser == null) {
          synchronized (EventBuilder.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<EventBuilder>(DEFAULT_INSTANCE);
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

  private static final EventBuilder DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EventBuilder();
    GeneratedMessageLite.registerDefaultInstance(EventBuilder.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<EventBuilder> PARSER;
}
