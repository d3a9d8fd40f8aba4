/*
 * getClient passes the options, after the p_2.m call with an error message, to the f_2 obtained
 * from i_2.c() and returns the scanner it yields.
 */
package vision.barcode;

import H6.i_2;

import M6.f_2;

import u4.p_2;

/** Main entry point for barcode scanning. */
public abstract class BarcodeScanning {

  public static BarcodeScanner getClient(
      BarcodeScannerOptions options) {
    p_2.m(
        options, "You must provide a valid BarcodeScannerOptions.");
    return ((f_2) i_2.c().a(f_2.class))
        .a(options);
  }
}
