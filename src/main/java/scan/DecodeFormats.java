package scan;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The barcode formats the scanner decodes. parseFormats reads a scan intent's SCAN_FORMATS (a
 * comma-separated list of format names) or, failing that, its SCAN_MODE; it returns null when the
 * intent names neither, and the decoder then uses every format in formats.
 */
public abstract class DecodeFormats {
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Set<BarcodeFormat> INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    static final Set<BarcodeFormat> AZTEC_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);
    static final Set<BarcodeFormat> PDF417_FORMATS = EnumSet.of(BarcodeFormat.PDF_417);

    /** Every format the scanner knows. */
    public static final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);

    static {
        formats.addAll(PRODUCT_FORMATS);
        formats.addAll(INDUSTRIAL_FORMATS);
        formats.addAll(QR_CODE_FORMATS);
        formats.addAll(DATA_MATRIX_FORMATS);
        formats.addAll(AZTEC_FORMATS);
        formats.addAll(PDF417_FORMATS);
    }

    public static Set<BarcodeFormat> parseFormats(Intent intent) {
        List<String> scanFormats = null;
        String scanFormatsString = intent.getStringExtra("SCAN_FORMATS");
        if (scanFormatsString != null) {
            scanFormats = Arrays.asList(COMMA_PATTERN.split(scanFormatsString));
        }
        return parseFormats(scanFormats, intent.getStringExtra("SCAN_MODE"));
    }

    private static Set<BarcodeFormat> parseFormats(Collection<String> scanFormats, String decodeMode) {
        if (scanFormats != null) {
            Set<BarcodeFormat> result = EnumSet.noneOf(BarcodeFormat.class);
            try {
                for (String format : scanFormats) {
                    result.add(BarcodeFormat.valueOf(format.trim()));
                }
                return result;
            } catch (IllegalArgumentException iae) {
                // An unknown name: fall back to the mode.
            }
        }
        if (decodeMode != null) {
            switch (decodeMode) {
                case "PRODUCT_MODE":
                    return PRODUCT_FORMATS;
                case "ONE_D_MODE": {
                    Set<BarcodeFormat> oneD = EnumSet.copyOf(PRODUCT_FORMATS);
                    oneD.addAll(INDUSTRIAL_FORMATS);
                    return oneD;
                }
                case "QR_CODE_MODE":
                    return QR_CODE_FORMATS;
                case "DATA_MATRIX_MODE":
                    return DATA_MATRIX_FORMATS;
                case "AZTEC_MODE":
                    return AZTEC_FORMATS;
                case "PDF417_MODE":
                    return PDF417_FORMATS;
                default:
                    break;
            }
        }
        return null;
    }
}
