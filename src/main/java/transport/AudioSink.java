/*
 * Describes a transport that receives audio, either as bytes or as 16-bit samples, together with
 * an AudioFormat enum naming the supported encodings. AudioFormat's static helpers delegate to its
 * Companion FormatMapper, which converts either a protocol CodecFormat or a plain integer code
 * into one of the four formats.
 */
package transport;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.display.proto.CodecFormat;

public interface AudioSink extends Transport {

    public enum AudioFormat {
        Raw,
        Opus,
        OpusCustom,
        Unrecognized;

        private static final EnumEntries<AudioFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * Singleton mapper holding the conversion logic; the enum's static methods only forward to
         * it.
         */
        public static final FormatMapper Companion = new FormatMapper(null);

        public static final AudioFormat fromFormat(CodecFormat format) {
            return Companion.fromFormat(format);
        }

        public static final AudioFormat fromCode(int code) {
            return Companion.fromCode(code);
        }

        public static final class FormatMapper {
            public FormatMapper(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private FormatMapper() {
            }

            public final AudioFormat fromFormat(CodecFormat format) {
                Intrinsics.checkNotNullParameter(format, "format");
                // Any CodecFormat constant other than these four ends in
                // NoWhenBranchMatchedException rather than Unrecognized.
                switch (format) {
                    case AUDIO_RAW:
                        return AudioFormat.Raw;
                    case AUDIO_OPUS:
                        return AudioFormat.Opus;
                    case AUDIO_OPUS_CUSTOM:
                        return AudioFormat.OpusCustom;
                    case UNRECOGNIZED:
                        return AudioFormat.Unrecognized;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // Codes other than 1, 3 and 4 are unrecognized
            public final AudioFormat fromCode(int code) {
                if (code == 1) {
                    return AudioFormat.Raw;
                }
                // For example, 4 skips both checks and yields OpusCustom, while 2 or 0 yields
                // Unrecognized.
                if (code != 3) {
                    return code != 4 ? AudioFormat.Unrecognized : AudioFormat.OpusCustom;
                }
                return AudioFormat.Opus;
            }
        }
    }

    void writeBytes(byte[] data, int length);

    void writeShorts(short[] buffer, int length);
}
