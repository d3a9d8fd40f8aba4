package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FormatConfigMessage extends
		GeneratedMessageLite<FormatConfigMessage, FormatConfigMessage.FormatConfigBuilder> implements
		MessageLiteOrBuilder {
	public static final int FORMAT_FIELD_NUMBER = 1;
	private static final FormatConfigMessage DEFAULT_INSTANCE;
	private static volatile Parser PARSER;

	static {
		DEFAULT_INSTANCE = new FormatConfigMessage();
		GeneratedMessageLite.registerDefaultInstance(FormatConfigMessage.class, DEFAULT_INSTANCE);
	}

	private int format_;

	private FormatConfigMessage() {
	}

	static void setFormatOf(FormatConfigMessage message, SurfaceFormat value) {
		message.setFormat(value);
	}

	static FormatConfigMessage getDefaultForBuilder() {
		return DEFAULT_INSTANCE;
	}


	private void setFormat(SurfaceFormat value) {
		format_ = value.getNumber();
	}

	public static FormatConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}


	public static FormatConfigMessage.FormatConfigBuilder newBuilder() {
		return ((FormatConfigMessage.FormatConfigBuilder) DEFAULT_INSTANCE.createBuilder());
	}


	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new FormatConfigMessage();
			}
			case NEW_BUILDER: {
				return new FormatConfigMessage.FormatConfigBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
				return newMessageInfo(DEFAULT_INSTANCE, info, new Object[]{
						"format_"
				});
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (FormatConfigMessage.class) {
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


	public static final class FormatConfigBuilder extends
			GeneratedMessageLite.Builder<FormatConfigMessage, FormatConfigMessage.FormatConfigBuilder> implements
			MessageLiteOrBuilder {
		/**
		 * @return This builder for chaining.
		 */
		public FormatConfigMessage.FormatConfigBuilder setFormat(SurfaceFormat value) {
			copyOnWrite();
			FormatConfigMessage.setFormatOf((FormatConfigMessage) instance, value);
			return this;
		}

		private FormatConfigBuilder() {
			super(FormatConfigMessage.getDefaultForBuilder());
		}
	}
}
