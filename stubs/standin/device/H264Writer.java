package standin.device;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a picture as an H.264 (Baseline) access unit: a sequence and a picture parameter set
 * and one IDR slice whose macroblocks are all I_PCM, that is the samples as they are (YUV 4:2:0,
 * BT.601). Each NAL unit starts with a 4-byte start code; emulation prevention bytes are inserted.
 * Every frame is a key frame, so a decoder can start at any of them.
 */
final class H264Writer {
    private H264Writer() {
    }

    /** Width and height must be multiples of 16; rgb holds width*height 0xRRGGBB values. */
    static byte[] encode(int width, int height, int[] rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        nal(out, 0x67, sps(width / 16, height / 16));
        nal(out, 0x68, pps());
        nal(out, 0x65, slice(width, height, rgb));
        return out.toByteArray();
    }

    private static byte[] sps(int widthMbs, int heightMbs) {
        Bits b = new Bits();
        b.u(8, 66);          // profile_idc: Baseline
        b.u(8, 0xc0);        // constraint_set0 and 1
        b.u(8, 30);          // level_idc 3.0
        b.ue(0);             // seq_parameter_set_id
        b.ue(0);             // log2_max_frame_num_minus4
        b.ue(2);             // pic_order_cnt_type
        b.ue(1);             // max_num_ref_frames
        b.u(1, 0);           // gaps_in_frame_num_value_allowed_flag
        b.ue(widthMbs - 1);  // pic_width_in_mbs_minus1
        b.ue(heightMbs - 1); // pic_height_in_map_units_minus1
        b.u(1, 1);           // frame_mbs_only_flag
        b.u(1, 1);           // direct_8x8_inference_flag
        b.u(1, 0);           // frame_cropping_flag
        b.u(1, 0);           // vui_parameters_present_flag
        b.trailing();
        return b.toBytes();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);     // pic_parameter_set_id
        b.ue(0);     // seq_parameter_set_id
        b.u(1, 0);   // entropy_coding_mode_flag: CAVLC
        b.u(1, 0);   // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);     // num_slice_groups_minus1
        b.ue(0);     // num_ref_idx_l0_default_active_minus1
        b.ue(0);     // num_ref_idx_l1_default_active_minus1
        b.u(1, 0);   // weighted_pred_flag
        b.u(2, 0);   // weighted_bipred_idc
        b.se(0);     // pic_init_qp_minus26
        b.se(0);     // pic_init_qs_minus26
        b.se(0);     // chroma_qp_index_offset
        b.u(1, 1);   // deblocking_filter_control_present_flag
        b.u(1, 0);   // constrained_intra_pred_flag
        b.u(1, 0);   // redundant_pic_cnt_present_flag
        b.trailing();
        return b.toBytes();
    }

    private static byte[] slice(int width, int height, int[] rgb) {
        int[] y = new int[width * height];
        int[] cb = new int[width * height / 4];
        int[] cr = new int[width * height / 4];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = rgb[row * width + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, bl = c & 0xff;
                y[row * width + col] = clamp(16 + ((66 * r + 129 * g + 25 * bl + 128) >> 8));
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int r = 0, g = 0, bl = 0;
                for (int i = 0; i < 4; i++) {
                    int c = rgb[(row * 2 + i / 2) * width + col * 2 + i % 2];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    bl += c & 0xff;
                }
                r /= 4;
                g /= 4;
                bl /= 4;
                cb[row * width / 2 + col] = clamp(128 + ((-38 * r - 74 * g + 112 * bl + 128) >> 8));
                cr[row * width / 2 + col] = clamp(128 + ((112 * r - 94 * g - 18 * bl + 128) >> 8));
            }
        }
        Bits b = new Bits();
        b.ue(0);     // first_mb_in_slice
        b.ue(7);     // slice_type: I (all slices of the picture)
        b.ue(0);     // pic_parameter_set_id
        b.u(4, 0);   // frame_num
        b.ue(0);     // idr_pic_id
        b.u(1, 0);   // no_output_of_prior_pics_flag
        b.u(1, 0);   // long_term_reference_flag
        b.se(0);     // slice_qp_delta
        b.ue(1);     // disable_deblocking_filter_idc: off
        for (int mbY = 0; mbY < height / 16; mbY++) {
            for (int mbX = 0; mbX < width / 16; mbX++) {
                b.ue(25);        // mb_type: I_PCM
                b.align();       // pcm_alignment_zero_bits
                for (int i = 0; i < 256; i++) {
                    b.u(8, y[(mbY * 16 + i / 16) * width + mbX * 16 + i % 16]);
                }
                for (int[] plane : new int[][] {cb, cr}) {
                    for (int i = 0; i < 64; i++) {
                        b.u(8, plane[(mbY * 8 + i / 8) * (width / 2) + mbX * 8 + i % 8]);
                    }
                }
            }
        }
        b.trailing();
        return b.toBytes();
    }

    /** PCM samples are kept away from 0, which older decoders refuse. */
    private static int clamp(int v) {
        return Math.max(1, Math.min(255, v));
    }

    private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(header);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xff;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
    }

    /** A big-endian bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        void u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(v);
            u(length - 1, 0);
            u(length, v);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) {
                u(1, 0);
            }
        }

        void trailing() {
            u(1, 1);
            align();
        }

        byte[] toBytes() {
            return bytes.toByteArray();
        }
    }
}
