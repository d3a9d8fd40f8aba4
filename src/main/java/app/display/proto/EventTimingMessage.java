package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EventTimingMessage extends
		GeneratedMessageLite<EventTimingMessage, EventTimingMessage.EventTimingBuilder> implements
		MessageLiteOrBuilder {
	public static final int EVENTCREATEDCLIENTTIME_FIELD_NUMBER = 1;
	public static final int EVENTDISPLAYEDCLIENTTIME_FIELD_NUMBER = 9;
	public static final int EVENTPROCESSEDSERVERTIME_FIELD_NUMBER = 4;
	public static final int EVENTRECEIVEDBYDISPLAYCHANNELSERVERTIME_FIELD_NUMBER = 5;
	public static final int EVENTRECEIVEDCLIENTTIME_FIELD_NUMBER = 8;
	public static final int EVENTRECEIVEDSERVERTIME_FIELD_NUMBER = 3;
	public static final int EVENTRENDEREDSERVERTIME_FIELD_NUMBER = 6;
	public static final int EVENTTRANSMITTEDCLIENTTIME_FIELD_NUMBER = 2;
	public static final int EVENTTRANSMITTEDSERVERTIME_FIELD_NUMBER = 7;
	private static final EventTimingMessage DEFAULT_INSTANCE;
	private static volatile Parser PARSER;

	static {
		DEFAULT_INSTANCE = new EventTimingMessage();
		GeneratedMessageLite.registerDefaultInstance(EventTimingMessage.class, DEFAULT_INSTANCE);
	}

	private long eventCreatedClientTime_;
	private long eventDisplayedClientTime_;
	private long eventProcessedServerTime_;
	private long eventReceivedByDisplayChannelServerTime_;
	private long eventReceivedClientTime_;
	private long eventReceivedServerTime_;
	private long eventRenderedServerTime_;
	private long eventTransmittedClientTime_;
	private long eventTransmittedServerTime_;

	private EventTimingMessage() {
	}

	static void applyEventReceivedClientTime(EventTimingMessage message, long value) {
		message.setEventReceivedClientTime(value);
	}

	static EventTimingMessage getDefaultForBuilder() {
		return DEFAULT_INSTANCE;
	}


	private void setEventReceivedClientTime(long value) {
		eventReceivedClientTime_ = value;
	}

	/**
	 * @return The eventCreatedClientTime.
	 */
	public long getEventCreatedClientTime() {
		return eventCreatedClientTime_;
	}

	/**
	 * @return The eventProcessedServerTime.
	 */
	public long getEventProcessedServerTime() {
		return eventProcessedServerTime_;
	}

	/**
	 * @return The eventReceivedByDisplayChannelServerTime.
	 */
	public long getEventReceivedByDisplayChannelServerTime() {
		return eventReceivedByDisplayChannelServerTime_;
	}

	/**
	 * @return The eventReceivedClientTime.
	 */
	public long getEventReceivedClientTime() {
		return eventReceivedClientTime_;
	}

	/**
	 * @return The eventReceivedServerTime.
	 */
	public long getEventReceivedServerTime() {
		return eventReceivedServerTime_;
	}

	/**
	 * @return The eventRenderedServerTime.
	 */
	public long getEventRenderedServerTime() {
		return eventRenderedServerTime_;
	}

	/**
	 * @return The eventTransmittedClientTime.
	 */
	public long getEventTransmittedClientTime() {
		return eventTransmittedClientTime_;
	}

	/**
	 * @return The eventTransmittedServerTime.
	 */
	public long getEventTransmittedServerTime() {
		return eventTransmittedServerTime_;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new EventTimingMessage();
			}
			case NEW_BUILDER: {
				return new EventTimingMessage.EventTimingBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				java.lang.Object[] objects =
						new java.lang.Object[]{
								"eventCreatedClientTime_",
								"eventTransmittedClientTime_",
								"eventReceivedServerTime_",
								"eventProcessedServerTime_",
								"eventReceivedByDisplayChannelServerTime_",
								"eventRenderedServerTime_",
								"eventTransmittedServerTime_",
								"eventReceivedClientTime_",
								"eventDisplayedClientTime_",
						};
				String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002\t\u0002";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (EventTimingMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
		}
		throw null;
	}


	public static final class EventTimingBuilder extends
			GeneratedMessageLite.Builder<EventTimingMessage, EventTimingMessage.EventTimingBuilder> implements
			MessageLiteOrBuilder {

		/**
		 * @return This builder for chaining.
		 */
		public EventTimingMessage.EventTimingBuilder setEventReceivedClientTime(long value) {
			copyOnWrite();
			EventTimingMessage.applyEventReceivedClientTime((EventTimingMessage) instance, value);
			return this;
		}

		private EventTimingBuilder() {
			super(EventTimingMessage.getDefaultForBuilder());
		}
	}
}
