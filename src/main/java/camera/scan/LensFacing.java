/*
 * Two lens directions, Front and Back, also held in a private entries list.
 */
package camera.scan;

import zb.a_2;
import zb.b_2;

public enum LensFacing
{
  Front,
  Back;
  
  private static final a_2 entries = b_2.a(values());
}
