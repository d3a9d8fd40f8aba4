package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionPouchList extends
    GeneratedMessageLite<
        VersionPouchList, VersionPouchList.VersionPouchListBuilder> implements MessageLiteOrBuilder {
  private VersionPouchList() {
    versionPouches_ = emptyProtobufList();
  }
  public static final int VERSION_POUCHES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<
      EndpointInfo> versionPouches_;
  private void ensureVersionPouchesMutable() {
    Internal.ProtobufList<EndpointInfo> tmp = versionPouches_;
    if (!tmp.isModifiable()) {
      versionPouches_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  static void addVersionPouches(
        VersionPouchList instance, EndpointInfo value) {
    instance.addVersionPouchesInternal(value);
  }
  private void addVersionPouchesInternal(EndpointInfo value) {
    value.getClass();
    ensureVersionPouchesMutable();
    versionPouches_.add(value);
  }

  public java.util.List<EndpointInfo> getVersionPouchesList() {
    return versionPouches_;
  }

  public static VersionPouchList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionPouchListBuilder newBuilder() {
    return (VersionPouchListBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionPouchList();
      }
      case NEW_BUILDER: {
        return new VersionPouchListBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "versionPouches_",
            EndpointInfo.class,
          };
          String info = "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionPouchList> parser = PARSER;
        if (parser == null) {
          synchronized (VersionPouchList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VersionPouchList>(DEFAULT_INSTANCE);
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

  public static final class VersionPouchListBuilder extends
      GeneratedMessageLite.Builder<
        VersionPouchList, VersionPouchListBuilder> implements MessageLiteOrBuilder {
        // Construct using VersionPouchList.newBuilder()
        private VersionPouchListBuilder() {
      super(VersionPouchList.getDefaultInstance());
    }
    public VersionPouchListBuilder addVersionPouches(
        EndpointInfo.EndpointInfoBuilder builderForValue) {
      copyOnWrite();
      VersionPouchList.addVersionPouches(instance, builderForValue.build());
      return this;
    }
  }

  private static final VersionPouchList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionPouchList();
    GeneratedMessageLite.registerDefaultInstance(
        VersionPouchList.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<VersionPouchList> PARSER;
}
