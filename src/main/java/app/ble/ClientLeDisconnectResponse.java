package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The radius of each rounded display corner, in pixels.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class ClientLeDisconnectResponse extends
    GeneratedMessageLite<ClientLeDisconnectResponse, ClientLeDisconnectResponse.Builder> implements MessageLiteOrBuilder {
  private ClientLeDisconnectResponse() {
  }

  private int bitField0_;

  public static final int TOP_LEFT_FIELD_NUMBER = 1;
  private int topLeft_;

  public int getTopLeft() {
    return topLeft_;
  }

  private void setTopLeft(int value) {
    topLeft_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int TOP_RIGHT_FIELD_NUMBER = 2;
  private int topRight_;

  public int getTopRight() {
    return topRight_;
  }

  private void setTopRight(int value) {
    topRight_ = value;
    bitField0_ |= 0x00000002;
  }

  public static final int BOTTOM_LEFT_FIELD_NUMBER = 3;
  private int bottomLeft_;

  public int getBottomLeft() {
    return bottomLeft_;
  }

  private void setBottomLeft(int value) {
    bottomLeft_ = value;
    bitField0_ |= 0x00000004;
  }

  public static final int BOTTOM_RIGHT_FIELD_NUMBER = 4;
  private int bottomRight_;

  public int getBottomRight() {
    return bottomRight_;
  }

  private void setBottomRight(int value) {
    bottomRight_ = value;
    bitField0_ |= 0x00000008;
  }

  public static ClientLeDisconnectResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ClientLeDisconnectResponse, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setTopLeft(int value) {
      copyOnWrite();
      instance.setTopLeft(value);
      return this;
    }

    public Builder setTopRight(int value) {
      copyOnWrite();
      instance.setTopRight(value);
      return this;
    }

    public Builder setBottomLeft(int value) {
      copyOnWrite();
      instance.setBottomLeft(value);
      return this;
    }

    public Builder setBottomRight(int value) {
      copyOnWrite();
      instance.setBottomRight(value);
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ClientLeDisconnectResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "topLeft_",
          "topRight_",
          "bottomLeft_",
          "bottomRight_",
        };
        String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<ClientLeDisconnectResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ClientLeDisconnectResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ClientLeDisconnectResponse>(DEFAULT_INSTANCE);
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

  private static final ClientLeDisconnectResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientLeDisconnectResponse();
    GeneratedMessageLite.registerDefaultInstance(ClientLeDisconnectResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ClientLeDisconnectResponse> PARSER;
}
