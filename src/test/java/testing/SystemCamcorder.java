package testing;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The phone's camcorder, which Robolectric leaves out: the recording profiles of its camera
 * (high: 640x480, low: 176x144) and a recorder that writes what the camera saw while it recorded
 * (the scene of {@link SystemCamera}) as an H.264 MP4 file (JCodec's encoder), at the profile's
 * size and frame rate, for as long as the device clock ran between start and stop. Everything else
 * stays Robolectric's.
 */
public final class SystemCamcorder {
    private SystemCamcorder() {
    }

    /** The recording profiles of the phone's only camera (0). */
    @Implements(CamcorderProfile.class)
    public static class Profile extends ShadowCamcorderProfile {
        @Implementation
        protected static boolean hasProfile(int cameraId, int quality) {
            return get(cameraId, quality) != null;
        }

        @Implementation
        protected static CamcorderProfile get(int cameraId, int quality) {
            if (cameraId != 0) {
                return null;
            }
            switch (quality) {
                case CamcorderProfile.QUALITY_HIGH:
                case CamcorderProfile.QUALITY_480P:
                    return profile(quality, 640, 480, 30, 2_000_000);
                case CamcorderProfile.QUALITY_LOW:
                case CamcorderProfile.QUALITY_QCIF:
                    return profile(quality, 176, 144, 15, 192_000);
                default:
                    return null;
            }
        }

        private static CamcorderProfile profile(int quality, int width, int height, int frameRate, int bitRate) {
            return createProfile(30, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    bitRate, frameRate, width, height, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1);
        }
    }

    /** Records the scene into the output file, from start to stop. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            int frames = (int) Math.max(1, (SystemClock.uptimeMillis() - started) * getVideoFrameRate() / 1000);
            try {
                write(new File(getOutputPath()), getVideoWidth(), getVideoHeight(), getVideoFrameRate(), frames, SystemCamera.scene);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void write(File file, int width, int height, int frameRate, int frames, int rgb)
                throws IOException {
            Picture picture = Picture.create(width, height, ColorSpace.RGB);
            byte[] pixels = picture.getPlaneData(0);
            for (int i = 0; i < pixels.length; i++) {
                // JCodec keeps each sample less 128.
                pixels[i] = (byte) (((rgb >> (16 - 8 * (i % 3))) & 0xff) - 128);
            }
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, frameRate);
            for (int i = 0; i < frames; i++) {
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
        }
    }
}
