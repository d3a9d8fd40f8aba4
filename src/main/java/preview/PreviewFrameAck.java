/*
 * Protocol Buffers lite message type whose single field, number 1, holds an optional FrameInfo
 * sub-message with int frame and camera ids, fields 1 and 2. Each message class registers a
 * default instance when loaded and answers the runtime's requests through dynamicMethod, which
 * supplies the parser, the default instance, new builders, new mutable instances and the field
 * layout used for parsing. Presence of the sub-message is kept as a bit in bitField0_.
 */
package preview;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

public final class PreviewFrameAck extends GeneratedMessageLite<PreviewFrameAck, PreviewFrameAck.PreviewFrameAckBuilder> implements MessageLiteOrBuilder {
  private static final PreviewFrameAck DEFAULT_INSTANCE;
  
  private static volatile Parser<PreviewFrameAck> PARSER;
  
  public static final int PREVIEW_FRAME_ACK_FIELD_NUMBER = 1;
  
  private int bitField0_;
  
  /**
   * 2 is a value the setter below never writes (it stores 0 or 1), so it marks the initialization
   * check as not yet memoized.
   */
  private byte memoizedIsInitialized = (byte)2;
  
  private FrameInfo previewFrameAck_;
  
  static {
    PreviewFrameAck previewFrameAck = new PreviewFrameAck();
    DEFAULT_INSTANCE = previewFrameAck;
    // Registering in the static block lets the runtime find the default instance as soon as the
    // class is loaded, before any parse.
    GeneratedMessageLite.registerDefaultInstance(PreviewFrameAck.class, previewFrameAck);
  }
  
  private PreviewFrameAck() {}
  
  static PreviewFrameAck defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static PreviewFrameAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // Parsing uses the default instance as prototype and throws InvalidProtocolBufferException on
    // malformed input.
    return (PreviewFrameAck)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static PreviewFrameAck parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (PreviewFrameAck)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        // Method kinds not listed throw; NEW_MUTABLE_INSTANCE breaks out of the switch to the
        // fresh instance at the end.
        throw new UnsupportedOperationException();
      case SET_MEMOIZED_IS_INITIALIZED:
        this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf(this.memoizedIsInitialized);
      case GET_PARSER:
        Parser<PreviewFrameAck> parser = PARSER;
        // Double-checked locking on the volatile PARSER builds one parser per class lazily and
        // lets later calls skip the lock.
        if (parser == null)
          synchronized (PreviewFrameAck.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PreviewFrameAck>(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case BUILD_MESSAGE_INFO:
        // The runtime finds these fields by name, so renaming bitField0_ or previewFrameAck_
        // breaks parsing.
        Object[] objects = new Object[2];
        objects[0] = "bitField0_";
        objects[1] = "previewFrameAck_";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case NEW_BUILDER:
        return new PreviewFrameAckBuilder();
      case NEW_MUTABLE_INSTANCE:
        break;
    } 
    return new PreviewFrameAck();
  }
  
  public FrameInfo getPreviewFrameAck() {
    FrameInfo frameInfo = this.previewFrameAck_;
    // An unset sub-message reads as the shared default FrameInfo, never null; use
    // hasPreviewFrameAck to tell unset from a default-valued one.
    if (frameInfo == null)
      frameInfo = FrameInfo.getDefaultInstance(); 
    return frameInfo;
  }
  
  public boolean hasPreviewFrameAck() {
    boolean bool;
    // Bit 0x1 of bitField0_ marks field 1 as present.
    if ((this.bitField0_ & 0x1) != 0) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public static final class FrameInfo extends GeneratedMessageLite<FrameInfo, FrameInfo.FrameInfoBuilder> implements MessageLiteOrBuilder {
    public static final int CAMERA_ID_FIELD_NUMBER = 2;
    
    private static final FrameInfo DEFAULT_INSTANCE;
    
    public static final int FRAME_ID_FIELD_NUMBER = 1;
    
    private static volatile Parser<FrameInfo> PARSER;
    
    private int bitField0_;
    
    private int cameraId_;
    
    private int frameId_;
    
    private byte memoizedIsInitialized = (byte)2;
    
    static {
      FrameInfo frameInfo = new FrameInfo();
      DEFAULT_INSTANCE = frameInfo;
      GeneratedMessageLite.registerDefaultInstance(FrameInfo.class, frameInfo);
    }
    
    private FrameInfo() {}
    
    static FrameInfo defaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    public static FrameInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        default:
          throw new UnsupportedOperationException();
        case SET_MEMOIZED_IS_INITIALIZED:
          this.memoizedIsInitialized = (byte)((arg0 == null) ? 0 : 1);
          return null;
        case GET_MEMOIZED_IS_INITIALIZED:
          return Byte.valueOf(this.memoizedIsInitialized);
        case GET_PARSER:
          Parser<FrameInfo> parser = PARSER;
          if (parser == null)
            synchronized (FrameInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FrameInfo>(DEFAULT_INSTANCE);
                PARSER = parser;
              } 
            }  
          return parser;
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case BUILD_MESSAGE_INFO:
          // As in the outer message, these names must match the Java fields.
          Object[] objects = new Object[3];
          objects[0] = "bitField0_";
          objects[1] = "frameId_";
          objects[2] = "cameraId_";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case NEW_BUILDER:
          return new FrameInfoBuilder();
        case NEW_MUTABLE_INSTANCE:
          break;
      } 
      return new FrameInfo();
    }
    
    /**
     * Unset ids read as 0, the int default.
     */
    public int getCameraId() {
      return this.cameraId_;
    }
    
    public int getFrameId() {
      return this.frameId_;
    }
    
    public static final class FrameInfoBuilder extends GeneratedMessageLite.Builder<PreviewFrameAck.FrameInfo, FrameInfoBuilder> implements MessageLiteOrBuilder {
      private FrameInfoBuilder() {
        // Both builders start from their class's default instance and are created through
        // NEW_BUILDER, since the constructors are private.
        super(PreviewFrameAck.FrameInfo.defaultInstance());
      }
    }
  }
  
  public static final class PreviewFrameAckBuilder extends GeneratedMessageLite.Builder<PreviewFrameAck, PreviewFrameAckBuilder> implements MessageLiteOrBuilder {
    private PreviewFrameAckBuilder() {
      super(PreviewFrameAck.defaultInstance());
    }
  }
}
