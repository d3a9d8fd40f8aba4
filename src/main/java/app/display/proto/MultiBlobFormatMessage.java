package app.display.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MultiBlobFormatMessage extends
		GeneratedMessageLite<MultiBlobFormatMessage, MultiBlobFormatMessage.MultiBlobFormatBuilder> implements
		MessageLiteOrBuilder {
	public static final int FORMAT_FIELD_NUMBER = 1;
	public static final int MULTIBLOBSUPPORTED_FIELD_NUMBER = 2;
	// Maps stored enum numbers to CodecFormat values, unknown ones to UNRECOGNIZED.
	private static final Internal.ListAdapter.Converter<Integer, CodecFormat>
			format_converter_ =
			new Internal.ListAdapter.Converter<Integer, CodecFormat>() {
				@Override
				public CodecFormat convert(Integer from) {
					CodecFormat result = CodecFormat.forNumber(from);
					return result == null
							? CodecFormat.UNRECOGNIZED
							: result;
				}
			};
	private static final MultiBlobFormatMessage DEFAULT_INSTANCE;
	private static volatile Parser PARSER;

	static {
		DEFAULT_INSTANCE = new MultiBlobFormatMessage();
		GeneratedMessageLite.registerDefaultInstance(MultiBlobFormatMessage.class, DEFAULT_INSTANCE);
	}

	private Internal.IntList format_;
	private int formatMemoizedSerializedSize;
	private boolean multiBlobSupported_;

	private MultiBlobFormatMessage() {
		format_ = emptyIntList();
	}

	static void addFormatFrom(MultiBlobFormatMessage message, CodecFormat value) {
		message.addFormat(value);
	}

	static void applyMultiBlobSupported(MultiBlobFormatMessage message, boolean value) {
		message.setMultiBlobSupported(value);
	}

	static MultiBlobFormatMessage getDefaultForBuilder() {
		return DEFAULT_INSTANCE;
	}


	private void addFormat(CodecFormat value) {
		value.getClass();
		ensureFormatIsMutable();
		format_.addInt(value.getNumber());
	}

	/**
	 * Replaces the format list with a modifiable copy if it is not modifiable.
	 */
	private void ensureFormatIsMutable() {
		Internal.IntList tmp = format_;
		if (!tmp.isModifiable()) {
			format_ =
					GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	public static MultiBlobFormatMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static MultiBlobFormatMessage.MultiBlobFormatBuilder newBuilder() {
		return ((MultiBlobFormatMessage.MultiBlobFormatBuilder) DEFAULT_INSTANCE.createBuilder());
	}

	private void setMultiBlobSupported(boolean value) {
		multiBlobSupported_ = value;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new MultiBlobFormatMessage();
			}
			case NEW_BUILDER: {
				return new MultiBlobFormatMessage.MultiBlobFormatBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				java.lang.Object[] objects =
						new java.lang.Object[]{
								"format_",
								"multiBlobSupported_",
						};
				String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001,\u0002\u0007";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (MultiBlobFormatMessage.class) {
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


	public static final class MultiBlobFormatBuilder extends
			GeneratedMessageLite.Builder<MultiBlobFormatMessage, MultiBlobFormatMessage.MultiBlobFormatBuilder> implements
			MessageLiteOrBuilder {

		/**
		 * @return This builder for chaining.
		 */
		public MultiBlobFormatMessage.MultiBlobFormatBuilder addFormat(CodecFormat value) {
			copyOnWrite();
			MultiBlobFormatMessage.addFormatFrom((MultiBlobFormatMessage) instance, value);
			return this;
		}

		/**
		 * @return This builder for chaining.
		 */
		public MultiBlobFormatMessage.MultiBlobFormatBuilder setMultiBlobSupported(boolean value) {
			copyOnWrite();
			MultiBlobFormatMessage.applyMultiBlobSupported((MultiBlobFormatMessage) instance, value);
			return this;
		}

		private MultiBlobFormatBuilder() {
			super(MultiBlobFormatMessage.getDefaultForBuilder());
		}
	}
}
