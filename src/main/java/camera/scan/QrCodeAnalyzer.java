/*
 * Decodes QR codes from the first plane of each frame, on top of the throttled scan inherited from
 * BarcodeAnalyzer. Every frame first goes through the superclass. Then, whatever the throttle
 * decided, its format is checked against the YUV list, its bytes are copied and a reader limited
 * to QR codes decodes them. The same callback is given to the superclass, so one frame can report
 * a code through both paths. Each frame is closed here.
 */
package camera.scan;

import Ib.t_2;

import Q6.c_2;
import Q6.h_2;
import Q6.j_2;
import Q6.m_2;

import Z6.k_2;

import androidx.camera.core.n_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import rb.C_2;

import sb.U_2;

public final class QrCodeAnalyzer
  extends BarcodeAnalyzer
{
  public static final Companion Companion = new Companion(null);
  public static final int bufferAlignment = 8;
  // ImageFormat.YUV_420_888, YUV_422_888 and YUV_444_888
  private static final List<Integer> supportedFormats;
  private final Hb.l_2 onCodeScanned;
  
  static
  {
    supportedFormats = sb.v_2.q(new Integer[] { Integer.valueOf(35), Integer.valueOf(39), Integer.valueOf(40) });
  }
  
  public QrCodeAnalyzer(Hb.l_2 onQrCodeScanned)
  {
    super(onQrCodeScanned);
    t_2.i(onQrCodeScanned, "onQrCodeScanned");
    this.onCodeScanned = onQrCodeScanned;
  }
  
  /**
   * Rewinds first so the copy starts at position 0 even if the buffer was read before. The array
   * then holds everything up to the limit.
   */
  private final byte[] copyBytes(ByteBuffer buffer)
  {
    ((Buffer)buffer).rewind();
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return bytes;
  }
  
  @Override
  public void b(n_2 image)
  {
    t_2.i(image, "image");
    super.b(image);
    if (!supportedFormats.contains(Integer.valueOf(image.getFormat())))
    {
      image.close();
      return;
    }
    n_2.a_2[] planes = image.C();
    t_2.h(planes, "getPlanes(...)");
    n_2.a_2 plane = (n_2.a_2)sb.n_2.k0(planes);
    ByteBuffer buffer = plane.d();
    t_2.h(buffer, "getBuffer(...)");
    byte[] data = copyBytes(buffer);
    j_2 source = new j_2(data, image.c(), image.a(), 0, 0, image.c(), image.a(), false);
    c_2 whiteDecoder = new c_2(new k_2(source));
    try
    {
      h_2 reader = new h_2();
      reader.e(U_2.f(C_2.a(Q6.e_2.POSSIBLE_FORMATS, sb.v_2.e(Q6.a_2.QR_CODE))));
      m_2 result = reader.b(whiteDecoder);
      String text = result.f();
      this.onCodeScanned.z(text);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      image.close();
    }
  }
  
  public static final class Companion
  {
    public Companion(Ib.k_2 marker)
    {
      this();
    }
    
    private Companion() {}
  }
}
