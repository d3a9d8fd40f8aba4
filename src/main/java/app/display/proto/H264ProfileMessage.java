package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class H264ProfileMessage extends
		GeneratedMessageLite<H264ProfileMessage, H264ProfileMessage.H264ProfileBuilder> implements
		MessageLiteOrBuilder {
	public static final int H264LEVEL_FIELD_NUMBER = 2;
	public static final int H264PROFILE_FIELD_NUMBER = 1;
	private static final H264ProfileMessage DEFAULT_INSTANCE;
	private static volatile Parser PARSER;

	static {
		DEFAULT_INSTANCE = new H264ProfileMessage();
		GeneratedMessageLite.registerDefaultInstance(H264ProfileMessage.class, DEFAULT_INSTANCE);
	}

	private int h264Profile_;
	private int h264Level_;

	private H264ProfileMessage() {
	}

	static H264ProfileMessage getDefaultForBuilder() {
		return DEFAULT_INSTANCE;
	}

	public static H264ProfileMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}


	public static H264ProfileMessage.H264ProfileBuilder newBuilder() {
		return ((H264ProfileMessage.H264ProfileBuilder) DEFAULT_INSTANCE.createBuilder());
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new H264ProfileMessage();
			}
			case NEW_BUILDER: {
				return new H264ProfileMessage.H264ProfileBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				java.lang.Object[] objects =
						new java.lang.Object[]{
								"h264Profile_",
								"h264Level_",
						};
				String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (H264ProfileMessage.class) {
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


	public static final class H264ProfileBuilder extends
			GeneratedMessageLite.Builder<H264ProfileMessage, H264ProfileMessage.H264ProfileBuilder> implements
			MessageLiteOrBuilder {

		private H264ProfileBuilder() {
			super(H264ProfileMessage.getDefaultForBuilder());
		}
	}
}
