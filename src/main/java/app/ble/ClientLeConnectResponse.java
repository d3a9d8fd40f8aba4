package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A rectangle given by its top-left and bottom-right points.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class ClientLeConnectResponse extends
    GeneratedMessageLite<ClientLeConnectResponse, ClientLeConnectResponse.Builder> implements MessageLiteOrBuilder {
  private ClientLeConnectResponse() {
  }

  private int bitField0_;

  public static final int TOP_LEFT_FIELD_NUMBER = 1;
  private EventBuilder topLeft_;

  public EventBuilder getTopLeft() {
    return topLeft_ == null ? EventBuilder.getDefaultInstance() : topLeft_;
  }

  private void setTopLeft(EventBuilder value) {
    value.getClass();
    topLeft_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int BOTTOM_RIGHT_FIELD_NUMBER = 2;
  private EventBuilder bottomRight_;

  public EventBuilder getBottomRight() {
    return bottomRight_ == null ? EventBuilder.getDefaultInstance() : bottomRight_;
  }

  private void setBottomRight(EventBuilder value) {
    value.getClass();
    bottomRight_ = value;
    bitField0_ |= 0x00000002;
  }

  public static ClientLeConnectResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ClientLeConnectResponse, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setTopLeft(EventBuilder.Builder builderForValue) {
      copyOnWrite();
      instance.setTopLeft(builderForValue.build());
      return this;
    }

    public Builder setBottomRight(EventBuilder.Builder builderForValue) {
      copyOnWrite();
      instance.setBottomRight(builderForValue.build());
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ClientLeConnectResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "topLeft_",
          "bottomRight_",
        };
        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<ClientLeConnectResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ClientLeConnectResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ClientLeConnectResponse>(DEFAULT_INSTANCE);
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

  private static final ClientLeConnectResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClientLeConnectResponse();
    GeneratedMessageLite.registerDefaultInstance(ClientLeConnectResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ClientLeConnectResponse> PARSER;
}
