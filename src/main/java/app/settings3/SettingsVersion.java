package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class SettingsVersion extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private static final SettingsVersion DEFAULT_INSTANCE = new SettingsVersion();
   private int bitField0_;
   private DeviceVersion version_;

   static {
      GeneratedMessageLite.registerDefaultInstance(SettingsVersion.class, DEFAULT_INSTANCE);
   }

   private SettingsVersion() {
   }

   static SettingsVersion defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SettingsVersion parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SettingsVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public final DeviceVersion getVersion() {
      DeviceVersion version = this.version_;
      if (version != null) {
         return version;
      } else {
         return DeviceVersion.getDefault();
      }
   }

   public final boolean hasVersion() {
      return (this.bitField0_ & 1) != 0;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new SettingsVersion();
         case NEW_BUILDER:
            return new SettingsVersionBuilder();
         case BUILD_MESSAGE_INFO:
            {
               Object[] fields = new Object[]{"bitField0_", "version_"};
               return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", fields);
            }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            {
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized (SettingsVersion.class) {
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

   public static final class SettingsVersionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private SettingsVersionBuilder() {
         super(SettingsVersion.defaultInstance());
      }
   }
}
