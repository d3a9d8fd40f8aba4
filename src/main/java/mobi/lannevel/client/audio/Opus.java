package mobi.lannevel.client.audio;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Bindings for the Opus audio encoder and decoder, backed by the pure-Java Opus codec (Concentus).
 * Handles are opaque non-zero numbers; 0 means no object.
 */
public abstract class Opus
{
	/** libopus error codes. */
	private static final int OPUS_OK = 0;
	private static final int OPUS_BAD_ARG = -1;
	private static final int OPUS_INTERNAL_ERROR = -3;
	private static final int OPUS_UNIMPLEMENTED = -5;

	private static final Map<Long, Object> handles = new ConcurrentHashMap<Long, Object>();
	private static final AtomicLong nextHandle = new AtomicLong(1);

	private static long register(Object o) {
		long h = nextHandle.getAndIncrement();
		handles.put(h, o);
		return h;
	}

	private static void setError(int[] error, int code) {
		if (error != null && error.length > 0) error[0] = code;
	}

	/**
	 * The one-element error array receives the library's error code. Custom encoders and decoders
	 * use a mode from opus_custom_mode_create, and the mode must be destroyed only after them.
	 * The Java codec has no custom (non-standard frame size) modes: as with a libopus built
	 * without custom modes, creating one fails with OPUS_UNIMPLEMENTED, and the custom encoder,
	 * decoder and coding calls fail with OPUS_BAD_ARG.
	 */
	public static long   opus_custom_decoder_create(   long mode, int sampleRate, int error[]) {
		setError(error, OPUS_BAD_ARG);
		return 0;
	}
	public static void   opus_custom_decoder_destroy(  long decoder) {
		handles.remove(decoder);
	}
	public static int    opus_custom_decode(           long decoder, byte indata[], int bufferLength, short out[], int frameSize) {
		return OPUS_BAD_ARG;
	}

	public static long   opus_custom_encoder_create(   long mode, int sampleRate, int error[]) {
		setError(error, OPUS_BAD_ARG);
		return 0;
	}
	public static void   opus_custom_encoder_destroy(  long encoder) {
		handles.remove(encoder);
	}
	public static int    opus_custom_encode(           long encoder, short in[], int frameSize, byte cdata[], int bufferLength) {
		return OPUS_BAD_ARG;
	}

	public static long   opus_custom_mode_create(       int sampleRate, int frameSize, int error[]) {
		setError(error, OPUS_UNIMPLEMENTED);
		return 0;
	}
	public static void   opus_custom_mode_destroy(     long mode) {
		handles.remove(mode);
	}

	/**
	 * Standard API, which needs no mode. Every handle returned by a create call must be freed by
	 * the matching destroy and not used afterwards.
	 */
	public static int    opus_encode(                       long encoder, short in[], int frameSize, byte cdata[], int bufferLength) {
		Object o = handles.get(encoder);
		if (!(o instanceof OpusEncoder) || in == null || cdata == null) return OPUS_BAD_ARG;
		try {
			return ((OpusEncoder) o).encode(in, 0, frameSize, cdata, 0, Math.min(bufferLength, cdata.length));
		} catch (OpusException e) {
			return OPUS_INTERNAL_ERROR;
		} catch (RuntimeException e) {
			return OPUS_BAD_ARG;
		}
	}
	/** application: 2048 VOIP, 2049 AUDIO, 2051 RESTRICTED_LOWDELAY. Returns 0 on failure. */
	public static long   opus_encoder_create(               int sampleRate, int channels, int application) {
		OpusApplication app;
		switch (application) {
			case 2048: app = OpusApplication.OPUS_APPLICATION_VOIP; break;
			case 2051: app = OpusApplication.OPUS_APPLICATION_RESTRICTED_LOWDELAY; break;
			default: app = OpusApplication.OPUS_APPLICATION_AUDIO; break;
		}
		try {
			return register(new OpusEncoder(sampleRate, channels, app));
		} catch (OpusException e) {
			return 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}
	public static void   opus_encoder_destroy(              long encoder) {
		handles.remove(encoder);
	}
	/**
	 * Decodes one packet of length bytes into o, which holds at most o.length / channels samples
	 * per channel. Returns the samples decoded per channel, or a negative error code.
	 */
    public static int    opus_decode(                       long decoder, byte in[], int length, short o[]) {
		Object d = handles.get(decoder);
		if (!(d instanceof DecoderState) || o == null) return OPUS_BAD_ARG;
		DecoderState state = (DecoderState) d;
		try {
			int maxFrame = o.length / state.channels;
			return state.decoder.decode(in, 0, in == null ? 0 : Math.min(length, in.length), o, 0, maxFrame, false);
		} catch (OpusException e) {
			return OPUS_INTERNAL_ERROR;
		} catch (RuntimeException e) {
			return OPUS_BAD_ARG;
		}
	}
    public static long   opus_decoder_create(               int sampleRate, int channels) {
		try {
			return register(new DecoderState(new OpusDecoder(sampleRate, channels), channels));
		} catch (OpusException e) {
			return 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}
    public static void   opus_decoder_destroy(              long decoder) {
		handles.remove(decoder);
	}

	private static final class DecoderState {
		final OpusDecoder decoder;
		final int channels;

		DecoderState(OpusDecoder decoder, int channels) {
			this.decoder = decoder;
			this.channels = channels;
		}
	}
}
