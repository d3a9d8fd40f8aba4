package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionInfo extends
    GeneratedMessageLite<
        VersionInfo, VersionInfo.VersionInfoBuilder> implements MessageLiteOrBuilder {
  private VersionInfo() {
  }
  private int bitField0_;
  public static final int MAJOR_FIELD_NUMBER = 1;
  private int major_;
  private void setMajorInternal(int value) {
    bitField0_ |= 0x00000001;
    major_ = value;
  }
  static void setMajor(
        VersionInfo instance, int value) {
    instance.setMajorInternal(value);
  }

  public static final int MINOR_FIELD_NUMBER = 2;
  private int minor_;
  private void setMinorInternal(int value) {
    bitField0_ |= 0x00000002;
    minor_ = value;
  }
  static void setMinor(
        VersionInfo instance, int value) {
    instance.setMinorInternal(value);
  }

  public int getMajor() {
    return major_;
  }

  public int getMinor() {
    return minor_;
  }

  static VersionInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionInfoBuilder newBuilder() {
    return (VersionInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionInfo();
      }
      case NEW_BUILDER: {
        return new VersionInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "major_",
            "minor_",
          };
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionInfo> parser = PARSER;
        if (parser == null) {
          synchronized (VersionInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VersionInfo>(DEFAULT_INSTANCE);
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

  public static final class VersionInfoBuilder extends
      GeneratedMessageLite.Builder<
        VersionInfo, VersionInfoBuilder> implements MessageLiteOrBuilder {
        // Construct using VersionInfo.newBuilder()
        private VersionInfoBuilder() {
      super(VersionInfo.getDefaultInstance());
    }
    public VersionInfoBuilder setMajor(int value) {
      this.copyOnWrite();
      VersionInfo.setMajor(instance, value);
      return this;
    }
    public VersionInfoBuilder setMinor(int value) {
      this.copyOnWrite();
      VersionInfo.setMinor(instance, value);
      return this;
    }
  }

  private static final VersionInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionInfo();
    GeneratedMessageLite.registerDefaultInstance(
        VersionInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<VersionInfo> PARSER;
}
