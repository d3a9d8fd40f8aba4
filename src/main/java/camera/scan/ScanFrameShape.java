/*
 * Scan frame outlines Square and Rectangle, also listed in a private entries field.
 */
package camera.scan;

import zb.a_2;
import zb.b_2;

public enum ScanFrameShape
{
  Square,
  Rectangle;
  
  private static final a_2 entries = b_2.a(values());
}
