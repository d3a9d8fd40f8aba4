package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * A batch of touch events for the input hub. Each TouchEvent mirrors one Android MotionEvent: the
 * action, the index of the pointer that went up or down (-1 otherwise), the time since the
 * previous event of the batch, its pointers and the event time. A pointer's position packs x into
 * the low 16 bits and y into the high bits.
 */
public final class RpcTouchEventList extends GeneratedMessageLite<RpcTouchEventList, RpcTouchEventList.GroupBuilder>
        implements MessageLiteOrBuilder {
    public static final int TOUCH_EVENT_FIELD_NUMBER = 1;
    private static final RpcTouchEventList DEFAULT_INSTANCE;
    private static volatile Parser<RpcTouchEventList> PARSER;
    private Internal.ProtobufList<TouchEvent> touchEvent_ = emptyProtobufList();

    private RpcTouchEventList() {
    }

    public List<TouchEvent> getTouchEventList() {
        return touchEvent_;
    }

    public int getTouchEventCount() {
        return touchEvent_.size();
    }

    private void addTouchEventInternal(TouchEvent value) {
        value.getClass();
        if (!touchEvent_.isModifiable()) {
            touchEvent_ = mutableCopy(touchEvent_);
        }
        touchEvent_.add(value);
    }

    public static GroupBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RpcTouchEventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RpcTouchEventList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RpcTouchEventList();
            case NEW_BUILDER:
                return new GroupBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"touchEvent_", TouchEvent.class};
                String info = "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RpcTouchEventList> parser = PARSER;
                if (parser == null) {
                    synchronized (RpcTouchEventList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RpcTouchEventList>(DEFAULT_INSTANCE);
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

    public static final class GroupBuilder extends GeneratedMessageLite.Builder<RpcTouchEventList, GroupBuilder>
            implements MessageLiteOrBuilder {
        private GroupBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public GroupBuilder addTouchEvent(TouchEvent value) {
            copyOnWrite();
            instance.addTouchEventInternal(value);
            return this;
        }
    }

    /**
     * The MotionEvent actions, with the same numbers.
     */
    public enum Action implements Internal.EnumLite {
        ACTION_DOWN(0),
        ACTION_UP(1),
        ACTION_MOVE(2),
        ACTION_CANCEL(3),
        ACTION_OUTSIDE(4),
        ACTION_POINTER_DOWN(5),
        ACTION_POINTER_UP(6),
        ACTION_HOVER_MOVE(7),
        ACTION_SCROLL(8),
        ACTION_HOVER_ENTER(9),
        ACTION_HOVER_EXIT(10);

        private final int value;

        Action(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static Action forNumber(int value) {
            for (Action action : values()) {
                if (action.value == value) {
                    return action;
                }
            }
            return null;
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
    }

    public static final class EventTime extends GeneratedMessageLite<EventTime, EventTime.Builder>
            implements MessageLiteOrBuilder {
        public static final int VALUE_FIELD_NUMBER = 1;
        private static final EventTime DEFAULT_INSTANCE;
        private static volatile Parser<EventTime> PARSER;
        private int bitField0_;
        private long value_;

        private EventTime() {
        }

        public boolean hasValue() {
            return (bitField0_ & 1) != 0;
        }

        public long getValue() {
            return value_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventTime();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"bitField0_", "value_"};
                    String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<EventTime> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventTime.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<EventTime>(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<EventTime, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setValue(long value) {
                copyOnWrite();
                instance.bitField0_ |= 1;
                instance.value_ = value;
                return this;
            }
        }

        static {
            EventTime defaultInstance = new EventTime();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(EventTime.class, defaultInstance);
        }
    }

    public static final class Pointer extends GeneratedMessageLite<Pointer, Pointer.Builder>
            implements MessageLiteOrBuilder {
        public static final int POSITION_FIELD_NUMBER = 1;
        public static final int POINTER_ID_FIELD_NUMBER = 2;
        private static final Pointer DEFAULT_INSTANCE;
        private static volatile Parser<Pointer> PARSER;
        private int bitField0_;
        private int position_;
        private int pointerId_;

        private Pointer() {
        }

        public int getPosition() {
            return position_;
        }

        public int getPointerId() {
            return pointerId_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Pointer();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"bitField0_", "position_", "pointerId_"};
                    String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002"
                            + "\u1004\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Pointer> parser = PARSER;
                    if (parser == null) {
                        synchronized (Pointer.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Pointer>(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<Pointer, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPosition(int value) {
                copyOnWrite();
                instance.bitField0_ |= 1;
                instance.position_ = value;
                return this;
            }

            public Builder setPointerId(int value) {
                copyOnWrite();
                instance.bitField0_ |= 2;
                instance.pointerId_ = value;
                return this;
            }
        }

        static {
            Pointer defaultInstance = new Pointer();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Pointer.class, defaultInstance);
        }
    }

    public static final class TouchEvent extends GeneratedMessageLite<TouchEvent, TouchEvent.EventBuilder>
            implements MessageLiteOrBuilder {
        public static final int ACTION_FIELD_NUMBER = 1;
        public static final int POINTER_INDEX_FIELD_NUMBER = 2;
        public static final int ACTION_BUTTON_FIELD_NUMBER = 3;
        public static final int POINTER_FIELD_NUMBER = 4;
        public static final int EVENT_TIME_FIELD_NUMBER = 5;
        private static final TouchEvent DEFAULT_INSTANCE;
        private static volatile Parser<TouchEvent> PARSER;
        private int bitField0_;
        private int action_;
        private int pointerIndex_;
        private int actionButton_;
        private Internal.ProtobufList<Pointer> pointer_ = emptyProtobufList();
        private EventTime eventTime_;

        private TouchEvent() {
        }

        public Action getAction() {
            Action action = Action.forNumber(action_);
            return action == null ? Action.ACTION_DOWN : action;
        }

        public int getPointerIndex() {
            return pointerIndex_;
        }

        public int getActionButton() {
            return actionButton_;
        }

        public List<Pointer> getPointerList() {
            return pointer_;
        }

        public boolean hasEventTime() {
            return (bitField0_ & 8) != 0;
        }

        public EventTime getEventTime() {
            return eventTime_ == null ? EventTime.DEFAULT_INSTANCE : eventTime_;
        }

        private void addPointerInternal(Pointer value) {
            value.getClass();
            if (!pointer_.isModifiable()) {
                pointer_ = mutableCopy(pointer_);
            }
            pointer_.add(value);
        }

        public static EventBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TouchEvent();
                case NEW_BUILDER:
                    return new EventBuilder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"bitField0_", "action_", Action.internalGetVerifier(), "pointerIndex_",
                            "actionButton_", "pointer_", Pointer.class, "eventTime_"};
                    String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u180c\u0000\u0002"
                            + "\u1004\u0001\u0003\u1004\u0002\u0004\u001b\u0005\u1009\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<TouchEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (TouchEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<TouchEvent>(DEFAULT_INSTANCE);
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

        public static final class EventBuilder extends GeneratedMessageLite.Builder<TouchEvent, EventBuilder>
                implements MessageLiteOrBuilder {
            private EventBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public EventBuilder setAction(Action value) {
                copyOnWrite();
                instance.bitField0_ |= 1;
                instance.action_ = value.getNumber();
                return this;
            }

            public EventBuilder setPointerIndex(int value) {
                copyOnWrite();
                instance.bitField0_ |= 2;
                instance.pointerIndex_ = value;
                return this;
            }

            public EventBuilder setActionButton(int value) {
                copyOnWrite();
                instance.bitField0_ |= 4;
                instance.actionButton_ = value;
                return this;
            }

            public EventBuilder addPointer(Pointer value) {
                copyOnWrite();
                instance.addPointerInternal(value);
                return this;
            }

            public EventBuilder setEventTime(EventTime.Builder value) {
                copyOnWrite();
                instance.eventTime_ = value.build();
                instance.bitField0_ |= 8;
                return this;
            }
        }

        static {
            TouchEvent defaultInstance = new TouchEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(TouchEvent.class, defaultInstance);
        }
    }

    static {
        RpcTouchEventList defaultInstance = new RpcTouchEventList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RpcTouchEventList.class, defaultInstance);
    }
}
