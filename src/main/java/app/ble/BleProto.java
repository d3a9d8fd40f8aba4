package app.ble;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A message from the client to the agent. Each field is one kind of event; a message carries one of them.
 *
 * Protocol buffer message (lite runtime), in proto2 form; the message info string was produced by
 * protoc 3.25.8 from the same field list.
 * Field numbers are inferred: the tree holds no schema for this message, so they were chosen from
 * the fields the code reads and writes, in the order it uses them.
 */
public final class BleProto extends
    GeneratedMessageLite<BleProto, BleProto.ClientEventBuilder> implements MessageLiteOrBuilder {
  /**
   * Opens the exchange with the agent; the agent answers with its own handshake.
   */
  public static final class Handshake extends
      GeneratedMessageLite<Handshake, Handshake.HandshakeBuilder> implements MessageLiteOrBuilder {
    private Handshake() {
    }

    private int bitField0_;

    public static final int HANDSHAKE_VERSION_FIELD_NUMBER = 1;
    private int handshakeVersion_;

    private void setHandshakeVersion(int value) {
      handshakeVersion_ = value;
      bitField0_ |= 0x00000001;
    }

    public static Handshake getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static HandshakeBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HandshakeBuilder extends
        GeneratedMessageLite.Builder<Handshake, HandshakeBuilder> implements MessageLiteOrBuilder {
      private HandshakeBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public HandshakeBuilder setHandshakeVersion(int value) {
        copyOnWrite();
        instance.setHandshakeVersion(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Handshake();
        case NEW_BUILDER:
          return new HandshakeBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "handshakeVersion_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<Handshake> parser = PARSER;
          if (parser == null) {
            synchronized (Handshake.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<Handshake>(DEFAULT_INSTANCE);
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

    private static final Handshake DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Handshake();
      GeneratedMessageLite.registerDefaultInstance(Handshake.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<Handshake> PARSER;
  }

  /**
   * Tells the agent the client is ready, with the endpoint versions the client speaks.
   */
  public static final class PolicyInfo extends
      GeneratedMessageLite<PolicyInfo, PolicyInfo.ReadyBuilder> implements MessageLiteOrBuilder {
    private PolicyInfo() {
    }

    private int bitField0_;

    public static final int VERSION_BAG_FIELD_NUMBER = 1;
    private VersionPouchList versionBag_;

    private void setVersionBag(VersionPouchList value) {
      value.getClass();
      versionBag_ = value;
      bitField0_ |= 0x00000001;
    }

    public static PolicyInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ReadyBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ReadyBuilder extends
        GeneratedMessageLite.Builder<PolicyInfo, ReadyBuilder> implements MessageLiteOrBuilder {
      private ReadyBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public ReadyBuilder setVersionBag(VersionPouchList value) {
        copyOnWrite();
        instance.setVersionBag(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new PolicyInfo();
        case NEW_BUILDER:
          return new ReadyBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "versionBag_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<PolicyInfo> parser = PARSER;
          if (parser == null) {
            synchronized (PolicyInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<PolicyInfo>(DEFAULT_INSTANCE);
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

    private static final PolicyInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PolicyInfo();
      GeneratedMessageLite.registerDefaultInstance(PolicyInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PolicyInfo> PARSER;
  }

  /**
   * An input event for the agent, stamped with its creation and transmission times.
   */
  public static final class EventInfo extends
      GeneratedMessageLite<EventInfo, EventInfo.Builder> implements MessageLiteOrBuilder {
    /**
     * Uptime milliseconds at which the event was created and handed to the channel.
     */
    public static final class EventTimes extends
        GeneratedMessageLite<EventTimes, EventTimes.Builder> implements MessageLiteOrBuilder {
      private EventTimes() {
      }

      private int bitField0_;

      public static final int CREATED_TIME_FIELD_NUMBER = 1;
      private long createdTime_;

      private void setCreatedTime(long value) {
        createdTime_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int TRANSMITTED_TIME_FIELD_NUMBER = 2;
      private long transmittedTime_;

      private void setTransmittedTime(long value) {
        transmittedTime_ = value;
        bitField0_ |= 0x00000002;
      }

      public static EventTimes getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<EventTimes, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setCreatedTime(long value) {
          copyOnWrite();
          instance.setCreatedTime(value);
          return this;
        }

        public Builder setTransmittedTime(long value) {
          copyOnWrite();
          instance.setTransmittedTime(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new EventTimes();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "createdTime_",
              "transmittedTime_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<EventTimes> parser = PARSER;
            if (parser == null) {
              synchronized (EventTimes.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<EventTimes>(DEFAULT_INSTANCE);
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

      private static final EventTimes DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new EventTimes();
        GeneratedMessageLite.registerDefaultInstance(EventTimes.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<EventTimes> PARSER;
    }

    /**
     * Text typed on the local keyboard, to insert at the remote cursor.
     */
    public static final class InsertText extends
        GeneratedMessageLite<InsertText, InsertText.Builder> implements MessageLiteOrBuilder {
      private InsertText() {
        text_ = "";
      }

      private int bitField0_;

      public static final int TEXT_FIELD_NUMBER = 1;
      private String text_;

      private void setText(String value) {
        value.getClass();
        text_ = value;
        bitField0_ |= 0x00000001;
      }

      public static InsertText getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<InsertText, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
          copyOnWrite();
          instance.setText(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new InsertText();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
            };
            String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<InsertText> parser = PARSER;
            if (parser == null) {
              synchronized (InsertText.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<InsertText>(DEFAULT_INSTANCE);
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

      private static final InsertText DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new InsertText();
        GeneratedMessageLite.registerDefaultInstance(InsertText.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<InsertText> PARSER;
    }

    /**
     * Replaces lengthBefore characters at start by text, which is lengthAfter characters long.
     */
    public static final class TextSpan extends
        GeneratedMessageLite<TextSpan, TextSpan.Builder> implements MessageLiteOrBuilder {
      private TextSpan() {
        text_ = "";
      }

      private int bitField0_;

      public static final int TEXT_FIELD_NUMBER = 1;
      private String text_;

      private void setText(String value) {
        value.getClass();
        text_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int START_FIELD_NUMBER = 2;
      private int start_;

      private void setStart(int value) {
        start_ = value;
        bitField0_ |= 0x00000002;
      }

      public static final int LENGTH_BEFORE_FIELD_NUMBER = 3;
      private int lengthBefore_;

      private void setLengthBefore(int value) {
        lengthBefore_ = value;
        bitField0_ |= 0x00000004;
      }

      public static final int LENGTH_AFTER_FIELD_NUMBER = 4;
      private int lengthAfter_;

      private void setLengthAfter(int value) {
        lengthAfter_ = value;
        bitField0_ |= 0x00000008;
      }

      public static TextSpan getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<TextSpan, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
          copyOnWrite();
          instance.setText(value);
          return this;
        }

        public Builder setStart(int value) {
          copyOnWrite();
          instance.setStart(value);
          return this;
        }

        public Builder setLengthBefore(int value) {
          copyOnWrite();
          instance.setLengthBefore(value);
          return this;
        }

        public Builder setLengthAfter(int value) {
          copyOnWrite();
          instance.setLengthAfter(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new TextSpan();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "start_",
              "lengthBefore_",
              "lengthAfter_",
            };
            String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<TextSpan> parser = PARSER;
            if (parser == null) {
              synchronized (TextSpan.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<TextSpan>(DEFAULT_INSTANCE);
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

      private static final TextSpan DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new TextSpan();
        GeneratedMessageLite.registerDefaultInstance(TextSpan.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<TextSpan> PARSER;
    }

    /**
     * Asks the agent to hide its input method; the flag only makes the message non-empty.
     */
    public static final class HideIme extends
        GeneratedMessageLite<HideIme, HideIme.Builder> implements MessageLiteOrBuilder {
      private HideIme() {
      }

      private int bitField0_;

      public static final int DUMMY_FIELD_NUMBER = 1;
      private boolean dummy_;

      private void setDummy(boolean value) {
        dummy_ = value;
        bitField0_ |= 0x00000001;
      }

      public static HideIme getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<HideIme, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setDummy(boolean value) {
          copyOnWrite();
          instance.setDummy(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new HideIme();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "dummy_",
            };
            String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<HideIme> parser = PARSER;
            if (parser == null) {
              synchronized (HideIme.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<HideIme>(DEFAULT_INSTANCE);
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

      private static final HideIme DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new HideIme();
        GeneratedMessageLite.registerDefaultInstance(HideIme.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<HideIme> PARSER;
    }

    /**
     * Whether the local keyboard is shown, and where it sits for each rotation.
     */
    public static final class KeyboardLayoutState extends
        GeneratedMessageLite<KeyboardLayoutState, KeyboardLayoutState.Builder> implements MessageLiteOrBuilder {
      private KeyboardLayoutState() {
        layouts_ = emptyProtobufList();
      }

      private int bitField0_;

      public static final int ENABLED_FIELD_NUMBER = 1;
      private boolean enabled_;

      private void setEnabled(boolean value) {
        enabled_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int LAYOUTS_FIELD_NUMBER = 2;
      private Internal.ProtobufList<AdapterUnsetBondedDevices> layouts_;

      private void addLayouts(AdapterUnsetBondedDevices value) {
        value.getClass();
        Internal.ProtobufList<AdapterUnsetBondedDevices> tmp = layouts_;
        if (!tmp.isModifiable()) {
          layouts_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        layouts_.add(value);
      }

      public static KeyboardLayoutState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<KeyboardLayoutState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setEnabled(boolean value) {
          copyOnWrite();
          instance.setEnabled(value);
          return this;
        }

        public Builder addLayouts(AdapterUnsetBondedDevices value) {
          copyOnWrite();
          instance.addLayouts(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new KeyboardLayoutState();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "enabled_",
              "layouts_",
              AdapterUnsetBondedDevices.class,
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1007\u0000\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<KeyboardLayoutState> parser = PARSER;
            if (parser == null) {
              synchronized (KeyboardLayoutState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<KeyboardLayoutState>(DEFAULT_INSTANCE);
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

      private static final KeyboardLayoutState DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new KeyboardLayoutState();
        GeneratedMessageLite.registerDefaultInstance(KeyboardLayoutState.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<KeyboardLayoutState> PARSER;
    }

    private EventInfo() {
    }

    private int bitField0_;

    public static final int EVENT_TRANSIT_TIMESTAMPS_FIELD_NUMBER = 1;
    private BleProto.EventInfo.EventTimes eventTransitTimestamps_;

    public BleProto.EventInfo.EventTimes getEventTransitTimestamps() {
      return eventTransitTimestamps_ == null ? BleProto.EventInfo.EventTimes.getDefaultInstance() : eventTransitTimestamps_;
    }

    private void setEventTransitTimestamps(BleProto.EventInfo.EventTimes value) {
      value.getClass();
      eventTransitTimestamps_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int DEVICE_FIELD_NUMBER = 2;
    private BleProto.EventInfo.InsertText device_;

    private void setDevice(BleProto.EventInfo.InsertText value) {
      value.getClass();
      device_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int REPLACE_TEXT_FIELD_NUMBER = 3;
    private BleProto.EventInfo.TextSpan replaceText_;

    private void setReplaceText(BleProto.EventInfo.TextSpan value) {
      value.getClass();
      replaceText_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int EXTRA_FIELD_NUMBER = 4;
    private BleProto.EventInfo.KeyboardLayoutState extra_;

    private void setExtra(BleProto.EventInfo.KeyboardLayoutState value) {
      value.getClass();
      extra_ = value;
      bitField0_ |= 0x00000008;
    }

    public static final int HIDE_IME_FIELD_NUMBER = 5;
    private BleProto.EventInfo.HideIme hideIme_;

    private void setHideIme(BleProto.EventInfo.HideIme value) {
      value.getClass();
      hideIme_ = value;
      bitField0_ |= 0x00000010;
    }

    public static EventInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<EventInfo, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setEventTransitTimestamps(BleProto.EventInfo.EventTimes value) {
        copyOnWrite();
        instance.setEventTransitTimestamps(value);
        return this;
      }

      public Builder setEventTransitTimestamps(BleProto.EventInfo.EventTimes.Builder builderForValue) {
        copyOnWrite();
        instance.setEventTransitTimestamps(builderForValue.build());
        return this;
      }

      public Builder setDevice(BleProto.EventInfo.InsertText value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
      }

      public Builder setReplaceText(BleProto.EventInfo.TextSpan value) {
        copyOnWrite();
        instance.setReplaceText(value);
        return this;
      }

      public Builder setExtra(BleProto.EventInfo.KeyboardLayoutState value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }

      public Builder setHideIme(BleProto.EventInfo.HideIme value) {
        copyOnWrite();
        instance.setHideIme(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new EventInfo();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "eventTransitTimestamps_",
            "device_",
            "replaceText_",
            "extra_",
            "hideIme_",
          };
          String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<EventInfo> parser = PARSER;
          if (parser == null) {
            synchronized (EventInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<EventInfo>(DEFAULT_INSTANCE);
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

    private static final EventInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EventInfo();
      GeneratedMessageLite.registerDefaultInstance(EventInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<EventInfo> PARSER;
  }

  /**
   * The device's time zone id and its raw offset from UTC in minutes.
   */
  public static final class KeyInfo extends
      GeneratedMessageLite<KeyInfo, KeyInfo.TimeZoneInfoBuilder> implements MessageLiteOrBuilder {
    private KeyInfo() {
      timeZoneId_ = "";
    }

    private int bitField0_;

    public static final int TIME_ZONE_ID_FIELD_NUMBER = 1;
    private String timeZoneId_;

    private void setTimeZoneId(String value) {
      value.getClass();
      timeZoneId_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int UTC_OFFSET_IN_MINUTES_FIELD_NUMBER = 2;
    private int utcOffsetInMinutes_;

    private void setUtcOffsetInMinutes(int value) {
      utcOffsetInMinutes_ = value;
      bitField0_ |= 0x00000002;
    }

    public static KeyInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TimeZoneInfoBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class TimeZoneInfoBuilder extends
        GeneratedMessageLite.Builder<KeyInfo, TimeZoneInfoBuilder> implements MessageLiteOrBuilder {
      private TimeZoneInfoBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public TimeZoneInfoBuilder setTimeZoneId(String value) {
        copyOnWrite();
        instance.setTimeZoneId(value);
        return this;
      }

      public TimeZoneInfoBuilder setUtcOffsetInMinutes(int value) {
        copyOnWrite();
        instance.setUtcOffsetInMinutes(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new KeyInfo();
        case NEW_BUILDER:
          return new TimeZoneInfoBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "timeZoneId_",
            "utcOffsetInMinutes_",
          };
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<KeyInfo> parser = PARSER;
          if (parser == null) {
            synchronized (KeyInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<KeyInfo>(DEFAULT_INSTANCE);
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

    private static final KeyInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KeyInfo();
      GeneratedMessageLite.registerDefaultInstance(KeyInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<KeyInfo> PARSER;
  }

  /**
   * The phone's status-bar state: Wi-Fi, battery and mobile network.
   */
  public static final class ClientIconData extends
      GeneratedMessageLite<ClientIconData, ClientIconData.DeviceStatusBuilder> implements MessageLiteOrBuilder {
    public static final class WifiStatus extends
        GeneratedMessageLite<WifiStatus, WifiStatus.WifiStatusBuilder> implements MessageLiteOrBuilder {
      private WifiStatus() {
      }

      private int bitField0_;

      public static final int INTERFACE_IS_ENABLED_FIELD_NUMBER = 1;
      private boolean interfaceIsEnabled_;

      public boolean isInterfaceIsEnabled() {
        return interfaceIsEnabled_;
      }

      private void setInterfaceIsEnabled(boolean value) {
        interfaceIsEnabled_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int RSSI_FIELD_NUMBER = 2;
      private int rssi_;

      public int getRssi() {
        return rssi_;
      }

      private void setRssi(int value) {
        rssi_ = value;
        bitField0_ |= 0x00000002;
      }

      public static final int NETWORK_IS_CONNECTED_FIELD_NUMBER = 3;
      private boolean networkIsConnected_;

      public boolean isNetworkIsConnected() {
        return networkIsConnected_;
      }

      private void setNetworkIsConnected(boolean value) {
        networkIsConnected_ = value;
        bitField0_ |= 0x00000004;
      }

      public static WifiStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static WifiStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class WifiStatusBuilder extends
          GeneratedMessageLite.Builder<WifiStatus, WifiStatusBuilder> implements MessageLiteOrBuilder {
        private WifiStatusBuilder() {
          super(DEFAULT_INSTANCE);
        }

        public WifiStatusBuilder setInterfaceIsEnabled(boolean value) {
          copyOnWrite();
          instance.setInterfaceIsEnabled(value);
          return this;
        }

        public WifiStatusBuilder setRssi(int value) {
          copyOnWrite();
          instance.setRssi(value);
          return this;
        }

        public WifiStatusBuilder setNetworkIsConnected(boolean value) {
          copyOnWrite();
          instance.setNetworkIsConnected(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new WifiStatus();
          case NEW_BUILDER:
            return new WifiStatusBuilder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "interfaceIsEnabled_",
              "rssi_",
              "networkIsConnected_",
            };
            String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1004\u0001\u0003\u1007\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<WifiStatus> parser = PARSER;
            if (parser == null) {
              synchronized (WifiStatus.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<WifiStatus>(DEFAULT_INSTANCE);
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

      private static final WifiStatus DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new WifiStatus();
        GeneratedMessageLite.registerDefaultInstance(WifiStatus.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<WifiStatus> PARSER;
    }

    public static final class BatteryStatus extends
        GeneratedMessageLite<BatteryStatus, BatteryStatus.BatteryStatusBuilder> implements MessageLiteOrBuilder {
      public enum ChargingStatus implements Internal.EnumLite {
        BATTERY_STATUS_UNKNOWN(1),
        BATTERY_STATUS_CHARGING(2),
        BATTERY_STATUS_DISCHARGING(3),
        BATTERY_STATUS_NOT_CHARGING(4),
        BATTERY_STATUS_FULL(5);

        @Override
        public final int getNumber() {
          return value;
        }

        public static ChargingStatus forNumber(int value) {
          switch (value) {
            case 1: return BATTERY_STATUS_UNKNOWN;
            case 2: return BATTERY_STATUS_CHARGING;
            case 3: return BATTERY_STATUS_DISCHARGING;
            case 4: return BATTERY_STATUS_NOT_CHARGING;
            case 5: return BATTERY_STATUS_FULL;
            default: return null;
          }
        }

        /** The constant with the given wire number, or null. */
        public static ChargingStatus valueOfNumber(int value) {
          return forNumber(value);
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return ChargingStatusVerifier.INSTANCE;
        }

        private static final class ChargingStatusVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new ChargingStatusVerifier();

          @Override
          public boolean isInRange(int number) {
            return ChargingStatus.forNumber(number) != null;
          }
        }

        private final int value;

        ChargingStatus(int value) {
          this.value = value;
        }
      }

      public enum BatteryHealth implements Internal.EnumLite {
        BATTERY_HEALTH_UNKNOWN(1),
        BATTERY_HEALTH_GOOD(2),
        BATTERY_HEALTH_OVERHEAT(3),
        BATTERY_HEALTH_DEAD(4),
        BATTERY_HEALTH_OVER_VOLTAGE(5),
        BATTERY_HEALTH_UNSPECIFIED_FAILURE(6),
        BATTERY_HEALTH_COLD(7);

        @Override
        public final int getNumber() {
          return value;
        }

        public static BatteryHealth forNumber(int value) {
          switch (value) {
            case 1: return BATTERY_HEALTH_UNKNOWN;
            case 2: return BATTERY_HEALTH_GOOD;
            case 3: return BATTERY_HEALTH_OVERHEAT;
            case 4: return BATTERY_HEALTH_DEAD;
            case 5: return BATTERY_HEALTH_OVER_VOLTAGE;
            case 6: return BATTERY_HEALTH_UNSPECIFIED_FAILURE;
            case 7: return BATTERY_HEALTH_COLD;
            default: return null;
          }
        }

        /** The constant with the given wire number, or null. */
        public static BatteryHealth valueOfNumber(int value) {
          return forNumber(value);
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return BatteryHealthVerifier.INSTANCE;
        }

        private static final class BatteryHealthVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new BatteryHealthVerifier();

          @Override
          public boolean isInRange(int number) {
            return BatteryHealth.forNumber(number) != null;
          }
        }

        private final int value;

        BatteryHealth(int value) {
          this.value = value;
        }
      }

      private BatteryStatus() {
        chargingStatus_ = 1;
        health_ = 1;
      }

      private int bitField0_;

      public static final int CHARGE_SCALE_FIELD_NUMBER = 1;
      private int chargeScale_;

      public int getChargeScale() {
        return chargeScale_;
      }

      private void setChargeScale(int value) {
        chargeScale_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int CHARGE_LEVEL_FIELD_NUMBER = 2;
      private int chargeLevel_;

      public int getChargeLevel() {
        return chargeLevel_;
      }

      private void setChargeLevel(int value) {
        chargeLevel_ = value;
        bitField0_ |= 0x00000002;
      }

      public static final int CHARGING_STATUS_FIELD_NUMBER = 3;
      private int chargingStatus_;

      public BleProto.ClientIconData.BatteryStatus.ChargingStatus getChargingStatus() {
        BleProto.ClientIconData.BatteryStatus.ChargingStatus result = BleProto.ClientIconData.BatteryStatus.ChargingStatus.forNumber(chargingStatus_);
        return result == null ? BleProto.ClientIconData.BatteryStatus.ChargingStatus.BATTERY_STATUS_UNKNOWN : result;
      }

      private void setChargingStatus(BleProto.ClientIconData.BatteryStatus.ChargingStatus value) {
        chargingStatus_ = value.getNumber();
        bitField0_ |= 0x00000004;
      }

      public static final int HEALTH_FIELD_NUMBER = 4;
      private int health_;

      public BleProto.ClientIconData.BatteryStatus.BatteryHealth getHealth() {
        BleProto.ClientIconData.BatteryStatus.BatteryHealth result = BleProto.ClientIconData.BatteryStatus.BatteryHealth.forNumber(health_);
        return result == null ? BleProto.ClientIconData.BatteryStatus.BatteryHealth.BATTERY_HEALTH_UNKNOWN : result;
      }

      private void setHealth(BleProto.ClientIconData.BatteryStatus.BatteryHealth value) {
        health_ = value.getNumber();
        bitField0_ |= 0x00000008;
      }

      public static final int PLUG_STATE_FIELD_NUMBER = 5;
      private int plugState_;

      public int getPlugState() {
        return plugState_;
      }

      private void setPlugState(int value) {
        plugState_ = value;
        bitField0_ |= 0x00000010;
      }

      public static BatteryStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static BatteryStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class BatteryStatusBuilder extends
          GeneratedMessageLite.Builder<BatteryStatus, BatteryStatusBuilder> implements MessageLiteOrBuilder {
        private BatteryStatusBuilder() {
          super(DEFAULT_INSTANCE);
        }

        public BatteryStatusBuilder setChargeScale(int value) {
          copyOnWrite();
          instance.setChargeScale(value);
          return this;
        }

        public BatteryStatusBuilder setChargeLevel(int value) {
          copyOnWrite();
          instance.setChargeLevel(value);
          return this;
        }

        public BatteryStatusBuilder setChargingStatus(BleProto.ClientIconData.BatteryStatus.ChargingStatus value) {
          copyOnWrite();
          instance.setChargingStatus(value);
          return this;
        }

        public BatteryStatusBuilder setHealth(BleProto.ClientIconData.BatteryStatus.BatteryHealth value) {
          copyOnWrite();
          instance.setHealth(value);
          return this;
        }

        public BatteryStatusBuilder setPlugState(int value) {
          copyOnWrite();
          instance.setPlugState(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new BatteryStatus();
          case NEW_BUILDER:
            return new BatteryStatusBuilder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "chargeScale_",
              "chargeLevel_",
              "chargingStatus_",
              BleProto.ClientIconData.BatteryStatus.ChargingStatus.internalGetVerifier(),
              "health_",
              BleProto.ClientIconData.BatteryStatus.BatteryHealth.internalGetVerifier(),
              "plugState_",
            };
            String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u180c\u0002\u0004\u180c\u0003\u0005\u1004\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<BatteryStatus> parser = PARSER;
            if (parser == null) {
              synchronized (BatteryStatus.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<BatteryStatus>(DEFAULT_INSTANCE);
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

      private static final BatteryStatus DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BatteryStatus();
        GeneratedMessageLite.registerDefaultInstance(BatteryStatus.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<BatteryStatus> PARSER;
    }

    public static final class MobileNetworkStatus extends
        GeneratedMessageLite<MobileNetworkStatus, MobileNetworkStatus.MobileNetworkStatusBuilder> implements MessageLiteOrBuilder {
      private MobileNetworkStatus() {
        dataConnectionState_ = -1;
      }

      private int bitField0_;

      public static final int NETWORK_TYPE_FIELD_NUMBER = 1;
      private int networkType_;

      public BleProto.MobileNetworkType getNetworkType() {
        BleProto.MobileNetworkType result = BleProto.MobileNetworkType.forNumber(networkType_);
        return result == null ? BleProto.MobileNetworkType.MOBILE_NETWORK_TYPE_UNKNOWN : result;
      }

      private void setNetworkType(BleProto.MobileNetworkType value) {
        networkType_ = value.getNumber();
        bitField0_ |= 0x00000001;
      }

      public static final int DATA_CONNECTION_STATE_FIELD_NUMBER = 2;
      private int dataConnectionState_;

      public BleProto.MobileDataState getDataConnectionState() {
        BleProto.MobileDataState result = BleProto.MobileDataState.forNumber(dataConnectionState_);
        return result == null ? BleProto.MobileDataState.MOBILE_DATA_UNKNOWN : result;
      }

      private void setDataConnectionState(BleProto.MobileDataState value) {
        dataConnectionState_ = value.getNumber();
        bitField0_ |= 0x00000002;
      }

      public static final int VOICE_SERVICE_STATE_FIELD_NUMBER = 3;
      private int voiceServiceState_;

      public BleProto.MobileState getVoiceServiceState() {
        BleProto.MobileState result = BleProto.MobileState.forNumber(voiceServiceState_);
        return result == null ? BleProto.MobileState.MOBILE_STATE_IN_SERVICE : result;
      }

      private void setVoiceServiceState(BleProto.MobileState value) {
        voiceServiceState_ = value.getNumber();
        bitField0_ |= 0x00000004;
      }

      public static final int DATA_SERVICE_STATE_FIELD_NUMBER = 4;
      private int dataServiceState_;

      public BleProto.MobileState getDataServiceState() {
        BleProto.MobileState result = BleProto.MobileState.forNumber(dataServiceState_);
        return result == null ? BleProto.MobileState.MOBILE_STATE_IN_SERVICE : result;
      }

      private void setDataServiceState(BleProto.MobileState value) {
        dataServiceState_ = value.getNumber();
        bitField0_ |= 0x00000008;
      }

      public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 5;
      private BleProto.SignalStrength2 signalStrength_;

      public BleProto.SignalStrength2 getSignalStrength() {
        return signalStrength_ == null ? BleProto.SignalStrength2.getDefaultInstance() : signalStrength_;
      }

      private void setSignalStrength(BleProto.SignalStrength2 value) {
        value.getClass();
        signalStrength_ = value;
        bitField0_ |= 0x00000010;
      }

      public static MobileNetworkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static MobileNetworkStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class MobileNetworkStatusBuilder extends
          GeneratedMessageLite.Builder<MobileNetworkStatus, MobileNetworkStatusBuilder> implements MessageLiteOrBuilder {
        private MobileNetworkStatusBuilder() {
          super(DEFAULT_INSTANCE);
        }

        public MobileNetworkStatusBuilder setNetworkType(BleProto.MobileNetworkType value) {
          copyOnWrite();
          instance.setNetworkType(value);
          return this;
        }

        public MobileNetworkStatusBuilder setDataConnectionState(BleProto.MobileDataState value) {
          copyOnWrite();
          instance.setDataConnectionState(value);
          return this;
        }

        public MobileNetworkStatusBuilder setVoiceServiceState(BleProto.MobileState value) {
          copyOnWrite();
          instance.setVoiceServiceState(value);
          return this;
        }

        public MobileNetworkStatusBuilder setDataServiceState(BleProto.MobileState value) {
          copyOnWrite();
          instance.setDataServiceState(value);
          return this;
        }

        public MobileNetworkStatusBuilder setSignalStrength(BleProto.SignalStrength2.Builder builderForValue) {
          copyOnWrite();
          instance.setSignalStrength(builderForValue.build());
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new MobileNetworkStatus();
          case NEW_BUILDER:
            return new MobileNetworkStatusBuilder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "networkType_",
              BleProto.MobileNetworkType.internalGetVerifier(),
              "dataConnectionState_",
              BleProto.MobileDataState.internalGetVerifier(),
              "voiceServiceState_",
              BleProto.MobileState.internalGetVerifier(),
              "dataServiceState_",
              BleProto.MobileState.internalGetVerifier(),
              "signalStrength_",
            };
            String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u180c\u0001\u0003\u180c\u0002\u0004\u180c\u0003\u0005\u1009\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<MobileNetworkStatus> parser = PARSER;
            if (parser == null) {
              synchronized (MobileNetworkStatus.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<MobileNetworkStatus>(DEFAULT_INSTANCE);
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

      private static final MobileNetworkStatus DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new MobileNetworkStatus();
        GeneratedMessageLite.registerDefaultInstance(MobileNetworkStatus.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<MobileNetworkStatus> PARSER;
    }

    private ClientIconData() {
    }

    private int bitField0_;

    public static final int WIFI_FIELD_NUMBER = 1;
    private BleProto.ClientIconData.WifiStatus wifi_;

    public BleProto.ClientIconData.WifiStatus getWifi() {
      return wifi_ == null ? BleProto.ClientIconData.WifiStatus.getDefaultInstance() : wifi_;
    }

    private void setWifi(BleProto.ClientIconData.WifiStatus value) {
      value.getClass();
      wifi_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int BATTERY_FIELD_NUMBER = 2;
    private BleProto.ClientIconData.BatteryStatus battery_;

    public BleProto.ClientIconData.BatteryStatus getBattery() {
      return battery_ == null ? BleProto.ClientIconData.BatteryStatus.getDefaultInstance() : battery_;
    }

    private void setBattery(BleProto.ClientIconData.BatteryStatus value) {
      value.getClass();
      battery_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int MOBILE_NETWORK_FIELD_NUMBER = 3;
    private BleProto.ClientIconData.MobileNetworkStatus mobileNetwork_;

    public BleProto.ClientIconData.MobileNetworkStatus getMobileNetwork() {
      return mobileNetwork_ == null ? BleProto.ClientIconData.MobileNetworkStatus.getDefaultInstance() : mobileNetwork_;
    }

    private void setMobileNetwork(BleProto.ClientIconData.MobileNetworkStatus value) {
      value.getClass();
      mobileNetwork_ = value;
      bitField0_ |= 0x00000004;
    }

    public static ClientIconData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static DeviceStatusBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class DeviceStatusBuilder extends
        GeneratedMessageLite.Builder<ClientIconData, DeviceStatusBuilder> implements MessageLiteOrBuilder {
      private DeviceStatusBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public DeviceStatusBuilder setWifi(BleProto.ClientIconData.WifiStatus.WifiStatusBuilder builderForValue) {
        copyOnWrite();
        instance.setWifi(builderForValue.build());
        return this;
      }

      public DeviceStatusBuilder setBattery(BleProto.ClientIconData.BatteryStatus.BatteryStatusBuilder builderForValue) {
        copyOnWrite();
        instance.setBattery(builderForValue.build());
        return this;
      }

      public DeviceStatusBuilder setMobileNetwork(BleProto.ClientIconData.MobileNetworkStatus.MobileNetworkStatusBuilder builderForValue) {
        copyOnWrite();
        instance.setMobileNetwork(builderForValue.build());
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ClientIconData();
        case NEW_BUILDER:
          return new DeviceStatusBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "wifi_",
            "battery_",
            "mobileNetwork_",
          };
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<ClientIconData> parser = PARSER;
          if (parser == null) {
            synchronized (ClientIconData.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ClientIconData>(DEFAULT_INSTANCE);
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

    private static final ClientIconData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ClientIconData();
      GeneratedMessageLite.registerDefaultInstance(ClientIconData.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ClientIconData> PARSER;
  }

  /**
   * Mobile signal strength readings, as SignalStrength reports them.
   */
  public static final class SignalStrength2 extends
      GeneratedMessageLite<SignalStrength2, SignalStrength2.Builder> implements MessageLiteOrBuilder {
    private SignalStrength2() {
    }

    private int bitField0_;

    public static final int GSM_SIGNAL_STRENGTH_FIELD_NUMBER = 1;
    private int gsmSignalStrength_;

    public int getGsmSignalStrength() {
      return gsmSignalStrength_;
    }

    private void setGsmSignalStrength(int value) {
      gsmSignalStrength_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int CDMA_DBM_FIELD_NUMBER = 2;
    private int cdmaDbm_;

    public int getCdmaDbm() {
      return cdmaDbm_;
    }

    private void setCdmaDbm(int value) {
      cdmaDbm_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int CDMA_EC_IO_FIELD_NUMBER = 3;
    private int cdmaEcIo_;

    public int getCdmaEcIo() {
      return cdmaEcIo_;
    }

    private void setCdmaEcIo(int value) {
      cdmaEcIo_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int EVDO_DBM_FIELD_NUMBER = 4;
    private int evdoDbm_;

    public int getEvdoDbm() {
      return evdoDbm_;
    }

    private void setEvdoDbm(int value) {
      evdoDbm_ = value;
      bitField0_ |= 0x00000008;
    }

    public static final int EVDO_SNR_FIELD_NUMBER = 5;
    private int evdoSnr_;

    public int getEvdoSnr() {
      return evdoSnr_;
    }

    private void setEvdoSnr(int value) {
      evdoSnr_ = value;
      bitField0_ |= 0x00000010;
    }

    public static final int LTE_SIGNAL_STRENGTH_FIELD_NUMBER = 6;
    private int lteSignalStrength_;

    public int getLteSignalStrength() {
      return lteSignalStrength_;
    }

    private void setLteSignalStrength(int value) {
      lteSignalStrength_ = value;
      bitField0_ |= 0x00000020;
    }

    public static final int LTE_RSRP_FIELD_NUMBER = 7;
    private int lteRsrp_;

    public int getLteRsrp() {
      return lteRsrp_;
    }

    public static final int LTE_RSSNR_FIELD_NUMBER = 8;
    private int lteRssnr_;

    public int getLteRssnr() {
      return lteRssnr_;
    }

    public static final int IS_GSM_FIELD_NUMBER = 9;
    private boolean isGsm_;

    public boolean getIsGsm() {
      return isGsm_;
    }

    private void setIsGsm(boolean value) {
      isGsm_ = value;
      bitField0_ |= 0x00000100;
    }

    public static SignalStrength2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<SignalStrength2, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setGsmSignalStrength(int value) {
        copyOnWrite();
        instance.setGsmSignalStrength(value);
        return this;
      }

      public Builder setCdmaDbm(int value) {
        copyOnWrite();
        instance.setCdmaDbm(value);
        return this;
      }

      public Builder setCdmaEcIo(int value) {
        copyOnWrite();
        instance.setCdmaEcIo(value);
        return this;
      }

      public Builder setEvdoDbm(int value) {
        copyOnWrite();
        instance.setEvdoDbm(value);
        return this;
      }

      public Builder setEvdoSnr(int value) {
        copyOnWrite();
        instance.setEvdoSnr(value);
        return this;
      }

      public Builder setLteSignalStrength(int value) {
        copyOnWrite();
        instance.setLteSignalStrength(value);
        return this;
      }

      public Builder setIsGsm(boolean value) {
        copyOnWrite();
        instance.setIsGsm(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new SignalStrength2();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "gsmSignalStrength_",
            "cdmaDbm_",
            "cdmaEcIo_",
            "evdoDbm_",
            "evdoSnr_",
            "lteSignalStrength_",
            "lteRsrp_",
            "lteRssnr_",
            "isGsm_",
          };
          String info = "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u1004\u0006\b\u1004\u0007\t\u1007\b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<SignalStrength2> parser = PARSER;
          if (parser == null) {
            synchronized (SignalStrength2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<SignalStrength2>(DEFAULT_INSTANCE);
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

    private static final SignalStrength2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignalStrength2();
      GeneratedMessageLite.registerDefaultInstance(SignalStrength2.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SignalStrength2> PARSER;
  }

  public enum MobileNetworkType implements Internal.EnumLite {
    MOBILE_NETWORK_TYPE_UNKNOWN(0),
    MOBILE_NETWORK_TYPE_GPRS(1),
    MOBILE_NETWORK_TYPE_EDGE(2),
    MOBILE_NETWORK_TYPE_UMTS(3),
    MOBILE_NETWORK_TYPE_CDMA(4),
    MOBILE_NETWORK_TYPE_EVDO_0(5),
    MOBILE_NETWORK_TYPE_EVDO_A(6),
    MOBILE_NETWORK_TYPE_1XRTT(7),
    MOBILE_NETWORK_TYPE_HSDPA(8),
    MOBILE_NETWORK_TYPE_HSUPA(9),
    MOBILE_NETWORK_TYPE_HSPA(10),
    MOBILE_NETWORK_TYPE_IDEN(11),
    MOBILE_NETWORK_TYPE_EVDO_B(12),
    MOBILE_NETWORK_TYPE_LTE(13),
    MOBILE_NETWORK_TYPE_EHRPD(14),
    MOBILE_NETWORK_TYPE_HSPAP(15),
    MOBILE_NETWORK_TYPE_GSM(16),
    MOBILE_NETWORK_TYPE_TD_SCDMA(17),
    MOBILE_NETWORK_TYPE_IWLAN(18),
    MOBILE_NETWORK_TYPE_NR(20);

    @Override
    public final int getNumber() {
      return value;
    }

    public static MobileNetworkType forNumber(int value) {
      switch (value) {
        case 0: return MOBILE_NETWORK_TYPE_UNKNOWN;
        case 1: return MOBILE_NETWORK_TYPE_GPRS;
        case 2: return MOBILE_NETWORK_TYPE_EDGE;
        case 3: return MOBILE_NETWORK_TYPE_UMTS;
        case 4: return MOBILE_NETWORK_TYPE_CDMA;
        case 5: return MOBILE_NETWORK_TYPE_EVDO_0;
        case 6: return MOBILE_NETWORK_TYPE_EVDO_A;
        case 7: return MOBILE_NETWORK_TYPE_1XRTT;
        case 8: return MOBILE_NETWORK_TYPE_HSDPA;
        case 9: return MOBILE_NETWORK_TYPE_HSUPA;
        case 10: return MOBILE_NETWORK_TYPE_HSPA;
        case 11: return MOBILE_NETWORK_TYPE_IDEN;
        case 12: return MOBILE_NETWORK_TYPE_EVDO_B;
        case 13: return MOBILE_NETWORK_TYPE_LTE;
        case 14: return MOBILE_NETWORK_TYPE_EHRPD;
        case 15: return MOBILE_NETWORK_TYPE_HSPAP;
        case 16: return MOBILE_NETWORK_TYPE_GSM;
        case 17: return MOBILE_NETWORK_TYPE_TD_SCDMA;
        case 18: return MOBILE_NETWORK_TYPE_IWLAN;
        case 20: return MOBILE_NETWORK_TYPE_NR;
        default: return null;
      }
    }

    /** The constant with the given wire number, or null. */
    public static MobileNetworkType valueOf(int value) {
      return forNumber(value);
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return MobileNetworkTypeVerifier.INSTANCE;
    }

    private static final class MobileNetworkTypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new MobileNetworkTypeVerifier();

      @Override
      public boolean isInRange(int number) {
        return MobileNetworkType.forNumber(number) != null;
      }
    }

    private final int value;

    MobileNetworkType(int value) {
      this.value = value;
    }
  }

  public enum MobileDataState implements Internal.EnumLite {
    MOBILE_DATA_UNKNOWN(-1),
    MOBILE_DATA_DISCONNECTED(0),
    MOBILE_DATA_CONNECTING(1),
    MOBILE_DATA_CONNECTED(2),
    MOBILE_DATA_SUSPENDED(3),
    MOBILE_DATA_DISCONNECTING(4),
    MOBILE_DATA_HANDOVER_IN_PROGRESS(5);

    @Override
    public final int getNumber() {
      return value;
    }

    public static MobileDataState forNumber(int value) {
      switch (value) {
        case -1: return MOBILE_DATA_UNKNOWN;
        case 0: return MOBILE_DATA_DISCONNECTED;
        case 1: return MOBILE_DATA_CONNECTING;
        case 2: return MOBILE_DATA_CONNECTED;
        case 3: return MOBILE_DATA_SUSPENDED;
        case 4: return MOBILE_DATA_DISCONNECTING;
        case 5: return MOBILE_DATA_HANDOVER_IN_PROGRESS;
        default: return null;
      }
    }

    /** The constant with the given wire number, or null. */
    public static MobileDataState valueOf(int value) {
      return forNumber(value);
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return MobileDataStateVerifier.INSTANCE;
    }

    private static final class MobileDataStateVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new MobileDataStateVerifier();

      @Override
      public boolean isInRange(int number) {
        return MobileDataState.forNumber(number) != null;
      }
    }

    private final int value;

    MobileDataState(int value) {
      this.value = value;
    }
  }

  public enum MobileState implements Internal.EnumLite {
    MOBILE_STATE_IN_SERVICE(0),
    MOBILE_STATE_OUT_OF_SERVICE(1),
    MOBILE_STATE_EMERGENCY_ONLY(2),
    MOBILE_STATE_POWER_OFF(3);

    @Override
    public final int getNumber() {
      return value;
    }

    public static MobileState forNumber(int value) {
      switch (value) {
        case 0: return MOBILE_STATE_IN_SERVICE;
        case 1: return MOBILE_STATE_OUT_OF_SERVICE;
        case 2: return MOBILE_STATE_EMERGENCY_ONLY;
        case 3: return MOBILE_STATE_POWER_OFF;
        default: return null;
      }
    }

    /** The constant with the given wire number, or null. */
    public static MobileState valueOf(int value) {
      return forNumber(value);
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return MobileStateVerifier.INSTANCE;
    }

    private static final class MobileStateVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new MobileStateVerifier();

      @Override
      public boolean isInRange(int number) {
        return MobileState.forNumber(number) != null;
      }
    }

    private final int value;

    MobileState(int value) {
      this.value = value;
    }
  }

  /**
   * The display configuration endpoint's messages: its handshake and the physical display report.
   */
  public static final class DisplayConfigurationMessage extends
      GeneratedMessageLite<DisplayConfigurationMessage, DisplayConfigurationMessage.SetupMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Opens the display configuration exchange; it carries no fields yet.
     */
    public static final class HandshakeCapabilities extends
        GeneratedMessageLite<HandshakeCapabilities, HandshakeCapabilities.HandshakeCapabilitiesBuilder> implements MessageLiteOrBuilder {
      private HandshakeCapabilities() {
      }

      public static HandshakeCapabilities getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static HandshakeCapabilitiesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class HandshakeCapabilitiesBuilder extends
          GeneratedMessageLite.Builder<HandshakeCapabilities, HandshakeCapabilitiesBuilder> implements MessageLiteOrBuilder {
        private HandshakeCapabilitiesBuilder() {
          super(DEFAULT_INSTANCE);
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new HandshakeCapabilities();
          case NEW_BUILDER:
            return new HandshakeCapabilitiesBuilder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info = "\u0001\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<HandshakeCapabilities> parser = PARSER;
            if (parser == null) {
              synchronized (HandshakeCapabilities.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<HandshakeCapabilities>(DEFAULT_INSTANCE);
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

      private static final HandshakeCapabilities DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new HandshakeCapabilities();
        GeneratedMessageLite.registerDefaultInstance(HandshakeCapabilities.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<HandshakeCapabilities> PARSER;
    }

    private DisplayConfigurationMessage() {
    }

    private int bitField0_;

    public static final int HANDSHAKE_FIELD_NUMBER = 1;
    private BleProto.DisplayConfigurationMessage.HandshakeCapabilities handshake_;

    private void mergeHandshake(BleProto.DisplayConfigurationMessage.HandshakeCapabilities value) {
      value.getClass();
      if (handshake_ != null && handshake_ != BleProto.DisplayConfigurationMessage.HandshakeCapabilities.getDefaultInstance()) {
        handshake_ = handshake_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        handshake_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static final int PHYSICAL_DISPLAY_REPORT_FIELD_NUMBER = 2;
    private BleProto.DisplayInfo physicalDisplayReport_;

    private void mergePhysicalDisplayReport(BleProto.DisplayInfo value) {
      value.getClass();
      if (physicalDisplayReport_ != null && physicalDisplayReport_ != BleProto.DisplayInfo.getDefaultInstance()) {
        physicalDisplayReport_ = physicalDisplayReport_.toBuilder().mergeFrom(value).buildPartial();
      } else {
        physicalDisplayReport_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    public static DisplayConfigurationMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static SetupMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class SetupMessageBuilder extends
        GeneratedMessageLite.Builder<DisplayConfigurationMessage, SetupMessageBuilder> implements MessageLiteOrBuilder {
      private SetupMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public SetupMessageBuilder mergeHandshake(BleProto.DisplayConfigurationMessage.HandshakeCapabilities.HandshakeCapabilitiesBuilder builderForValue) {
        copyOnWrite();
        instance.mergeHandshake(builderForValue.build());
        return this;
      }

      public SetupMessageBuilder mergePhysicalDisplayReport(BleProto.DisplayInfo.Builder builderForValue) {
        copyOnWrite();
        instance.mergePhysicalDisplayReport(builderForValue.build());
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DisplayConfigurationMessage();
        case NEW_BUILDER:
          return new SetupMessageBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "handshake_",
            "physicalDisplayReport_",
          };
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<DisplayConfigurationMessage> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayConfigurationMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DisplayConfigurationMessage>(DEFAULT_INSTANCE);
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

    private static final DisplayConfigurationMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DisplayConfigurationMessage();
      GeneratedMessageLite.registerDefaultInstance(DisplayConfigurationMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DisplayConfigurationMessage> PARSER;
  }

  /**
   * A display configuration as the client reports or requests it: physical and logical size and
   * density, cutout, rounded corners and whether the phone is in desktop mode.
   */
  public static final class DisplayInfo extends
      GeneratedMessageLite<DisplayInfo, DisplayInfo.Builder> implements MessageLiteOrBuilder {
    private DisplayInfo() {
    }

    private int bitField0_;

    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;

    private void setWidth(int value) {
      width_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;

    private void setHeight(int value) {
      height_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int DPI_FIELD_NUMBER = 3;
    private int dpi_;

    private void setDpi(int value) {
      dpi_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int LOGICAL_WIDTH_FIELD_NUMBER = 4;
    private int logicalWidth_;

    private void setLogicalWidth(int value) {
      logicalWidth_ = value;
      bitField0_ |= 0x00000008;
    }

    public static final int LOGICAL_HEIGHT_FIELD_NUMBER = 5;
    private int logicalHeight_;

    private void setLogicalHeight(int value) {
      logicalHeight_ = value;
      bitField0_ |= 0x00000010;
    }

    public static final int LOGICAL_DPI_FIELD_NUMBER = 6;
    private int logicalDpi_;

    private void setLogicalDpi(int value) {
      logicalDpi_ = value;
      bitField0_ |= 0x00000020;
    }

    public static final int CUTOUT_FIELD_NUMBER = 7;
    private CutoutInfo cutout_;

    private void setCutout(CutoutInfo value) {
      value.getClass();
      cutout_ = value;
      bitField0_ |= 0x00000040;
    }

    public static final int ROUNDED_CORNERS_FIELD_NUMBER = 8;
    private ClientLeDisconnectResponse roundedCorners_;

    private void setRoundedCorners(ClientLeDisconnectResponse value) {
      value.getClass();
      roundedCorners_ = value;
      bitField0_ |= 0x00000080;
    }

    public static final int IN_DESK_TOP_MODE_FIELD_NUMBER = 9;
    private boolean inDeskTopMode_;

    private void setInDeskTopMode(boolean value) {
      inDeskTopMode_ = value;
      bitField0_ |= 0x00000100;
    }

    public static DisplayInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<DisplayInfo, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }

      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }

      public Builder setDpi(int value) {
        copyOnWrite();
        instance.setDpi(value);
        return this;
      }

      public Builder setLogicalWidth(int value) {
        copyOnWrite();
        instance.setLogicalWidth(value);
        return this;
      }

      public Builder setLogicalHeight(int value) {
        copyOnWrite();
        instance.setLogicalHeight(value);
        return this;
      }

      public Builder setLogicalDpi(int value) {
        copyOnWrite();
        instance.setLogicalDpi(value);
        return this;
      }

      public Builder setCutout(CutoutInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setCutout(builderForValue.build());
        return this;
      }

      public Builder setRoundedCorners(ClientLeDisconnectResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setRoundedCorners(builderForValue.build());
        return this;
      }

      public Builder setInDeskTopMode(boolean value) {
        copyOnWrite();
        instance.setInDeskTopMode(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new DisplayInfo();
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
            "inDeskTopMode_",
          };
          String info = "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u1009\u0006\b\u1009\u0007\t\u1007\b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<DisplayInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<DisplayInfo>(DEFAULT_INSTANCE);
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

    private static final DisplayInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DisplayInfo();
      GeneratedMessageLite.registerDefaultInstance(DisplayInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DisplayInfo> PARSER;
  }

  /**
   * The display configuration the client asks the virtual device to switch to.
   */
  public static final class SignatureInfo extends
      GeneratedMessageLite<SignatureInfo, SignatureInfo.TargetDisplayConfigurationBuilder> implements MessageLiteOrBuilder {
    private SignatureInfo() {
    }

    private int bitField0_;

    public static final int TARGET_FIELD_NUMBER = 1;
    private BleProto.DisplayInfo target_;

    private void setTarget(BleProto.DisplayInfo value) {
      value.getClass();
      target_ = value;
      bitField0_ |= 0x00000001;
    }

    public static SignatureInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TargetDisplayConfigurationBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class TargetDisplayConfigurationBuilder extends
        GeneratedMessageLite.Builder<SignatureInfo, TargetDisplayConfigurationBuilder> implements MessageLiteOrBuilder {
      private TargetDisplayConfigurationBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public TargetDisplayConfigurationBuilder setTarget(BleProto.DisplayInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setTarget(builderForValue.build());
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new SignatureInfo();
        case NEW_BUILDER:
          return new TargetDisplayConfigurationBuilder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "target_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<SignatureInfo> parser = PARSER;
          if (parser == null) {
            synchronized (SignatureInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<SignatureInfo>(DEFAULT_INSTANCE);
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

    private static final SignatureInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignatureInfo();
      GeneratedMessageLite.registerDefaultInstance(SignatureInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SignatureInfo> PARSER;
  }

  /**
   * The Bluetooth endpoint's messages: adapter state and bonded devices.
   */
  public static final class AuthContext extends
      GeneratedMessageLite<AuthContext, AuthContext.Builder> implements MessageLiteOrBuilder {
    /**
     * The Bluetooth adapter state, as a BluetoothAdapter.STATE_* value.
     */
    public static final class AdapterState extends
        GeneratedMessageLite<AdapterState, AdapterState.Builder> implements MessageLiteOrBuilder {
      private AdapterState() {
      }

      private int bitField0_;

      public static final int STATE_SECRETS_FIELD_NUMBER = 1;
      private int stateSecrets_;

      private void setStateSecrets(int value) {
        stateSecrets_ = value;
        bitField0_ |= 0x00000001;
      }

      public static AdapterState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<AdapterState, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setStateSecrets(int value) {
          copyOnWrite();
          instance.setStateSecrets(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new AdapterState();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "stateSecrets_",
            };
            String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<AdapterState> parser = PARSER;
            if (parser == null) {
              synchronized (AdapterState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<AdapterState>(DEFAULT_INSTANCE);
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

      private static final AdapterState DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new AdapterState();
        GeneratedMessageLite.registerDefaultInstance(AdapterState.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<AdapterState> PARSER;
    }

    /**
     * The bonded devices; empty is set when there are none.
     */
    public static final class AdapterSetBondedDevices extends
        GeneratedMessageLite<AdapterSetBondedDevices, AdapterSetBondedDevices.Builder> implements MessageLiteOrBuilder {
      private AdapterSetBondedDevices() {
        devices_ = emptyProtobufList();
      }

      private int bitField0_;

      public static final int DEVICES_FIELD_NUMBER = 1;
      private Internal.ProtobufList<BleProto.AuthContext.DeviceInfo2> devices_;

      private void addDevices(BleProto.AuthContext.DeviceInfo2 value) {
        value.getClass();
        Internal.ProtobufList<BleProto.AuthContext.DeviceInfo2> tmp = devices_;
        if (!tmp.isModifiable()) {
          devices_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        devices_.add(value);
      }

      public static final int EMPTY_FIELD_NUMBER = 2;
      private boolean empty_;

      private void setEmpty(boolean value) {
        empty_ = value;
        bitField0_ |= 0x00000001;
      }

      public static AdapterSetBondedDevices getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<AdapterSetBondedDevices, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder addDevices(BleProto.AuthContext.DeviceInfo2.Builder builderForValue) {
          copyOnWrite();
          instance.addDevices(builderForValue.build());
          return this;
        }

        public Builder setEmpty(boolean value) {
          copyOnWrite();
          instance.setEmpty(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new AdapterSetBondedDevices();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "devices_",
              BleProto.AuthContext.DeviceInfo2.class,
              "empty_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1007\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<AdapterSetBondedDevices> parser = PARSER;
            if (parser == null) {
              synchronized (AdapterSetBondedDevices.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<AdapterSetBondedDevices>(DEFAULT_INSTANCE);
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

      private static final AdapterSetBondedDevices DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new AdapterSetBondedDevices();
        GeneratedMessageLite.registerDefaultInstance(AdapterSetBondedDevices.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<AdapterSetBondedDevices> PARSER;
    }

    /**
     * A bonded device that is no longer bonded, by address.
     */
    public static final class DeviceId extends
        GeneratedMessageLite<DeviceId, DeviceId.Builder> implements MessageLiteOrBuilder {
      private DeviceId() {
        devId_ = "";
      }

      private int bitField0_;

      public static final int DEV_ID_FIELD_NUMBER = 1;
      private String devId_;

      private void setDevId(String value) {
        value.getClass();
        devId_ = value;
        bitField0_ |= 0x00000001;
      }

      public static DeviceId getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<DeviceId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setDevId(String value) {
          copyOnWrite();
          instance.setDevId(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new DeviceId();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "devId_",
            };
            String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<DeviceId> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceId.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<DeviceId>(DEFAULT_INSTANCE);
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

      private static final DeviceId DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new DeviceId();
        GeneratedMessageLite.registerDefaultInstance(DeviceId.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<DeviceId> PARSER;
    }

    /**
     * One bonded device: address, device class, name and type.
     */
    public static final class DeviceInfo2 extends
        GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements MessageLiteOrBuilder {
      public enum DeviceType implements Internal.EnumLite {
        DEVICE_TYPE_UNKNOWN(0),
        DEVICE_TYPE_CLASSIC(1),
        DEVICE_TYPE_LE(2),
        DEVICE_TYPE_DUAL(3);

        @Override
        public final int getNumber() {
          return value;
        }

        public static DeviceType forNumber(int value) {
          switch (value) {
            case 0: return DEVICE_TYPE_UNKNOWN;
            case 1: return DEVICE_TYPE_CLASSIC;
            case 2: return DEVICE_TYPE_LE;
            case 3: return DEVICE_TYPE_DUAL;
            default: return null;
          }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return DeviceTypeVerifier.INSTANCE;
        }

        private static final class DeviceTypeVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new DeviceTypeVerifier();

          @Override
          public boolean isInRange(int number) {
            return DeviceType.forNumber(number) != null;
          }
        }

        private final int value;

        DeviceType(int value) {
          this.value = value;
        }
      }

      private DeviceInfo2() {
        name_ = "";
      }

      private int bitField0_;

      public static final int MACADDR_FIELD_NUMBER = 1;
      private long macaddr_;

      private void setMacaddr(long value) {
        macaddr_ = value;
        bitField0_ |= 0x00000001;
      }

      public static final int EXTRA_CLASS_FIELD_NUMBER = 2;
      private int extraClass_;

      private void setExtraClass(int value) {
        extraClass_ = value;
        bitField0_ |= 0x00000002;
      }

      public static final int NAME_FIELD_NUMBER = 3;
      private String name_;

      private void setName(String value) {
        value.getClass();
        name_ = value;
        bitField0_ |= 0x00000004;
      }

      public static final int TYPE_FIELD_NUMBER = 4;
      private int type_;

      private void setType(BleProto.AuthContext.DeviceInfo2.DeviceType value) {
        type_ = value.getNumber();
        bitField0_ |= 0x00000008;
      }

      public static DeviceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<DeviceInfo2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setMacaddr(long value) {
          copyOnWrite();
          instance.setMacaddr(value);
          return this;
        }

        public Builder setExtraClass(int value) {
          copyOnWrite();
          instance.setExtraClass(value);
          return this;
        }

        public Builder setName(String value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }

        public Builder setType(BleProto.AuthContext.DeviceInfo2.DeviceType value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new DeviceInfo2();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "macaddr_",
              "extraClass_",
              "name_",
              "type_",
              BleProto.AuthContext.DeviceInfo2.DeviceType.internalGetVerifier(),
            };
            String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u180c\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<DeviceInfo2> parser = PARSER;
            if (parser == null) {
              synchronized (DeviceInfo2.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<DeviceInfo2>(DEFAULT_INSTANCE);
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

      private static final DeviceInfo2 DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new DeviceInfo2();
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<DeviceInfo2> PARSER;
    }

    private AuthContext() {
    }

    private int bitField0_;

    public static final int EVENT_FIELD_NUMBER = 1;
    private BleProto.AuthContext.AdapterState event_;

    private void setEvent(BleProto.AuthContext.AdapterState value) {
      value.getClass();
      event_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int COMMAND_FIELD_NUMBER = 2;
    private BleProto.AuthContext.AdapterSetBondedDevices command_;

    private void setCommand(BleProto.AuthContext.AdapterSetBondedDevices value) {
      value.getClass();
      command_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 3;
    private BleProto.AuthContext.DeviceId deviceId_;

    private void setDeviceId(BleProto.AuthContext.DeviceId value) {
      value.getClass();
      deviceId_ = value;
      bitField0_ |= 0x00000004;
    }

    public static AuthContext getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<AuthContext, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setEvent(BleProto.AuthContext.AdapterState.Builder builderForValue) {
        copyOnWrite();
        instance.setEvent(builderForValue.build());
        return this;
      }

      public Builder setCommand(BleProto.AuthContext.AdapterSetBondedDevices.Builder builderForValue) {
        copyOnWrite();
        instance.setCommand(builderForValue.build());
        return this;
      }

      public Builder setDeviceId(BleProto.AuthContext.DeviceId.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceId(builderForValue.build());
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new AuthContext();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "event_",
            "command_",
            "deviceId_",
          };
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<AuthContext> parser = PARSER;
          if (parser == null) {
            synchronized (AuthContext.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<AuthContext>(DEFAULT_INSTANCE);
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

    private static final AuthContext DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AuthContext();
      GeneratedMessageLite.registerDefaultInstance(AuthContext.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<AuthContext> PARSER;
  }

  /**
   * The user experience endpoint's messages: launches, whether the local UI is in front, launcher
   * service data, and the request to stop the current experience.
   */
  public static final class ExperienceEvent extends
      GeneratedMessageLite<ExperienceEvent, ExperienceEvent.Builder> implements MessageLiteOrBuilder {
    /**
     * Asks the virtual device to launch something: an activity by name, or one of the system screens.
     */
    public static final class LaunchActivity extends
        GeneratedMessageLite<LaunchActivity, LaunchActivity.Builder> implements MessageLiteOrBuilder {
      public enum LaunchType implements Internal.EnumLite {
        ACTIVITY(0),
        AOSP_LAUNCHER(1),
        SYSTEM_SETTINGS(2),
        APP_SETTINGS(3),
        RECENTS(4),
        DISPLAY_CONFIGURATION(5);

        @Override
        public final int getNumber() {
          return value;
        }

        public static LaunchType forNumber(int value) {
          switch (value) {
            case 0: return ACTIVITY;
            case 1: return AOSP_LAUNCHER;
            case 2: return SYSTEM_SETTINGS;
            case 3: return APP_SETTINGS;
            case 4: return RECENTS;
            case 5: return DISPLAY_CONFIGURATION;
            default: return null;
          }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return LaunchTypeVerifier.INSTANCE;
        }

        private static final class LaunchTypeVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new LaunchTypeVerifier();

          @Override
          public boolean isInRange(int number) {
            return LaunchType.forNumber(number) != null;
          }
        }

        private final int value;

        LaunchType(int value) {
          this.value = value;
        }
      }

      private LaunchActivity() {
        name_ = "";
      }

      private int bitField0_;

      public static final int LAUNCH_TYPE_FIELD_NUMBER = 1;
      private int launchType_;

      public BleProto.ExperienceEvent.LaunchActivity.LaunchType getLaunchType() {
        BleProto.ExperienceEvent.LaunchActivity.LaunchType result = BleProto.ExperienceEvent.LaunchActivity.LaunchType.forNumber(launchType_);
        return result == null ? BleProto.ExperienceEvent.LaunchActivity.LaunchType.ACTIVITY : result;
      }

      private void setLaunchType(BleProto.ExperienceEvent.LaunchActivity.LaunchType value) {
        launchType_ = value.getNumber();
        bitField0_ |= 0x00000001;
      }

      public static final int NAME_FIELD_NUMBER = 2;
      private String name_;

      public String getName() {
        return name_;
      }

      private void setName(String value) {
        value.getClass();
        name_ = value;
        bitField0_ |= 0x00000002;
      }

      public static LaunchActivity getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<LaunchActivity, Builder> implements MessageLiteOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setLaunchType(BleProto.ExperienceEvent.LaunchActivity.LaunchType value) {
          copyOnWrite();
          instance.setLaunchType(value);
          return this;
        }

        public Builder setName(String value) {
          copyOnWrite();
          instance.setName(value);
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new LaunchActivity();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "launchType_",
              BleProto.ExperienceEvent.LaunchActivity.LaunchType.internalGetVerifier(),
              "name_",
            };
            String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1008\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<LaunchActivity> parser = PARSER;
            if (parser == null) {
              synchronized (LaunchActivity.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<LaunchActivity>(DEFAULT_INSTANCE);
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

      private static final LaunchActivity DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new LaunchActivity();
        GeneratedMessageLite.registerDefaultInstance(LaunchActivity.class, DEFAULT_INSTANCE);
      }

      private static volatile Parser<LaunchActivity> PARSER;
    }

    private ExperienceEvent() {
      launcherData_ = com.google.protobuf.ByteString.EMPTY;
    }

    private int bitField0_;

    public static final int LAUNCH_ACTIVITY_FIELD_NUMBER = 1;
    private BleProto.ExperienceEvent.LaunchActivity launchActivity_;

    public boolean hasLaunchActivity() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public BleProto.ExperienceEvent.LaunchActivity getLaunchActivity() {
      return launchActivity_ == null ? BleProto.ExperienceEvent.LaunchActivity.getDefaultInstance() : launchActivity_;
    }

    private void setLaunchActivity(BleProto.ExperienceEvent.LaunchActivity value) {
      value.getClass();
      launchActivity_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int LOCAL_UI_ACTIVE_FIELD_NUMBER = 2;
    private boolean localUiActive_;

    public boolean hasLocalUiActive() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public boolean getLocalUiActive() {
      return localUiActive_;
    }

    private void setLocalUiActive(boolean value) {
      localUiActive_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int LAUNCHER_DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString launcherData_;

    public boolean hasLauncherData() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public com.google.protobuf.ByteString getLauncherData() {
      return launcherData_;
    }

    private void setLauncherData(com.google.protobuf.ByteString value) {
      value.getClass();
      launcherData_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int STOP_FIELD_NUMBER = 4;
    private boolean stop_;

    public boolean hasStop() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public boolean getStop() {
      return stop_;
    }

    private void setStop(boolean value) {
      stop_ = value;
      bitField0_ |= 0x00000008;
    }

    public static ExperienceEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ExperienceEvent, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setLaunchActivity(BleProto.ExperienceEvent.LaunchActivity.Builder builderForValue) {
        copyOnWrite();
        instance.setLaunchActivity(builderForValue.build());
        return this;
      }

      public Builder setLocalUiActive(boolean value) {
        copyOnWrite();
        instance.setLocalUiActive(value);
        return this;
      }

      public Builder setLauncherData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLauncherData(value);
        return this;
      }

      public Builder setStop(boolean value) {
        copyOnWrite();
        instance.setStop(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ExperienceEvent();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "launchActivity_",
            "localUiActive_",
            "launcherData_",
            "stop_",
          };
          String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1007\u0001\u0003\u100a\u0002\u0004\u1007\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<ExperienceEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ExperienceEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ExperienceEvent>(DEFAULT_INSTANCE);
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

    private static final ExperienceEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExperienceEvent();
      GeneratedMessageLite.registerDefaultInstance(ExperienceEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ExperienceEvent> PARSER;
  }

  /**
   * Tells the agent that a still picture was taken with the given camera.
   */
  public static final class CameraEvent extends
      GeneratedMessageLite<CameraEvent, CameraEvent.Builder> implements MessageLiteOrBuilder {
    private CameraEvent() {
    }

    private int bitField0_;

    public static final int SHUTTER_CAMERA_ID_FIELD_NUMBER = 1;
    private int shutterCameraId_;

    public boolean hasShutterCameraId() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public int getShutterCameraId() {
      return shutterCameraId_;
    }

    private void setShutterCameraId(int value) {
      shutterCameraId_ = value;
      bitField0_ |= 0x00000001;
    }

    public static CameraEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<CameraEvent, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setShutterCameraId(int value) {
        copyOnWrite();
        instance.setShutterCameraId(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new CameraEvent();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "shutterCameraId_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<CameraEvent> parser = PARSER;
          if (parser == null) {
            synchronized (CameraEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<CameraEvent>(DEFAULT_INSTANCE);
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

    private static final CameraEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CameraEvent();
      GeneratedMessageLite.registerDefaultInstance(CameraEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<CameraEvent> PARSER;
  }

  /**
   * What the user did with a remote notification on the phone, and which notification it was.
   */
  public static final class NotificationEvent extends
      GeneratedMessageLite<NotificationEvent, NotificationEvent.Builder> implements MessageLiteOrBuilder {
    public enum Action implements Internal.EnumLite {
      CONTENT_CLICKED(0),
      DISMISSED(1);

      @Override
      public final int getNumber() {
        return value;
      }

      public static Action forNumber(int value) {
        switch (value) {
          case 0: return CONTENT_CLICKED;
          case 1: return DISMISSED;
          default: return null;
        }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return ActionVerifier.INSTANCE;
      }

      private static final class ActionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ActionVerifier();

        @Override
        public boolean isInRange(int number) {
          return Action.forNumber(number) != null;
        }
      }

      private final int value;

      Action(int value) {
        this.value = value;
      }
    }

    private NotificationEvent() {
      packageName_ = "";
      tag_ = "";
      notificationId_ = "";
      unid_ = "";
    }

    private int bitField0_;

    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;

    public BleProto.NotificationEvent.Action getAction() {
      BleProto.NotificationEvent.Action result = BleProto.NotificationEvent.Action.forNumber(action_);
      return result == null ? BleProto.NotificationEvent.Action.CONTENT_CLICKED : result;
    }

    private void setAction(BleProto.NotificationEvent.Action value) {
      action_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private String packageName_;

    public String getPackageName() {
      return packageName_;
    }

    private void setPackageName(String value) {
      value.getClass();
      packageName_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int TAG_FIELD_NUMBER = 3;
    private String tag_;

    public String getTag() {
      return tag_;
    }

    private void setTag(String value) {
      value.getClass();
      tag_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int NOTIFICATION_ID_FIELD_NUMBER = 4;
    private String notificationId_;

    public String getNotificationId() {
      return notificationId_;
    }

    private void setNotificationId(String value) {
      value.getClass();
      notificationId_ = value;
      bitField0_ |= 0x00000008;
    }

    public static final int UNID_FIELD_NUMBER = 5;
    private String unid_;

    public String getUnid() {
      return unid_;
    }

    private void setUnid(String value) {
      value.getClass();
      unid_ = value;
      bitField0_ |= 0x00000010;
    }

    public static NotificationEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<NotificationEvent, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setAction(BleProto.NotificationEvent.Action value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }

      public Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }

      public Builder setTag(String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }

      public Builder setNotificationId(String value) {
        copyOnWrite();
        instance.setNotificationId(value);
        return this;
      }

      public Builder setUnid(String value) {
        copyOnWrite();
        instance.setUnid(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new NotificationEvent();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "action_",
            BleProto.NotificationEvent.Action.internalGetVerifier(),
            "packageName_",
            "tag_",
            "notificationId_",
            "unid_",
          };
          String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<NotificationEvent> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<NotificationEvent>(DEFAULT_INSTANCE);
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

    private static final NotificationEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NotificationEvent();
      GeneratedMessageLite.registerDefaultInstance(NotificationEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<NotificationEvent> PARSER;
  }

  /**
   * Whether the phone can authenticate its user with a strong biometric.
   */
  public static final class BiometricStatus extends
      GeneratedMessageLite<BiometricStatus, BiometricStatus.Builder> implements MessageLiteOrBuilder {
    private BiometricStatus() {
    }

    private int bitField0_;

    public static final int AVAILABLE_FIELD_NUMBER = 1;
    private boolean available_;

    public boolean hasAvailable() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public boolean getAvailable() {
      return available_;
    }

    private void setAvailable(boolean value) {
      available_ = value;
      bitField0_ |= 0x00000001;
    }

    public static BiometricStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<BiometricStatus, Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setAvailable(boolean value) {
        copyOnWrite();
        instance.setAvailable(value);
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new BiometricStatus();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "available_",
          };
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<BiometricStatus> parser = PARSER;
          if (parser == null) {
            synchronized (BiometricStatus.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BiometricStatus>(DEFAULT_INSTANCE);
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

    private static final BiometricStatus DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BiometricStatus();
      GeneratedMessageLite.registerDefaultInstance(BiometricStatus.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<BiometricStatus> PARSER;
  }

  private BleProto() {
  }

  private int bitField0_;

  public static final int NETWORK_INFO_FIELD_NUMBER = 1;
  private BleProto.Handshake networkInfo_;

  public boolean hasNetworkInfo() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  private void setNetworkInfo(BleProto.Handshake value) {
    value.getClass();
    networkInfo_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int POLICY_INFO_FIELD_NUMBER = 2;
  private BleProto.PolicyInfo policyInfo_;

  public boolean hasPolicyInfo() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  private void setPolicyInfo(BleProto.PolicyInfo value) {
    value.getClass();
    policyInfo_ = value;
    bitField0_ |= 0x00000002;
  }

  public static final int EVENT_INFO_FIELD_NUMBER = 3;
  private BleProto.EventInfo eventInfo_;

  public boolean hasEventInfo() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public BleProto.EventInfo getEventInfo() {
    return eventInfo_ == null ? BleProto.EventInfo.getDefaultInstance() : eventInfo_;
  }

  private void setEventInfo(BleProto.EventInfo value) {
    value.getClass();
    eventInfo_ = value;
    bitField0_ |= 0x00000004;
  }

  public static final int KEY_INFO_FIELD_NUMBER = 4;
  private BleProto.KeyInfo keyInfo_;

  public boolean hasKeyInfo() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  private void setKeyInfo(BleProto.KeyInfo value) {
    value.getClass();
    keyInfo_ = value;
    bitField0_ |= 0x00000008;
  }

  public static final int DEVICE_INFO_FIELD_NUMBER = 5;
  private BleProto.ClientIconData deviceInfo_;

  public boolean hasDeviceInfo() {
    return ((bitField0_ & 0x00000010) != 0);
  }

  public BleProto.ClientIconData getDeviceInfo() {
    return deviceInfo_ == null ? BleProto.ClientIconData.getDefaultInstance() : deviceInfo_;
  }

  private void setDeviceInfo(BleProto.ClientIconData value) {
    value.getClass();
    deviceInfo_ = value;
    bitField0_ |= 0x00000010;
  }

  public static final int LOCATION_INFO_FIELD_NUMBER = 6;
  private BleProto.DisplayConfigurationMessage locationInfo_;

  public boolean hasLocationInfo() {
    return ((bitField0_ & 0x00000020) != 0);
  }

  private void setLocationInfo(BleProto.DisplayConfigurationMessage value) {
    value.getClass();
    locationInfo_ = value;
    bitField0_ |= 0x00000020;
  }

  public static final int SIGNATURE_INFO_FIELD_NUMBER = 7;
  private BleProto.SignatureInfo signatureInfo_;

  public boolean hasSignatureInfo() {
    return ((bitField0_ & 0x00000040) != 0);
  }

  private void setSignatureInfo(BleProto.SignatureInfo value) {
    value.getClass();
    signatureInfo_ = value;
    bitField0_ |= 0x00000040;
  }

  public static final int AUTH_CONTEXT_FIELD_NUMBER = 8;
  private BleProto.AuthContext authContext_;

  public boolean hasAuthContext() {
    return ((bitField0_ & 0x00000080) != 0);
  }

  private void setAuthContext(BleProto.AuthContext value) {
    value.getClass();
    authContext_ = value;
    bitField0_ |= 0x00000080;
  }

  public static final int EXPERIENCE_EVENT_FIELD_NUMBER = 9;
  private BleProto.ExperienceEvent experienceEvent_;

  public boolean hasExperienceEvent() {
    return ((bitField0_ & 0x00000100) != 0);
  }

  public BleProto.ExperienceEvent getExperienceEvent() {
    return experienceEvent_ == null ? BleProto.ExperienceEvent.getDefaultInstance() : experienceEvent_;
  }

  private void setExperienceEvent(BleProto.ExperienceEvent value) {
    value.getClass();
    experienceEvent_ = value;
    bitField0_ |= 0x00000100;
  }

  public static final int CAMERA_EVENT_FIELD_NUMBER = 10;
  private BleProto.CameraEvent cameraEvent_;

  public boolean hasCameraEvent() {
    return ((bitField0_ & 0x00000200) != 0);
  }

  public BleProto.CameraEvent getCameraEvent() {
    return cameraEvent_ == null ? BleProto.CameraEvent.getDefaultInstance() : cameraEvent_;
  }

  private void setCameraEvent(BleProto.CameraEvent value) {
    value.getClass();
    cameraEvent_ = value;
    bitField0_ |= 0x00000200;
  }

  public static final int NOTIFICATION_EVENT_FIELD_NUMBER = 11;
  private BleProto.NotificationEvent notificationEvent_;

  public boolean hasNotificationEvent() {
    return ((bitField0_ & 0x00000400) != 0);
  }

  public BleProto.NotificationEvent getNotificationEvent() {
    return notificationEvent_ == null ? BleProto.NotificationEvent.getDefaultInstance() : notificationEvent_;
  }

  private void setNotificationEvent(BleProto.NotificationEvent value) {
    value.getClass();
    notificationEvent_ = value;
    bitField0_ |= 0x00000400;
  }

  public static final int BIOMETRIC_STATUS_FIELD_NUMBER = 12;
  private BleProto.BiometricStatus biometricStatus_;

  public boolean hasBiometricStatus() {
    return ((bitField0_ & 0x00000800) != 0);
  }

  public BleProto.BiometricStatus getBiometricStatus() {
    return biometricStatus_ == null ? BleProto.BiometricStatus.getDefaultInstance() : biometricStatus_;
  }

  private void setBiometricStatus(BleProto.BiometricStatus value) {
    value.getClass();
    biometricStatus_ = value;
    bitField0_ |= 0x00000800;
  }

  public static BleProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ClientEventBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class ClientEventBuilder extends
      GeneratedMessageLite.Builder<BleProto, ClientEventBuilder> implements MessageLiteOrBuilder {
    private ClientEventBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public boolean hasNetworkInfo() {
      return instance.hasNetworkInfo();
    }

    public ClientEventBuilder setNetworkInfo(BleProto.Handshake.HandshakeBuilder builderForValue) {
      copyOnWrite();
      instance.setNetworkInfo(builderForValue.build());
      return this;
    }

    public boolean hasPolicyInfo() {
      return instance.hasPolicyInfo();
    }

    public ClientEventBuilder setPolicyInfo(BleProto.PolicyInfo.ReadyBuilder builderForValue) {
      copyOnWrite();
      instance.setPolicyInfo(builderForValue.build());
      return this;
    }

    public boolean hasEventInfo() {
      return instance.hasEventInfo();
    }

    public BleProto.EventInfo getEventInfo() {
      return instance.getEventInfo();
    }

    public ClientEventBuilder setEventInfo(BleProto.EventInfo value) {
      copyOnWrite();
      instance.setEventInfo(value);
      return this;
    }

    public boolean hasKeyInfo() {
      return instance.hasKeyInfo();
    }

    public ClientEventBuilder setKeyInfo(BleProto.KeyInfo.TimeZoneInfoBuilder builderForValue) {
      copyOnWrite();
      instance.setKeyInfo(builderForValue.build());
      return this;
    }

    public boolean hasDeviceInfo() {
      return instance.hasDeviceInfo();
    }

    public BleProto.ClientIconData getDeviceInfo() {
      return instance.getDeviceInfo();
    }

    public ClientEventBuilder setDeviceInfo(BleProto.ClientIconData.DeviceStatusBuilder builderForValue) {
      copyOnWrite();
      instance.setDeviceInfo(builderForValue.build());
      return this;
    }

    public boolean hasLocationInfo() {
      return instance.hasLocationInfo();
    }

    public ClientEventBuilder setLocationInfo(BleProto.DisplayConfigurationMessage.SetupMessageBuilder builderForValue) {
      copyOnWrite();
      instance.setLocationInfo(builderForValue.build());
      return this;
    }

    public boolean hasSignatureInfo() {
      return instance.hasSignatureInfo();
    }

    public ClientEventBuilder setSignatureInfo(BleProto.SignatureInfo.TargetDisplayConfigurationBuilder builderForValue) {
      copyOnWrite();
      instance.setSignatureInfo(builderForValue.build());
      return this;
    }

    public boolean hasAuthContext() {
      return instance.hasAuthContext();
    }

    public ClientEventBuilder setAuthContext(BleProto.AuthContext.Builder builderForValue) {
      copyOnWrite();
      instance.setAuthContext(builderForValue.build());
      return this;
    }

    public boolean hasExperienceEvent() {
      return instance.hasExperienceEvent();
    }

    public ClientEventBuilder setExperienceEvent(BleProto.ExperienceEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setExperienceEvent(builderForValue.build());
      return this;
    }

    public boolean hasCameraEvent() {
      return instance.hasCameraEvent();
    }

    public ClientEventBuilder setCameraEvent(BleProto.CameraEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setCameraEvent(builderForValue.build());
      return this;
    }

    public boolean hasNotificationEvent() {
      return instance.hasNotificationEvent();
    }

    public ClientEventBuilder setNotificationEvent(BleProto.NotificationEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setNotificationEvent(builderForValue.build());
      return this;
    }

    public boolean hasBiometricStatus() {
      return instance.hasBiometricStatus();
    }

    public ClientEventBuilder setBiometricStatus(BleProto.BiometricStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setBiometricStatus(builderForValue.build());
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BleProto();
      case NEW_BUILDER:
        return new ClientEventBuilder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "networkInfo_",
          "policyInfo_",
          "eventInfo_",
          "keyInfo_",
          "deviceInfo_",
          "locationInfo_",
          "signatureInfo_",
          "authContext_",
          "experienceEvent_",
          "cameraEvent_",
          "notificationEvent_",
          "biometricStatus_",
        };
        String info = "\u0001\f\u0000\u0001\u0001\f\f\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u1009\u0007\t\u1009\b\n\u1009\t\u000b\u1009\n\f\u1009\u000b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<BleProto> parser = PARSER;
        if (parser == null) {
          synchronized (BleProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<BleProto>(DEFAULT_INSTANCE);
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

  private static final BleProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BleProto();
    GeneratedMessageLite.registerDefaultInstance(BleProto.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<BleProto> PARSER;
}
