package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EndpointInfo extends
    GeneratedMessageLite<
        EndpointInfo, EndpointInfo.EndpointInfoBuilder> implements MessageLiteOrBuilder {
  private EndpointInfo() {
    endpointName_ = "";
    versions_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int ENDPOINT_NAME_FIELD_NUMBER = 1;
  private String endpointName_;
  private void setEndpointNameInternal(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    endpointName_ = value;
  }
  static void setEndpointName(
        EndpointInfo instance,
        String value) {
    instance.setEndpointNameInternal(value);
  }

  public static final int VERSIONS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<
      VersionInfo> versions_;
  private void ensureVersionsMutable() {
    Internal.ProtobufList<VersionInfo> tmp = versions_;
    if (!tmp.isModifiable()) {
      versions_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  static void addVersions(
        EndpointInfo instance, VersionInfo value) {
    instance.addVersionsInternal(value);
  }
  private void addVersionsInternal(VersionInfo value) {
    value.getClass();
    ensureVersionsMutable();
    versions_.add(value);
  }

  public String getEndpointName() {
    return endpointName_;
  }

  public java.util.List<VersionInfo> getVersionsList() {
    return versions_;
  }

  public int getVersionsCount() {
    return versions_.size();
  }

  static EndpointInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EndpointInfoBuilder newBuilder() {
    return (EndpointInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EndpointInfo();
      }
      case NEW_BUILDER: {
        return new EndpointInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "endpointName_",
            "versions_",
            VersionInfo.class,
          };
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EndpointInfo> parser = PARSER;
        if (parser == null) {
          synchronized (EndpointInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EndpointInfo>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class EndpointInfoBuilder extends
      GeneratedMessageLite.Builder<
        EndpointInfo, EndpointInfoBuilder> implements MessageLiteOrBuilder {
        // Construct using EndpointInfo.newBuilder()
        private EndpointInfoBuilder() {
      super(EndpointInfo.getDefaultInstance());
    }
    public EndpointInfoBuilder setEndpointName(String value) {
      this.copyOnWrite();
      EndpointInfo.setEndpointName(instance, value);
      return this;
    }
    public EndpointInfoBuilder addVersions(
        VersionInfo.VersionInfoBuilder builderForValue) {
      copyOnWrite();
      EndpointInfo.addVersions(instance, builderForValue.build());
      return this;
    }
  }

  private static final EndpointInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EndpointInfo();
    GeneratedMessageLite.registerDefaultInstance(
        EndpointInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<EndpointInfo> PARSER;
}
