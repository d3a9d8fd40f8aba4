/*
 * Scans one bitmap for barcodes. scanBitmap copies the bitmap into an ARGB_8888 Bitmap through
 * toBitmap, creates a fresh scanner client for this call and submits the image with rotation 0.
 * handleBarcodes forwards the result list to the per-barcode callback logic, and the client is
 * closed in the completion listener.
 */
package camera.scan;

import Ib.t_2;

import J6.a_2;
import J6.b_2;
import J6.c_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import l1.h0_2;
import l1.j_2;

import rb.N_2;

public abstract class BarcodeScannerKt
{
  public static N_2 handleBarcodes(Hb.l_2 onFailure, Hb.l_2 onCompletion, List barcodes)
  {
    return scanBitmap$lambda$0(onFailure, onCompletion, barcodes);
  }
  
  /**
   * A null bitmap returns at once without calling either callback, so a caller waiting on one of
   * them gets no signal.
   */
  public static final void scanBitmap(h0_2 imageBitmap, Hb.l_2 onCompletion, Hb.l_2 onFailure)
  {
    t_2.i(onCompletion, "onCompletion");
    t_2.i(onFailure, "onFailure");
    if (imageBitmap != null)
    {
      b_2 options = new b_2.a_2().b(0).a();
      t_2.h(options, "build(...)");
      a_2 scanner = c_2.a(options);
      t_2.h(scanner, "getClient(...)");
      N6.a_2 inputImage = N6.a_2.a(toBitmap(imageBitmap), 0);
      t_2.h(inputImage, "fromBitmap(...)");
      T4.l_2 task = scanner.Q0(inputImage);
      Hb.l_2 onBarcodes = barcodes -> handleBarcodes(onFailure, onCompletion, (List)barcodes);
      // Success hands the list to handleBarcodes and failure reports the exception message; the
      // completion listener checks its argument and closes the scanner.
      task.f(result -> scanBitmap$lambda$1(onBarcodes, result)).d(exception -> scanBitmap$lambda$2(onFailure, exception)).b(completedTask -> {
        scanBitmap$lambda$3(completedTask);
        scanner.close();
      });
    }
  }
  
  // Passes every raw value found to onCompletion, or an empty string to onFailure if none was found.
  private static final N_2 scanBitmap$lambda$0(Hb.l_2 onFailure, Hb.l_2 onCompletion, List barcodes)
  {
    t_2.f(barcodes);
    boolean found = false;
    for (K6.a_2 barcode : (List<K6.a_2>)barcodes)
    {
      String rawValue = barcode.c();
      if (rawValue != null)
      {
        onCompletion.z(rawValue);
        found = true;
      }
    }
    if (!found) {
      onFailure.z("");
    }
    return N_2.a;
  }
  
  private static final void scanBitmap$lambda$1(Hb.l_2 onBarcodes, Object result)
  {
    onBarcodes.z(result);
  }
  
  private static final void scanBitmap$lambda$2(Hb.l_2 onFailure, Exception exception)
  {
    t_2.i(exception, "exception");
    exception.printStackTrace();
    // String.valueOf turns a null message into the text null, so onFailure always receives a
    // non-null string.
    onFailure.z(String.valueOf(exception.getMessage()));
  }
  
  private static final void scanBitmap$lambda$3(T4.l_2 it)
  {
    t_2.i(it, "it");
  }
  
  /**
   * Draws the bitmap that j_2.b returns for imageBitmap onto a new ARGB_8888 bitmap at the origin,
   * using c() as the width and a() as the height.
   */
  public static final Bitmap toBitmap(h0_2 imageBitmap)
  {
    t_2.i(imageBitmap, "imageBitmap");
    Bitmap bitmap = Bitmap.createBitmap(imageBitmap.c(), imageBitmap.a(), Bitmap.Config.ARGB_8888);
    t_2.h(bitmap, "createBitmap(...)");
    new Canvas(bitmap).drawBitmap(j_2.b(imageBitmap), 0.0F, 0.0F, null);
    return bitmap;
  }
}
