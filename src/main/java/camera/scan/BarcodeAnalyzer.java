/*
 * Throttles camera frames to one barcode scan per second and sends each accepted frame's media
 * image to a scanner client that is built on first use and then reused. Results arrive
 * asynchronously: each barcode with a non-null raw value goes to the callback, and a failure is
 * only printed. Frames are never closed here.
 */
package camera.scan;

import Ib.t_2;

import J6.b_2;
import J6.c_2;

import K6.a_2;

import android.media.Image;

import androidx.camera.core.n_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rb.N_2;

public abstract class BarcodeAnalyzer
  implements androidx.camera.core.f_2.a_2
{
  private final Hb.l_2 onQrCodeScanned;
  private J6.a_2 scanner;
  /**
   * Starts at 0, so the first frame passes the throttle. It is updated whenever the window has
   * passed, even when the frame has no media image, so such a frame still uses up that second.
   */
  private long lastAnalysisMillis;
  
  public BarcodeAnalyzer(Hb.l_2 onQrCodeScanned)
  {
    t_2.i(onQrCodeScanned, "onQrCodeScanned");
    this.onQrCodeScanned = onQrCodeScanned;
  }
  
  public static N_2 handleBarcodes(BarcodeAnalyzer analyzer, List barcodes)
  {
    return analyze$lambda$0(analyzer, barcodes);
  }
  
  /**
   * An empty list does nothing. Otherwise each barcode with a non-null raw value triggers one
   * callback, so a frame holding two codes calls it twice.
   */
  private static final N_2 analyze$lambda$0(BarcodeAnalyzer this$0, List barcodes)
  {
    t_2.f(barcodes);
    if (!((Collection)barcodes).isEmpty())
    {
      Iterator iterator = barcodes.iterator();
      while (iterator.hasNext())
      {
        a_2 barcode = (a_2)iterator.next();
        String rawValues = barcode.c();
        if (rawValues != null) {
          this$0.onQrCodeScanned.z(rawValues);
        }
      }
    }
    return N_2.a;
  }
  
  private static final void analyze$lambda$1(Hb.l_2 tmp0, Object p0)
  {
    tmp0.z(p0);
  }
  
  private static final void analyze$lambda$2(Exception exception)
  {
    t_2.i(exception, "exception");
    exception.printStackTrace();
  }
  
  // Runs a scan at most once per second.
  @Override
  public void b(n_2 image)
  {
    t_2.i(image, "image");
    long currentTime = System.currentTimeMillis();
    // For example, with the last run at 1000 ms, a frame at 1999 ms is skipped and a frame at 2000
    // ms is scanned.
    if (currentTime - this.lastAnalysisMillis >= TimeUnit.SECONDS.toMillis(1L))
    {
      Image mediaImage = image.t1();
      if (mediaImage != null)
      {
        if (this.scanner == null)
        {
          b_2 options = new b_2.a_2().b(0).a();
          t_2.h(options, "build(...)");
          this.scanner = c_2.a(options);
          t_2.h(this.scanner, "getClient(...)");
        }
        J6.a_2 scanner = this.scanner;
        N6.a_2 inputImage = N6.a_2.b(mediaImage, image.e1().d());
        t_2.h(inputImage, "fromMediaImage(...)");
        T4.l_2 task = scanner.Q0(inputImage);
        Hb.l_2 onBarcodes = barcodes -> handleBarcodes(this, (List)barcodes);
        task.f(result -> analyze$lambda$1(onBarcodes, result)).d(exception -> analyze$lambda$2(exception));
      }
      this.lastAnalysisMillis = currentTime;
    }
  }
}
