/*
 * Protobuf-lite message carrying an int major (field 1) and minor (field 2) version. dynamicMethod
 * serves instances, builders, field info, the default instance and a lazily built shared parser.
 * It keeps no memoized initialization state: every instance is reported as initialized and
 * requests to store the result are ignored.
 */
package proto.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Version extends
    GeneratedMessageLite<Version, Version.Builder> implements
    MessageLiteOrBuilder {

  private static volatile Parser<Version> PARSER;

  private static final Version DEFAULT_INSTANCE = new Version();

  static {
    GeneratedMessageLite.registerDefaultInstance(Version.class, DEFAULT_INSTANCE);
  }

  private Version() {
  }

  private int bitField0_;

  public static final int MAJOR_FIELD_NUMBER = 1;

  private int major_;

  public static final int MINOR_FIELD_NUMBER = 2;

  private int minor_;

  public int getMajor() {
    return major_;
  }

  public int getMinor() {
    return minor_;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Version();

      case NEW_BUILDER:
        return new Version.Builder();

      case BUILD_MESSAGE_INFO: {
        // Backing field names in declaration order, for the runtime's reflective schema.
        Object[] objects = new Object[]{"bitField0_", "major_", "minor_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER: {
        // Lazily create one shared parser; the volatile read plus a recheck under the class lock
        // stops two threads from installing different parsers.
        Parser<Version> parser = PARSER;
        if (parser == null) {
          synchronized (Version.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Version>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }

      case GET_MEMOIZED_IS_INITIALIZED:
        // Constant 1: every instance counts as initialized, nothing is computed or stored.
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        // Nothing to store, because the answer above is fixed.
        return null;

      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Version, Builder> implements
      MessageLiteOrBuilder {

    private Builder() {
      // Builders start from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
