package testing;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurface;

/**
 * The phone's hardware H.264 decoder in tests, which Robolectric leaves out: it is listed in the
 * codec list (High profile, level 4.1) and, through Robolectric's MediaCodec, decodes the access
 * units it is given with JCodec's decoder, then renders each picture into its output Surface: the
 * frame is queued on the Surface's SurfaceTexture, whose frame-available listener is told. See
 * {@link Gpu}.
 */
@Implements(MediaCodec.class)
public class SystemVideo extends ShadowMediaCodec {
    static final String NAME = "phone.h264.decoder";
    private static boolean installed;

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        install();
        super.__constructor__(name, nameIsType, encoder);
    }

    @Resetter
    public static void reset() {
        installed = false;
    }

    static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(NAME)
                .setIsEncoder(false)
                .setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(false)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
        CodecConfig config = new CodecConfig(1 << 20, 1024, new Decoder());
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, config);
        ShadowMediaCodec.addDecoder(NAME, config);
    }

    /** Decodes NAL units (each with its start code) as they come, one picture per slice. */
    static final class Decoder implements CodecConfig.Codec {
        private final H264Decoder decoder = new H264Decoder();
        private final List<byte[]> parameterSets = new ArrayList<>();
        private SurfaceTexture output;
        private int width = 1920;
        private int height = 1088;

        @Override
        public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            output = surface == null ? null : ((ShadowSurface) Shadow.extract(surface)).getSurfaceTexture();
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            byte[] nal = new byte[in.remaining()];
            in.get(nal);
            int start = nal.length > 3 && nal[2] == 1 ? 3 : 4;
            if (nal.length <= start) {
                return;
            }
            int type = nal[start] & 0x1f;
            if (type == 7) {
                parameterSets.clear();
                ByteBuffer rbsp = ByteBuffer.wrap(java.util.Arrays.copyOfRange(nal, start + 1, nal.length));
                H264Utils.unescapeNAL(rbsp);
                SeqParameterSet sps = SeqParameterSet.read(rbsp);
                width = 16 * (sps.picWidthInMbsMinus1 + 1);
                height = 16 * (sps.picHeightInMapUnitsMinus1 + 1);
            }
            if (type == 7 || type == 8) {
                parameterSets.add(nal);
                return;
            }
            if (type != 1 && type != 5) {
                return;
            }
            ByteBuffer unit = ByteBuffer.allocate(parameterSets.stream().mapToInt(p -> p.length).sum() + nal.length);
            parameterSets.forEach(unit::put);
            unit.put(nal).flip();
            Picture picture = decoder.decodeFrame(unit, Picture.create(width, height, ColorSpace.YUV420).getData());
            if (picture != null && output != null) {
                Gpu.queue(output, new Gpu.Frame(picture.getWidth(), picture.getHeight(), rgb(picture)));
                frameAvailable(output);
            }
        }

        private static int[] rgb(Picture picture) {
            int w = picture.getWidth();
            int h = picture.getHeight();
            byte[] y = picture.getPlaneData(0);
            byte[] u = picture.getPlaneData(1);
            byte[] v = picture.getPlaneData(2);
            int[] argb = new int[w * h];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    double luma = 1.164 * (y[row * w + col] + 128 - 16);
                    int c = (row / 2) * (w / 2) + col / 2;
                    double cb = u[c] + 128 - 128;
                    double cr = v[c] + 128 - 128;
                    int r = clamp(luma + 1.596 * cr);
                    int g = clamp(luma - 0.813 * cr - 0.391 * cb);
                    int b = clamp(luma + 2.018 * cb);
                    argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            return argb;
        }

        private static int clamp(double value) {
            return (int) Math.max(0, Math.min(255, Math.round(value)));
        }

        private static void frameAvailable(SurfaceTexture texture) {
            try {
                Method post = SurfaceTexture.class.getDeclaredMethod("postEventFromNative", WeakReference.class);
                post.setAccessible(true);
                post.invoke(null, new WeakReference<>(texture));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

}
