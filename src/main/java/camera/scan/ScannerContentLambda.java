/*
 * Holds the arguments of one scanner content call so the call can be rerun. N casts the composer
 * to P0.r_2, unboxes changed and passes both, with every stored field, to
 * ScannerContentKt.recomposeScannerContent.
 */
package camera.scan;

import Hb.p_2;

import e1.m_2;

public final class ScannerContentLambda implements p_2
{
  public final m_2 modifier;
  public final boolean enabled;
  public final LensFacing lensFacing;
  public final Hb.l_2 onResult;
  public final ScanFrameShape frameShape;
  public final long widthPx;
  public final long heightPx;
  public final float cornerRadius;
  public final float strokeWidth;
  public final Hb.l_2 onCancel;
  public final p_2 content;
  public final int flags;
  public final int tint;
  public final int extra;
  
  /**
   * The content argument is stored in the onCancel field and the onCancel argument in the content
   * field. N passes onCancel before content, so the recompose call still receives them in
   * constructor order. Renaming or reordering only one side would swap them.
   */
  public ScannerContentLambda(m_2 modifier, boolean enabled, LensFacing lensFacing, Hb.l_2 onResult, ScanFrameShape frameShape, long widthPx, long heightPx, float cornerRadius, float strokeWidth, Hb.l_2 content, p_2 onCancel, int flags, int tint, int extra)
  {
    this.modifier = modifier;
    this.enabled = enabled;
    this.lensFacing = lensFacing;
    this.onResult = onResult;
    this.frameShape = frameShape;
    this.widthPx = widthPx;
    this.heightPx = heightPx;
    this.cornerRadius = cornerRadius;
    this.strokeWidth = strokeWidth;
    this.onCancel = content;
    this.content = onCancel;
    this.flags = flags;
    this.tint = tint;
    this.extra = extra;
  }
  
  @Override
  public final Object N(Object composer, Object changed)
  {
    return ScannerContentKt.recomposeScannerContent(this.modifier, this.enabled, this.lensFacing, this.onResult, this.frameShape, this.widthPx, this.heightPx, this.cornerRadius, this.strokeWidth, this.onCancel, this.content, this.flags, this.tint, this.extra, (P0.r_2)composer, ((Integer)changed).intValue());
  }
}
