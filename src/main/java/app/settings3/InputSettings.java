package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InputSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int KEYBOARD_FIELD_NUMBER = 3;
   private static volatile Parser PARSER;
   public static final int SWITCH_FIELD_NUMBER = 2;
   public static final int TOUCH_FIELD_NUMBER = 1;
   private static final InputSettings DEFAULT_INSTANCE = new InputSettings();
   private int bitField0_;
   private boolean keyboard_;
   private boolean switch_;
   private boolean touch_;

   static {
      GeneratedMessageLite.registerDefaultInstance(InputSettings.class, DEFAULT_INSTANCE);
   }

   private InputSettings() {
   }

   static void setKeyboard(InputSettings $this, boolean value) {
      $this.setKeyboardInternal(value);
   }

   static void setSwitch(InputSettings $this, boolean value) {
      $this.setSwitchInternal(value);
   }

   static void setTouch(InputSettings $this, boolean value) {
      $this.setTouchInternal(value);
   }

   static InputSettings defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static InputSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static InputSettingsBuilder newBuilder() {
      return (InputSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   private final void setKeyboardInternal(boolean value) {
      this.bitField0_ |= 4;
      this.keyboard_ = value;
   }

   private final void setSwitchInternal(boolean value) {
      this.bitField0_ |= 2;
      this.switch_ = value;
   }

   private final void setTouchInternal(boolean value) {
      this.bitField0_ |= 1;
      this.touch_ = value;
   }

   public final boolean getKeyboard() {
      return this.keyboard_;
   }

   public final boolean getSwitch() {
      return this.switch_;
   }

   public final boolean getTouch() {
      return this.touch_;
   }

   public final boolean hasKeyboard() {
      return (this.bitField0_ & 4) != 0;
   }

   public final boolean hasSwitch() {
      return (this.bitField0_ & 2) != 0;
   }

   public final boolean hasTouch() {
      return (this.bitField0_ & 1) != 0;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new InputSettings();
         case NEW_BUILDER:
            return new InputSettingsBuilder();
         case BUILD_MESSAGE_INFO:
            {
               Object[] fields = new Object[]{"bitField0_", "touch_", "switch_", "keyboard_"};
               return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1007\u0002", fields);
            }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            {
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized (InputSettings.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class InputSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private InputSettingsBuilder() {
         super(InputSettings.defaultInstance());
      }

      public final InputSettings.InputSettingsBuilder setKeyboard(boolean value) {
         this.copyOnWrite();
         InputSettings.setKeyboard((InputSettings) this.instance, value);
         return this;
      }

      public final InputSettings.InputSettingsBuilder setSwitch(boolean value) {
         this.copyOnWrite();
         InputSettings.setSwitch((InputSettings) this.instance, value);
         return this;
      }

      public final InputSettings.InputSettingsBuilder setTouch(boolean value) {
         this.copyOnWrite();
         InputSettings.setTouch((InputSettings) this.instance, value);
         return this;
      }
   }
}
