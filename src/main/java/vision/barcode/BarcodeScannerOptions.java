package vision.barcode;

import J6.d_2;
import J6.e_2;

import java.util.concurrent.Executor;

import u4.o_2;

/**
 * Configures a barcode detector.
 */
public class BarcodeScannerOptions {

  private final int a;

  private final Executor c;
  private final boolean b;

  BarcodeScannerOptions(int formats, boolean enableAllPotentialBarcodes, Executor executor, d_2 extraOptions, e_2 extraSettings) {
    this.a = formats;
    this.b = enableAllPotentialBarcodes;
    this.c = executor;
  }

  /** Returns requested barcode formats. */
  public final int a() {
    return a;
  }

  public final d_2 b() {
    return null;
  }

  public final Executor c() {
    return c;
  }

  public final boolean d() {
    return b;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BarcodeScannerOptions)) {
      return false;
    }
    BarcodeScannerOptions options = (BarcodeScannerOptions) obj;
    return a == options.a && b == options.b && o_2.a(c, options.c) && o_2.a(b(), b());
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals; keep both in step when a field is added.
    return o_2.b(a, b, c, b());
  }

  /** Builder for {@link BarcodeScannerOptions}. */
  public static class Builder {
    private int a;
    private boolean b;
    private Executor c;

    /**
     * C'tor
     */
    public Builder() {
      // With no setBarcodeFormats call, build passes 0 as the format value.
      a = 0;
    }

    /**
     * Sets the barcode format(s) that the detector should detect; all given formats are OR-ed
     * together.
     */
    public Builder setBarcodeFormats(
        int format, int... moreFormats) {
      // The first format replaces any earlier value rather than adding to it, so a second call
      // keeps only its own formats.
      this.a = format;
      if (moreFormats != null) {
        // An explicit null array counts as no extra formats.
        for (int i = 0; i < moreFormats.length; i++) {
          // Formats combine bitwise, for example 1 and 4 give 5, and repeats change nothing.
          this.a |= moreFormats[i];
        }
      }
      return this;
    }

    /** Creates a barcode detector for the specified options. */
    public BarcodeScannerOptions build() {
      return new BarcodeScannerOptions(a, b, c, null, null);
    }
  }
}
