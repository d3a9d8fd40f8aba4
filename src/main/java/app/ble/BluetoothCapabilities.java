package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A rectangle in floating-point pixels: left, top, width and height.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class BluetoothCapabilities extends
    GeneratedMessageLite<BluetoothCapabilities, BluetoothCapabilities.Builder> implements MessageLiteOrBuilder {
  private BluetoothCapabilities() {
  }

  private int bitField0_;

  public static final int LEFT_FIELD_NUMBER = 1;
  private float left_;

  private void setLeft(float value) {
    left_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int TOP_FIELD_NUMBER = 2;
  private float top_;

  private void setTop(float value) {
    top_ = value;
    bitField0_ |= 0x00000002;
  }

  public static final int WIDTH_FIELD_NUMBER = 3;
  private float width_;

  private void setWidth(float value) {
    width_ = value;
    bitField0_ |= 0x00000004;
  }

  public static final int HEIGHT_FIELD_NUMBER = 4;
  private float height_;

  private void setHeight(float value) {
    height_ = value;
    bitField0_ |= 0x00000008;
  }

  public static BluetoothCapabilities getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<BluetoothCapabilities, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setLeft(float value) {
      copyOnWrite();
      instance.setLeft(value);
      return this;
    }

    public Builder setTop(float value) {
      copyOnWrite();
      instance.setTop(value);
      return this;
    }

    public Builder setWidth(float value) {
      copyOnWrite();
      instance.setWidth(value);
      return this;
    }

    public Builder setHeight(float value) {
      copyOnWrite();
      instance.setHeight(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BluetoothCapabilities();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "left_",
          "top_",
          "width_",
          "height_",
        };
        String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1001\u0001\u0003\u1001\u0002\u0004\u1001\u0003";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<BluetoothCapabilities> parser = PARSER;
        if (parser == null) {
          synchronized (BluetoothCapabilities.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<BluetoothCapabilities>(DEFAULT_INSTANCE);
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

  private static final BluetoothCapabilities DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BluetoothCapabilities();
    GeneratedMessageLite.registerDefaultInstance(BluetoothCapabilities.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<BluetoothCapabilities> PARSER;
}
