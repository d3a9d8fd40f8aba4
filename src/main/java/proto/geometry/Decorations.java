package proto.geometry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.ble.ClientLeDisconnectResponse;
import app.ble.CutoutInfo;
import app.ble.VersionPouchList;
import java.util.List;

/**
 * A message from the agent to the client. Each field is one kind of message; a message carries one
 * of them.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class Decorations extends
    GeneratedMessageLite<Decorations, Decorations.Builder> implements MessageLiteOrBuilder {
  /**
   * The agent's handshake: its handshake version, the endpoint versions it speaks and the names of
   * the activities the client shows itself.
   */
  public static final class HandshakeMessage extends
      GeneratedMessageLite<HandshakeMessage, HandshakeMessage.Builder> implements MessageLiteOrBuilder {
    private HandshakeMessage() {
      items_ = emptyProtobufList();
    }

    private int bitField0_;

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public boolean hasVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public int getVersion() {
      return version_;
    }

    public static final int VERSION_BAG_FIELD_NUMBER = 2;
    private VersionPouchList versionBag_;

    public boolean hasVersionBag() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public VersionPouchList getVersionBag() {
      return versionBag_ == null ? VersionPouchList.getDefaultInstance() : versionBag_;
    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> items_;

    public List<String> getItemsList() {
      return items_;
    }

    public static HandshakeMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<HandshakeMessage, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new HandshakeMessage();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "versionBag_",
            "items_",
          };
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u1009\u0001\u0003\u001a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<HandshakeMessage> parser = PARSER;
          if (parser == null) {
            synchronized (HandshakeMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<HandshakeMessage>(DEFAULT_INSTANCE);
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

    private static final HandshakeMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new HandshakeMessage();
      GeneratedMessageLite.registerDefaultInstance(HandshakeMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<HandshakeMessage> PARSER;
  }

  /**
   * Whether the remote input method is showing.
   */
  public static final class KeyboardHint extends
      GeneratedMessageLite<KeyboardHint, KeyboardHint.Builder> implements MessageLiteOrBuilder {
    private KeyboardHint() {
    }

    private int bitField0_;

    public static final int VISIBLE_FIELD_NUMBER = 1;
    private boolean visible_;

    public boolean getVisible() {
      return visible_;
    }

    public static KeyboardHint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<KeyboardHint, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new KeyboardHint();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "visible_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<KeyboardHint> parser = PARSER;
          if (parser == null) {
            synchronized (KeyboardHint.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<KeyboardHint>(DEFAULT_INSTANCE);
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

    private static final KeyboardHint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KeyboardHint();
      GeneratedMessageLite.registerDefaultInstance(KeyboardHint.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<KeyboardHint> PARSER;
  }

  /**
   * The agent's input method state for the IME bypass.
   */
  public static final class ImeBypassMessage extends
      GeneratedMessageLite<ImeBypassMessage, ImeBypassMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * The remote editor gained input: its text around the cursor and its selection.
     */
    public static final class ImeState extends
        GeneratedMessageLite<ImeState, ImeState.Builder> implements MessageLiteOrBuilder {
      private ImeState() {
      }

      private int bitField0_;

      public static final int TEXT_AND_CURSOR_FIELD_NUMBER = 1;
      private Decorations.ImeBypassMessage.TextAndCursor textAndCursor_;

      public boolean hasTextAndCursor() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      public Decorations.ImeBypassMessage.TextAndCursor getTextAndCursor() {
        return textAndCursor_ == null ? Decorations.ImeBypassMessage.TextAndCursor.getDefaultInstance() : textAndCursor_;
      }

      public static final int SELECTION_FIELD_NUMBER = 2;
      private Decorations.ImeBypassMessage.Selection selection_;

      public boolean hasSelection() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public Decorations.ImeBypassMessage.Selection getSelection() {
        return selection_ == null ? Decorations.ImeBypassMessage.Selection.getDefaultInstance() : selection_;
      }

      public static ImeState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<ImeState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ImeState();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "textAndCursor_",
              "selection_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<ImeState> parser = PARSER;
            if (parser == null) {
              synchronized (ImeState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<ImeState>(DEFAULT_INSTANCE);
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

      private static final ImeState DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ImeState();
        GeneratedMessageLite.registerDefaultInstance(ImeState.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<ImeState> PARSER;
    }

    /**
     * A selection in the remote editor: its start and, when present, the cursor end.
     */
    public static final class Selection extends
        GeneratedMessageLite<Selection, Selection.Builder> implements MessageLiteOrBuilder {
      private Selection() {
      }

      private int bitField0_;

      public static final int START_FIELD_NUMBER = 1;
      private int start_;

      public int getStart() {
        return start_;
      }

      public static final int CURSOR_FIELD_NUMBER = 2;
      private int cursor_;

      public boolean hasCursor() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public int getCursor() {
        return cursor_;
      }

      public static Selection getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<Selection, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Selection();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "start_",
              "cursor_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<Selection> parser = PARSER;
            if (parser == null) {
              synchronized (Selection.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Selection>(DEFAULT_INSTANCE);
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

      private static final Selection DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Selection();
        GeneratedMessageLite.registerDefaultInstance(Selection.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<Selection> PARSER;
    }

    /**
     * The remote editor lost input.
     */
    public static final class ImeDismissed extends
        GeneratedMessageLite<ImeDismissed, ImeDismissed.Builder> implements MessageLiteOrBuilder {
      private ImeDismissed() {
      }

      public static ImeDismissed getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<ImeDismissed, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ImeDismissed();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info = "\u0001\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<ImeDismissed> parser = PARSER;
            if (parser == null) {
              synchronized (ImeDismissed.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<ImeDismissed>(DEFAULT_INSTANCE);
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

      private static final ImeDismissed DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ImeDismissed();
        GeneratedMessageLite.registerDefaultInstance(ImeDismissed.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<ImeDismissed> PARSER;
    }

    /**
     * Text of the remote editor around the cursor, the cursor and how much text was fetched.
     */
    public static final class TextAndCursor extends
        GeneratedMessageLite<TextAndCursor, TextAndCursor.Builder> implements MessageLiteOrBuilder {
      private TextAndCursor() {
        text_ = "";
      }

      private int bitField0_;

      public static final int TEXT_FIELD_NUMBER = 1;
      private String text_;

      public boolean hasText() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      public String getText() {
        return text_;
      }

      public static final int CURSOR_POS_FIELD_NUMBER = 2;
      private int cursorPos_;

      public boolean hasCursorPos() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public int getCursorPos() {
        return cursorPos_;
      }

      public static final int CURSOR_LENGTH_FIELD_NUMBER = 3;
      private int cursorLength_;

      public boolean hasCursorLength() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public int getCursorLength() {
        return cursorLength_;
      }

      public static final int FETCH_SIZE_FIELD_NUMBER = 4;
      private int fetchSize_;

      public boolean hasFetchSize() {
        return ((bitField0_ & 0x00000008) != 0);
      }

      public int getFetchSize() {
        return fetchSize_;
      }

      public static TextAndCursor getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<TextAndCursor, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new TextAndCursor();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "cursorPos_",
              "cursorLength_",
              "fetchSize_",
            };
            String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<TextAndCursor> parser = PARSER;
            if (parser == null) {
              synchronized (TextAndCursor.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<TextAndCursor>(DEFAULT_INSTANCE);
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

      private static final TextAndCursor DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new TextAndCursor();
        GeneratedMessageLite.registerDefaultInstance(TextAndCursor.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<TextAndCursor> PARSER;
    }

    private ImeBypassMessage() {
    }

    private int bitField0_;

    public static final int IME_STATE_FIELD_NUMBER = 1;
    private Decorations.ImeBypassMessage.ImeState imeState_;

    public boolean hasImeState() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Decorations.ImeBypassMessage.ImeState getImeState() {
      return imeState_ == null ? Decorations.ImeBypassMessage.ImeState.getDefaultInstance() : imeState_;
    }

    public static final int IME_DISMISSED_FIELD_NUMBER = 2;
    private Decorations.ImeBypassMessage.ImeDismissed imeDismissed_;

    public boolean hasImeDismissed() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Decorations.ImeBypassMessage.ImeDismissed getImeDismissed() {
      return imeDismissed_ == null ? Decorations.ImeBypassMessage.ImeDismissed.getDefaultInstance() : imeDismissed_;
    }

    public static final int TEXT_AND_CURSOR_FIELD_NUMBER = 3;
    private Decorations.ImeBypassMessage.TextAndCursor textAndCursor_;

    public boolean hasTextAndCursor() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Decorations.ImeBypassMessage.TextAndCursor getTextAndCursor() {
      return textAndCursor_ == null ? Decorations.ImeBypassMessage.TextAndCursor.getDefaultInstance() : textAndCursor_;
    }

    public static ImeBypassMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ImeBypassMessage, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ImeBypassMessage();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "imeState_",
            "imeDismissed_",
            "textAndCursor_",
          };
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<ImeBypassMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ImeBypassMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ImeBypassMessage>(DEFAULT_INSTANCE);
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

    private static final ImeBypassMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ImeBypassMessage();
      GeneratedMessageLite.registerDefaultInstance(ImeBypassMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ImeBypassMessage> PARSER;
  }

  /**
   * A Bluetooth request from the agent.
   */
  public static final class Listener extends
      GeneratedMessageLite<Listener, Listener.Builder> implements MessageLiteOrBuilder {
    private Listener() {
    }

    private int bitField0_;

    public static final int BONDED_DEVICES_REQUEST_FIELD_NUMBER = 1;
    private boolean bondedDevicesRequest_;

    public boolean isBondedDevicesRequest() {
      return bondedDevicesRequest_;
    }

    public static Listener getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<Listener, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Listener();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "bondedDevicesRequest_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<Listener> parser = PARSER;
          if (parser == null) {
            synchronized (Listener.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<Listener>(DEFAULT_INSTANCE);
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

    private static final Listener DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Listener();
      GeneratedMessageLite.registerDefaultInstance(Listener.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<Listener> PARSER;
  }

  /**
   * The virtual display's current configuration, every configuration it offers, and the ones it
   * recommends, best first.
   */
  public static final class ConfigMessage extends
      GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder {
    private ConfigMessage() {
      available_ = emptyProtobufList();
      best_ = emptyProtobufList();
    }

    private int bitField0_;

    public static final int DISPLAY_INFO_FIELD_NUMBER = 1;
    private Decorations.DisplayConfigInfo displayInfo_;

    public Decorations.DisplayConfigInfo getDisplayInfo() {
      return displayInfo_ == null ? Decorations.DisplayConfigInfo.getDefaultInstance() : displayInfo_;
    }

    public static final int AVAILABLE_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Decorations.DisplayConfigInfo> available_;

    public List<Decorations.DisplayConfigInfo> getAvailableList() {
      return available_;
    }

    public int getAvailableCount() {
      return available_.size();
    }

    public static final int BEST_FIELD_NUMBER = 3;
    private Internal.ProtobufList<Decorations.DisplayConfigInfo> best_;

    public List<Decorations.DisplayConfigInfo> getBestList() {
      return best_;
    }

    public int getBestCount() {
      return best_.size();
    }

    public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ConfigMessage, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ConfigMessage();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "displayInfo_",
            "available_",
            Decorations.DisplayConfigInfo.class,
            "best_",
            Decorations.DisplayConfigInfo.class,
          };
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<ConfigMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ConfigMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ConfigMessage>(DEFAULT_INSTANCE);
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

    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConfigMessage();
      GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ConfigMessage> PARSER;
  }

  /**
   * One display configuration of the virtual device.
   */
  public static final class DisplayConfigInfo extends
      GeneratedMessageLite<DisplayConfigInfo, DisplayConfigInfo.Builder> implements MessageLiteOrBuilder {
    private DisplayConfigInfo() {
    }

    private int bitField0_;

    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;

    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;

    public int getHeight() {
      return height_;
    }

    public static final int DPI_FIELD_NUMBER = 3;
    private int dpi_;

    public int getDpi() {
      return dpi_;
    }

    public static final int LOGICAL_WIDTH_FIELD_NUMBER = 4;
    private int logicalWidth_;

    public int getLogicalWidth() {
      return logicalWidth_;
    }

    public static final int LOGICAL_HEIGHT_FIELD_NUMBER = 5;
    private int logicalHeight_;

    public int getLogicalHeight() {
      return logicalHeight_;
    }

    public static final int LOGICAL_DPI_FIELD_NUMBER = 6;
    private int logicalDpi_;

    public int getLogicalDpi() {
      return logicalDpi_;
    }

    public static final int CUTOUT_FIELD_NUMBER = 7;
    private CutoutInfo cutout_;

    public boolean hasCutout() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    public CutoutInfo getCutout() {
      return cutout_ == null ? CutoutInfo.getDefaultInstance() : cutout_;
    }

    public static final int ROUNDED_CORNERS_FIELD_NUMBER = 8;
    private ClientLeDisconnectResponse roundedCorners_;

    public boolean hasRoundedCorners() {
      return ((bitField0_ & 0x00000080) != 0);
    }

    public ClientLeDisconnectResponse getRoundedCorners() {
      return roundedCorners_ == null ? ClientLeDisconnectResponse.getDefaultInstance() : roundedCorners_;
    }

    public static DisplayConfigInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<DisplayConfigInfo, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DisplayConfigInfo();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "width_",
            "height_",
            "dpi_",
            "logicalWidth_",
            "logicalHeight_",
            "logicalDpi_",
            "cutout_",
            "roundedCorners_",
          };
          String info = "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u1009\u0006\b\u1009\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<DisplayConfigInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayConfigInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DisplayConfigInfo>(DEFAULT_INSTANCE);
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

    private static final DisplayConfigInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DisplayConfigInfo();
      GeneratedMessageLite.registerDefaultInstance(DisplayConfigInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DisplayConfigInfo> PARSER;
  }

  /**
   * Display configuration activity on the virtual device.
   */
  public static final class DeviceMessage extends
      GeneratedMessageLite<DeviceMessage, DeviceMessage.Builder> implements MessageLiteOrBuilder {
    private DeviceMessage() {
    }

    private int bitField0_;

    public static final int HANDSHAKE_FIELD_NUMBER = 1;
    private boolean handshake_;

    public boolean isHandshake() {
      return handshake_;
    }

    public static final int VIRTUAL_DEVICE_ACTIVE_FIELD_NUMBER = 2;
    private boolean virtualDeviceActive_;

    public boolean isVirtualDeviceActive() {
      return virtualDeviceActive_;
    }

    public static DeviceMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<DeviceMessage, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DeviceMessage();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "handshake_",
            "virtualDeviceActive_",
          };
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<DeviceMessage> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DeviceMessage>(DEFAULT_INSTANCE);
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

    private static final DeviceMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceMessage();
      GeneratedMessageLite.registerDefaultInstance(DeviceMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DeviceMessage> PARSER;
  }

  /**
   * The virtual device's user experience: a step, a launch failure, the visibility of its UI or a
   * request to disconnect.
   */
  public static final class ExperienceUi extends
      GeneratedMessageLite<ExperienceUi, ExperienceUi.Builder> implements MessageLiteOrBuilder {
    /**
     * What the virtual device shows now: rotation, display, the system bars' decorations and sides,
     * whether it is at home, the layout version, the activity in front (a flattened component name)
     * and whether the client did not ask for it.
     */
    public static final class ExperienceStep extends
        GeneratedMessageLite<ExperienceStep, ExperienceStep.Builder> implements MessageLiteOrBuilder {
      public enum Decoration implements Internal.EnumLite {
        HiddenDecoration(0),
        VisibleDecoration(1),
        DimDecoration(2),
        TranslucentDecoration(3),
        SemitransparentDecoration(4);

        @Override
        public final int getNumber() {
          return value;
        }

        /** The same as getNumber(). */
        public final int getValue() {
          return value;
        }

        public static Decoration forNumber(int value) {
          switch (value) {
            case 0: return HiddenDecoration;
            case 1: return VisibleDecoration;
            case 2: return DimDecoration;
            case 3: return TranslucentDecoration;
            case 4: return SemitransparentDecoration;
            default: return null;
          }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return DecorationVerifier.INSTANCE;
        }

        private static final class DecorationVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new DecorationVerifier();

          @Override
          public boolean isInRange(int number) {
            return Decoration.forNumber(number) != null;
          }
        }

        private final int value;

        Decoration(int value) {
          this.value = value;
        }
      }

      private ExperienceStep() {
        component_ = "";
      }

      private int bitField0_;

      public static final int ROTATION_FIELD_NUMBER = 1;
      private int rotation_;

      public Rotation getRotation() {
        Rotation result = Rotation.forNumber(rotation_);
        return result == null ? Rotation.Rotation_0 : result;
      }

      public static final int DISPLAY_REPORT_FIELD_NUMBER = 2;
      private DisplayReport displayReport_;

      public DisplayReport getDisplayReport() {
        return displayReport_ == null ? DisplayReport.getDefaultInstance() : displayReport_;
      }

      public static final int TOP_DECORATION_FIELD_NUMBER = 3;
      private int topDecoration_;

      public Decorations.ExperienceUi.ExperienceStep.Decoration getTopDecoration() {
        Decorations.ExperienceUi.ExperienceStep.Decoration result = Decorations.ExperienceUi.ExperienceStep.Decoration.forNumber(topDecoration_);
        return result == null ? Decorations.ExperienceUi.ExperienceStep.Decoration.HiddenDecoration : result;
      }

      public static final int TOP_SIDE_FIELD_NUMBER = 4;
      private int topSide_;

      public Side getTopSide() {
        Side result = Side.forNumber(topSide_);
        return result == null ? Side.Top : result;
      }

      public static final int BOTTOM_DECORATION_FIELD_NUMBER = 5;
      private int bottomDecoration_;

      public Decorations.ExperienceUi.ExperienceStep.Decoration getBottomDecoration() {
        Decorations.ExperienceUi.ExperienceStep.Decoration result = Decorations.ExperienceUi.ExperienceStep.Decoration.forNumber(bottomDecoration_);
        return result == null ? Decorations.ExperienceUi.ExperienceStep.Decoration.HiddenDecoration : result;
      }

      public static final int BOTTOM_SIDE_FIELD_NUMBER = 6;
      private int bottomSide_;

      public Side getBottomSide() {
        Side result = Side.forNumber(bottomSide_);
        return result == null ? Side.Top : result;
      }

      public static final int HOME_FIELD_NUMBER = 7;
      private boolean home_;

      public boolean getHome() {
        return home_;
      }

      public static final int LAYOUT_VERSION_FIELD_NUMBER = 8;
      private int layoutVersion_;

      public int getLayoutVersion() {
        return layoutVersion_;
      }

      public static final int COMPONENT_FIELD_NUMBER = 9;
      private String component_;

      public boolean hasComponent() {
        return ((bitField0_ & 0x00000100) != 0);
      }

      public String getComponent() {
        return component_;
      }

      public static final int SURPRISE_FIELD_NUMBER = 10;
      private boolean surprise_;

      public boolean getSurprise() {
        return surprise_;
      }

      public static ExperienceStep getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<ExperienceStep, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new ExperienceStep();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "rotation_",
              Rotation.getValueMap(),
              "displayReport_",
              "topDecoration_",
              Decorations.ExperienceUi.ExperienceStep.Decoration.internalGetVerifier(),
              "topSide_",
              Side.getValueMap(),
              "bottomDecoration_",
              Decorations.ExperienceUi.ExperienceStep.Decoration.internalGetVerifier(),
              "bottomSide_",
              Side.getValueMap(),
              "home_",
              "layoutVersion_",
              "component_",
              "surprise_",
            };
            String info = "\u0001\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1009\u0001\u0003\u180c\u0002\u0004\u180c\u0003\u0005\u180c\u0004\u0006\u180c\u0005\u0007\u1007\u0006\b\u1004\u0007\t\u1008\b\n\u1007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<ExperienceStep> parser = PARSER;
            if (parser == null) {
              synchronized (ExperienceStep.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<ExperienceStep>(DEFAULT_INSTANCE);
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

      private static final ExperienceStep DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ExperienceStep();
        GeneratedMessageLite.registerDefaultInstance(ExperienceStep.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<ExperienceStep> PARSER;
    }

    /**
     * A launch the virtual device could not complete: the component and the launch id.
     */
    public static final class LaunchFailure extends
        GeneratedMessageLite<LaunchFailure, LaunchFailure.Builder> implements MessageLiteOrBuilder {
      private LaunchFailure() {
        component_ = "";
        id_ = "";
      }

      private int bitField0_;

      public static final int COMPONENT_FIELD_NUMBER = 1;
      private String component_;

      public String getComponent() {
        return component_;
      }

      public static final int ID_FIELD_NUMBER = 2;
      private String id_;

      public String getId() {
        return id_;
      }

      public static LaunchFailure getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<LaunchFailure, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new LaunchFailure();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "component_",
              "id_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<LaunchFailure> parser = PARSER;
            if (parser == null) {
              synchronized (LaunchFailure.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<LaunchFailure>(DEFAULT_INSTANCE);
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

      private static final LaunchFailure DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new LaunchFailure();
        GeneratedMessageLite.registerDefaultInstance(LaunchFailure.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<LaunchFailure> PARSER;
    }

    private ExperienceUi() {
    }

    private int bitField0_;

    public static final int STEP_FIELD_NUMBER = 1;
    private Decorations.ExperienceUi.ExperienceStep step_;

    public boolean hasStep() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Decorations.ExperienceUi.ExperienceStep getStep() {
      return step_ == null ? Decorations.ExperienceUi.ExperienceStep.getDefaultInstance() : step_;
    }

    public static final int LAUNCH_FAILURE_FIELD_NUMBER = 2;
    private Decorations.ExperienceUi.LaunchFailure launchFailure_;

    public boolean hasLaunchFailure() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Decorations.ExperienceUi.LaunchFailure getLaunchFailure() {
      return launchFailure_ == null ? Decorations.ExperienceUi.LaunchFailure.getDefaultInstance() : launchFailure_;
    }

    public static final int VISIBLE_FIELD_NUMBER = 3;
    private boolean visible_;

    public boolean hasVisible() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public boolean getVisible() {
      return visible_;
    }

    public static final int DISCONNECT_REQUEST_FIELD_NUMBER = 4;
    private boolean disconnectRequest_;

    public boolean hasDisconnectRequest() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public boolean getDisconnectRequest() {
      return disconnectRequest_;
    }

    public static ExperienceUi getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ExperienceUi, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ExperienceUi();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "step_",
            "launchFailure_",
            "visible_",
            "disconnectRequest_",
          };
          String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1007\u0002\u0004\u1007\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<ExperienceUi> parser = PARSER;
          if (parser == null) {
            synchronized (ExperienceUi.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ExperienceUi>(DEFAULT_INSTANCE);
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

    private static final ExperienceUi DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExperienceUi();
      GeneratedMessageLite.registerDefaultInstance(ExperienceUi.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ExperienceUi> PARSER;
  }

  /**
   * A phone number the virtual device wants dialled with the phone.
   */
  public static final class DialRequest extends
      GeneratedMessageLite<DialRequest, DialRequest.Builder> implements MessageLiteOrBuilder {
    private DialRequest() {
      number_ = "";
    }

    private int bitField0_;

    public static final int NUMBER_FIELD_NUMBER = 1;
    private String number_;

    public String getNumber() {
      return number_;
    }

    public static DialRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<DialRequest, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DialRequest();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "number_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<DialRequest> parser = PARSER;
          if (parser == null) {
            synchronized (DialRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DialRequest>(DEFAULT_INSTANCE);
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

    private static final DialRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DialRequest();
      GeneratedMessageLite.registerDefaultInstance(DialRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DialRequest> PARSER;
  }

  private Decorations() {
  }

  private int bitField0_;

  public static final int HANDSHAKE_FIELD_NUMBER = 1;
  private Decorations.HandshakeMessage handshake_;

  public boolean hasHandshake() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public Decorations.HandshakeMessage getHandshake() {
    return handshake_ == null ? Decorations.HandshakeMessage.getDefaultInstance() : handshake_;
  }

  public static final int RESET_FIELD_NUMBER = 2;
  private boolean reset_;

  public boolean hasReset() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public static final int KEYBOARD_HINT_FIELD_NUMBER = 3;
  private Decorations.KeyboardHint keyboardHint_;

  public boolean hasKeyboardHint() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public Decorations.KeyboardHint getKeyboardHint() {
    return keyboardHint_ == null ? Decorations.KeyboardHint.getDefaultInstance() : keyboardHint_;
  }

  public static final int IME_BYPASS_FIELD_NUMBER = 4;
  private Decorations.ImeBypassMessage imeBypass_;

  public boolean hasImeBypass() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public Decorations.ImeBypassMessage getImeBypass() {
    return imeBypass_ == null ? Decorations.ImeBypassMessage.getDefaultInstance() : imeBypass_;
  }

  public static final int LISTENER_FIELD_NUMBER = 5;
  private Decorations.Listener listener_;

  public boolean hasListener() {
    return ((bitField0_ & 0x00000010) != 0);
  }

  public Decorations.Listener getListener() {
    return listener_ == null ? Decorations.Listener.getDefaultInstance() : listener_;
  }

  public static final int DISPLAY_CONFIG_FIELD_NUMBER = 6;
  private Decorations.ConfigMessage displayConfig_;

  public boolean hasDisplayConfig() {
    return ((bitField0_ & 0x00000020) != 0);
  }

  public Decorations.ConfigMessage getDisplayConfig() {
    return displayConfig_ == null ? Decorations.ConfigMessage.getDefaultInstance() : displayConfig_;
  }

  public static final int DEVICE_MESSAGE_FIELD_NUMBER = 7;
  private Decorations.DeviceMessage deviceMessage_;

  public boolean hasDeviceMessage() {
    return ((bitField0_ & 0x00000040) != 0);
  }

  public Decorations.DeviceMessage getDeviceMessage() {
    return deviceMessage_ == null ? Decorations.DeviceMessage.getDefaultInstance() : deviceMessage_;
  }

  public static final int EXPERIENCE_UI_FIELD_NUMBER = 8;
  private Decorations.ExperienceUi experienceUi_;

  public boolean hasExperienceUi() {
    return ((bitField0_ & 0x00000080) != 0);
  }

  public Decorations.ExperienceUi getExperienceUi() {
    return experienceUi_ == null ? Decorations.ExperienceUi.getDefaultInstance() : experienceUi_;
  }

  public static final int DIAL_REQUEST_FIELD_NUMBER = 9;
  private Decorations.DialRequest dialRequest_;

  public boolean hasDialRequest() {
    return ((bitField0_ & 0x00000100) != 0);
  }

  public Decorations.DialRequest getDialRequest() {
    return dialRequest_ == null ? Decorations.DialRequest.getDefaultInstance() : dialRequest_;
  }

  public static Decorations getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Decorations parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Decorations parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Decorations, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Decorations();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "handshake_",
          "reset_",
          "keyboardHint_",
          "imeBypass_",
          "listener_",
          "displayConfig_",
          "deviceMessage_",
          "experienceUi_",
          "dialRequest_",
        };
        String info = "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1007\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u1009\u0007\t\u1009\b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Decorations> parser = PARSER;
        if (parser == null) {
          synchronized (Decorations.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Decorations>(DEFAULT_INSTANCE);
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

  private static final Decorations DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Decorations();
    GeneratedMessageLite.registerDefaultInstance(Decorations.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<Decorations> PARSER;
}
