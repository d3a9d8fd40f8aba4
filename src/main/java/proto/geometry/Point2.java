/*
 * Protobuf-lite message with two int fields, x (field 1) and y (field 2), read through getters.
 * dynamicMethod answers the runtime's requests for new instances, builders, field info and the
 * default instance, and builds one shared parser on first demand.
 */
package proto.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Point2 extends
    GeneratedMessageLite<Point2, Point2.Builder> implements
    MessageLiteOrBuilder {

  /**
   * Volatile so a parser published under the class lock in GET_PARSER is visible to every thread.
   */
  private static volatile Parser<Point2> PARSER;

  public static final int X_FIELD_NUMBER = 1;

  public static final int Y_FIELD_NUMBER = 2;

  private static final Point2 DEFAULT_INSTANCE = new Point2();

  static {
    GeneratedMessageLite.registerDefaultInstance(Point2.class, DEFAULT_INSTANCE);
  }

  private Point2() {
  }

  private int bitField0_;

  private int x_;

  private int y_;

  /**
   * Memoized initialization result: 1 or 0 once stored, 2 before that.
   */
  private byte memoizedIsInitialized = 2;

  public static Point2 getDefaultInstance() {

    return DEFAULT_INSTANCE;
  }

  public int getX() {
    return x_;
  }

  public int getY() {
    return y_;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Point2();

      case NEW_BUILDER:
        return new Point2.Builder();

      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"", "", ""};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER: {
        // Read the field once; the recheck inside the lock stops two threads from each installing
        // a parser.
        Parser<Point2> parser = PARSER;
        if (parser == null) {
          synchronized (Point2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Point2>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }

      case GET_MEMOIZED_IS_INITIALIZED:
        return memoizedIsInitialized;

      case SET_MEMOIZED_IS_INITIALIZED:
        // Only whether arg0 is null matters: null stores 0, anything else 1.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;

      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Point2, Builder> implements
      MessageLiteOrBuilder {

    private Builder() {
      // Builders start from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
