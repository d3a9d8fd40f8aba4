package app.display.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BlobEventMessage extends
		GeneratedMessageLite<BlobEventMessage, BlobEventMessage.BlobEventBuilder> implements
		MessageLiteOrBuilder {
	public static final int BLOB_FIELD_NUMBER = 1;
	public static final int EVENTTRANSITTIMESTAMPS_FIELD_NUMBER = 2;
	private static final BlobEventMessage DEFAULT_INSTANCE;
	private static volatile Parser PARSER;

	static {
		DEFAULT_INSTANCE = new BlobEventMessage();
		GeneratedMessageLite.registerDefaultInstance(BlobEventMessage.class, DEFAULT_INSTANCE);
	}

	private ByteString blob_;
	private Internal.ProtobufList<EventTimingMessage> eventTransitTimestamps_;

	private BlobEventMessage() {
		blob_ = ByteString.EMPTY;
		eventTransitTimestamps_ =
				GeneratedMessageLite.emptyProtobufList();
	}

	static BlobEventMessage getDefaultForBuilder() {
		return DEFAULT_INSTANCE;
	}

	public static BlobEventMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return The blob.
	 */
	public ByteString getBlob() {
		return blob_;
	}


	public List<EventTimingMessage> getEventTransitTimestampsList() {
		return eventTransitTimestamps_;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new BlobEventMessage();
			}
			case NEW_BUILDER: {
				return new BlobEventMessage.BlobEventBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				java.lang.Object[] objects =
						new java.lang.Object[]{
								"blob_",
								"eventTransitTimestamps_",
								EventTimingMessage.class,
						};
				String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\n\u0002\u001b";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (BlobEventMessage.class) {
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


	public static final class BlobEventBuilder extends
			GeneratedMessageLite.Builder<BlobEventMessage, BlobEventMessage.BlobEventBuilder> implements
			MessageLiteOrBuilder {

		private BlobEventBuilder() {
			super(BlobEventMessage.getDefaultForBuilder());
		}
	}
}
