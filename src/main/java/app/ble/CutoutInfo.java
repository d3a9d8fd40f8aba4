package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * A display cutout: its bounding rectangles, and the safe insets packed as a rectangle (left and top
 * in the top-left point, right and bottom in the bottom-right point).
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class CutoutInfo extends
    GeneratedMessageLite<CutoutInfo, CutoutInfo.Builder> implements MessageLiteOrBuilder {
  private CutoutInfo() {
    rect_ = emptyProtobufList();
  }

  private int bitField0_;

  public static final int RECT_FIELD_NUMBER = 1;
  private Internal.ProtobufList<ClientLeConnectResponse> rect_;

  public List<ClientLeConnectResponse> getRects() {
    return rect_;
  }

  public int getRectCount() {
    return rect_.size();
  }

  private void addRect(ClientLeConnectResponse value) {
    value.getClass();
    Internal.ProtobufList<ClientLeConnectResponse> tmp = rect_;
    if (!tmp.isModifiable()) {
      rect_ = GeneratedMessageLite.mutableCopy(tmp);
    }
    rect_.add(value);
  }

  public static final int SAFE_INSETS_FIELD_NUMBER = 2;
  private ClientLeConnectResponse safeInsets_;

  public ClientLeConnectResponse getSafeInsets() {
    return safeInsets_ == null ? ClientLeConnectResponse.getDefaultInstance() : safeInsets_;
  }

  private void setSafeInsets(ClientLeConnectResponse value) {
    value.getClass();
    safeInsets_ = value;
    bitField0_ |= 0x00000001;
  }

  public static CutoutInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<CutoutInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addRect(ClientLeConnectResponse.Builder builderForValue) {
      copyOnWrite();
      instance.addRect(builderForValue.build());
      return this;
    }

    public Builder setSafeInsets(ClientLeConnectResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setSafeInsets(builderForValue.build());
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CutoutInfo();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "rect_",
          ClientLeConnectResponse.class,
          "safeInsets_",
        };
        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1009\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<CutoutInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CutoutInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CutoutInfo>(DEFAULT_INSTANCE);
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

  private static final CutoutInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CutoutInfo();
    GeneratedMessageLite.registerDefaultInstance(CutoutInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<CutoutInfo> PARSER;
}
