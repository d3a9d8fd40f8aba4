/*
 * Chooses a decoder for a mime type and records a profile and level from its capability table. The
 * constructor runs probeCodec, which handles only the AVC, VP8 and VP9 types: it creates the
 * platform's default decoder for the type, substitutes the first other matching decoder when the
 * default is on the skip list, and passes that codec's info to loadProfileLevels. Any exception
 * while probing becomes a DecoderException, while unsupported types leave codecName null.
 */
package decoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.diag.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecoderCapabilities {
    // Decoders that are passed over in favour of another decoder for the same mime type.
    private final ArrayList knownDecoders = new ArrayList<>(List.of(
            "c2.vda.avc.decoder",
            "OMX.sprd.vpx.decoder"
    ));
    private final boolean fallbackEnabled = false;
    private final String mimeType;
    private String codecName;
    private int profile;
    private int level;

    public DecoderCapabilities(String mime) throws DecoderException {
        this.mimeType = mime;
        try {
            this.probeCodec();
        } catch (Exception e) {
            DebugLog.error("DecodeCapabilities", "Error: getCodecInfo", e);
            throw new DecoderException("could not create codec for mimetype = " + mime);
        }
    }

    /**
     * Takes the largest profile value, then the largest level among entries with exactly that
     * profile; for entries (1, 0x100), (8, 0x200) and (8, 0x1000) it yields profile 8 and level
     * 0x1000, ignoring levels listed under lower profiles.
     */
    private void loadProfileLevels(MediaCodecInfo info) {
        codecName = info.getName();
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(this.mimeType);
        MediaCodecInfo.CodecProfileLevel[] pls = caps.profileLevels;
        DebugLog.verbose("DecodeCapabilities", "profileLevels length: %d", pls.length);

        int maxProfile = 0;
        for (int i = 0; i < caps.profileLevels.length; i++) {
            int profileValue = pls[i].profile;
            if (maxProfile < profileValue) {
                maxProfile = profileValue;
            }
        }

        int maxLevel = 0;
        for (int i = 0; i < caps.profileLevels.length; i++) {
            MediaCodecInfo.CodecProfileLevel profileLevel = pls[i];
            if (maxProfile == profileLevel.profile) {
                int levelValue = profileLevel.level;
                if (maxLevel < levelValue) {
                    maxLevel = levelValue;
                }
            }
        }

        if (maxProfile > 8) {
            DebugLog.verbose("DecodeCapabilities",
                    "Note: retrieved MediaCodec h264 decoder profile value of %d higher than High Profile value of %d.  Safely hardcoding profile to the High Profile value", maxProfile, 8);
            profile = 8;
        } else {
            profile = maxProfile;
        }

        // Levels above 0x8000 are replaced by 0x200, not clamped to 0x8000.
        int maxValidLevel = 0x8000;
        if (maxLevel > maxValidLevel) {
            DebugLog.warn("DecodeCapabilities",
                    "Warning: retrieved MediaCodec h264 decoder level value of %d higher than known max level value of %d.  Safely hardcoding level to lower value of %d (level 3.1)", maxLevel, maxValidLevel, 0x200);
            maxLevel = 0x200;
            level = maxLevel;
        } else
            level = maxLevel;

        DebugLog.verbose("DecodeCapabilities", "h264 decoder OMX profile value: %d", profile);
        DebugLog.verbose("DecodeCapabilities", "h264 decoder OMX level value: %d", level);

        // Intel decoders are reported with the Baseline profile
        if (codecName.contains(".Intel.")) {
            this.profile = 1;
        }
    }

    /**
     * Scans the regular codec list for decoders, skipping encoders and skip-listed names, that
     * declare the mime type ignoring case; the break keeps one codec from being added twice.
     */
    private ArrayList findDecoders(final String mimeType) {
        final ArrayList<MediaCodecInfo> list = new ArrayList<MediaCodecInfo>();
        final MediaCodecList mediaCodecList = new MediaCodecList(0);
        final MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (int length = codecInfos.length, i = 0; i < length; ++i) {
            final MediaCodecInfo mediaCodecInfo = codecInfos[i];
            if (!mediaCodecInfo.isEncoder() && !this.isKnownDecoder(mediaCodecInfo.getName())) {
                final String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                final int length2 = supportedTypes.length;

                for (int j = 0; j < length2; ++j) {
                    if (supportedTypes[j].equalsIgnoreCase(mimeType)) {
                        list.add(mediaCodecInfo);
                        break;
                    }
                }
            }
        }
        return list;
    }

    private void probeCodec() {
        MediaCodecInfo codecInfo;
        MediaCodec mediaCodec;
        if (this.mimeType.equals("video/avc") || this.mimeType.equals("video/x-vnd.on2.vp8") || this.mimeType.equals("video/x-vnd.on2.vp9")) {
            try {
                mediaCodec = MediaCodec.createDecoderByType(this.mimeType);
            } catch (IOException e2) {
                DebugLog.error("DecodeCapabilities", "Exception encountered when creating video decoder");
                // Returns without an exception, so the constructor succeeds with codecName still
                // null.
                return;
            }
            try {
                // The alternative list is consulted only when the default decoder is skip-listed;
                // an empty list throws, which the constructor wraps in DecoderException.
                if (this.isKnownDecoder(mediaCodec.getName())) {
                    final ArrayList<MediaCodecInfo> list = this.findDecoders(this.mimeType);
                    if (list.isEmpty()) {
                        throw new RuntimeException("No valid video decoder available for mimetype = " + this.mimeType);
                    }
                    codecInfo = list.get(0);
                } else {
                    codecInfo = mediaCodec.getCodecInfo();
                }
                loadProfileLevels(codecInfo);
            } finally {
                // The probe codec is released in every case, including when loadProfileLevels
                // throws.
                mediaCodec.release();
            }
        } else {
            DebugLog.warn("DecodeCapabilities", "Currently, only video/avc vp8 or vp9 mimetype is supported");
            return;
        }
    }

    private boolean isKnownDecoder(String codecName) {
        return knownDecoders.contains(codecName);
    }

    public String getCodecName() {
        return codecName;
    }

    public int getLevel() {
        return level;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getProfile() {
        return profile;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }
}
