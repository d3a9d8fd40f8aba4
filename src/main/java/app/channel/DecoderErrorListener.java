package app.channel;

import java.util.Locale;

import decoder.VideoDecoder;
import app.display.proto.SurfaceFormat;
import app.diag.DebugLog;

/**
 * Receives decoder errors and gives up once the decoder has seen too many of them.
 */
class DecoderErrorListener implements VideoDecoder.ErrorListener {
  private final VideoDecoder decoder;
  private final String tag;
  private final SurfaceFormat codecType;

  public DecoderErrorListener(VideoDecoder decoder) {
    codecType = decoder.getCodecType();
    // The tag is built from the codec type's enum name with a fixed locale, so it does not vary
    // with device settings.
    tag = String.format(Locale.US, "VideoDecoder%sListener", codecType.name());
    this.decoder = decoder;
  }

  @Override
  public void onError(int index, boolean isRecoverable, boolean isTransient, String diagnosticInfo) {
    DebugLog.error(tag, "%s MediaCodec Error. Code: %d, isRecoverable: %s, isTransient: %s, Diagnostic Info: %s",
        codecType, index, Boolean.toString(isRecoverable), Boolean.toString(isTransient), diagnosticInfo);

    // The count is kept by the decoder. Below five errors the error is only logged; from the fifth
    // on, the exception is thrown out of the callback.
    if (decoder.getErrorCount() >= 5) {
      // something bad has happened to the codec and it won't be completely recoverable
      throw new RuntimeException("Oh Geez.  This device has experience multiple codec errors and may " +
          "not be recoverable.");
    }

    DebugLog.error(tag, "Resetting display stream.");
  }
}
