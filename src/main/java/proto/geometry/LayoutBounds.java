/*
 * Protobuf-lite message with an optional inset ViewBounds (field 1) and a repeated list of
 * ViewBounds (field 2). The library drives it through dynamicMethod, which creates instances and
 * builders, supplies the field layout, returns the default instance and lazily builds one shared
 * parser. getInset never returns null: an unset inset yields the ViewBounds default instance.
 */
package proto.geometry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class LayoutBounds extends
    GeneratedMessageLite<LayoutBounds, LayoutBounds.Builder> implements
    MessageLiteOrBuilder {

  public static final int BOUNDINGRECTS_FIELD_NUMBER = 2;

  public static final int INSET_FIELD_NUMBER = 1;

  private static volatile Parser<LayoutBounds> PARSER;

  private static final LayoutBounds DEFAULT_INSTANCE = new LayoutBounds();

  static {
    // Registering the default instance lets the runtime look it up by class.
    GeneratedMessageLite.registerDefaultInstance(LayoutBounds.class, DEFAULT_INSTANCE);
  }

  private LayoutBounds() {
    // Starting from the shared empty list keeps an unset repeated field non-null, so
    // getBoundingRectsCount returns 0.
    boundingRects_ = emptyProtobufList();
  }

  private int bitField0_;

  private ViewBounds inset_;

  private Internal.ProtobufList<ViewBounds> boundingRects_;

  /**
   * Memoized initialization result: 1 or 0 once stored, the starting 2 matches neither.
   */
  private byte memoizedIsInitialized = 2;

  public static LayoutBounds getDefaultInstance() {

    return DEFAULT_INSTANCE;
  }

  public ViewBounds getInset() {

    return inset_ == null ? ViewBounds.getDefaultInstance() : inset_;
  }

  public List<ViewBounds> getBoundingRectsList() {

    return boundingRects_;
  }

  public int getBoundingRectsCount() {

    return boundingRects_.size();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new LayoutBounds();

      case NEW_BUILDER:
        return new LayoutBounds.Builder();

      case BUILD_MESSAGE_INFO: {
        // Names the backing fields in order, plus ViewBounds as the element type of the repeated
        // field, for the runtime's reflective schema.
        Object[] objects = new Object[]{"bitField0_", "inset_", "boundingRects_", ViewBounds.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER: {
        // The volatile PARSER is read once without a lock and rechecked under the class lock, so
        // only one parser is ever published.
        Parser<LayoutBounds> parser = PARSER;
        if (parser == null) {
          synchronized (LayoutBounds.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LayoutBounds>(DEFAULT_INSTANCE);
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
      GeneratedMessageLite.Builder<LayoutBounds, Builder> implements
      MessageLiteOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
