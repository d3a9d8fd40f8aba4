package mobi.lannevel.client.audio;

/**
 * Native bindings for the Opus audio encoder and decoder.
 */
public abstract class Opus
{
	/**
	 * The one-element error array receives the library's error code. Custom encoders and decoders
	 * use a mode from opus_custom_mode_create, and the mode must be destroyed only after them.
	 */
	public static native long   opus_custom_decoder_create(   long mode, int sampleRate, int error[]);
	public static native void   opus_custom_decoder_destroy(  long decoder);
	public static native int    opus_custom_decode(           long decoder, byte indata[], int bufferLength, short out[], int frameSize);

	public static native long   opus_custom_encoder_create(   long mode, int sampleRate, int error[]);
	public static native void   opus_custom_encoder_destroy(  long encoder);
	public static native int    opus_custom_encode(           long encoder, short in[], int frameSize, byte cdata[], int bufferLength);

	public static native long   opus_custom_mode_create(       int sampleRate, int frameSize, int error[]);
	public static native void   opus_custom_mode_destroy(     long mode);

	/**
	 * Standard API, which needs no mode. Every handle returned by a create call must be freed by
	 * the matching destroy and not used afterwards.
	 */
	public static native int    opus_encode(                       long encoder, short in[], int frameSize, byte cdata[], int bufferLength);
	public static native long   opus_encoder_create(               int sampleRate, int channels, int application);
	public static native void   opus_encoder_destroy(              long encoder);
    public static native int    opus_decode(                       long decoder, byte in[], int frameSize, short o[]);
    public static native long   opus_decoder_create(               int sampleRate, int channels);
    public static native void   opus_decoder_destroy(              long decoder);
}
