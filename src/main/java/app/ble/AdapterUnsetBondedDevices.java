package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Where the soft keyboard sits for one display rotation.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class AdapterUnsetBondedDevices extends
    GeneratedMessageLite<AdapterUnsetBondedDevices, AdapterUnsetBondedDevices.Builder> implements MessageLiteOrBuilder {
  private AdapterUnsetBondedDevices() {
  }

  private int bitField0_;

  public static final int ROTATION_FIELD_NUMBER = 1;
  private int rotation_;

  private void setRotation(Rotation value) {
    rotation_ = value.getNumber();
    bitField0_ |= 0x00000001;
  }

  public static final int RECT_FIELD_NUMBER = 2;
  private BluetoothCapabilities rect_;

  private void setRect(BluetoothCapabilities value) {
    value.getClass();
    rect_ = value;
    bitField0_ |= 0x00000002;
  }

  public static AdapterUnsetBondedDevices getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<AdapterUnsetBondedDevices, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRotation(Rotation value) {
      copyOnWrite();
      instance.setRotation(value);
      return this;
    }

    public Builder setRect(BluetoothCapabilities value) {
      copyOnWrite();
      instance.setRect(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AdapterUnsetBondedDevices();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "rotation_",
          Rotation.getVerifier(),
          "rect_",
        };
        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1009\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<AdapterUnsetBondedDevices> parser = PARSER;
        if (parser == null) {
          synchronized (AdapterUnsetBondedDevices.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AdapterUnsetBondedDevices>(DEFAULT_INSTANCE);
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

  private static final AdapterUnsetBondedDevices DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AdapterUnsetBondedDevices();
    GeneratedMessageLite.registerDefaultInstance(AdapterUnsetBondedDevices.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<AdapterUnsetBondedDevices> PARSER;
}
