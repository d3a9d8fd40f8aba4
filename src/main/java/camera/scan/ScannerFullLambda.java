/*
 * Captures the arguments of one full scanner call in public final fields so the call can be
 * repeated. Each N call forwards every field, in the constructor's order, to
 * ScannerFullKt.recomposeScannerFull, and only the composer and the changed value differ between
 * calls.
 */
package camera.scan;

import Hb.p_2;

import Uf.t_2;

import e1.m_2;

public final class ScannerFullLambda implements p_2
{
  public final m_2 modifier;
  public final boolean enabled;
  public final LensFacing lensFacing;
  public final boolean torchEnabled;
  public final Hb.l_2 onResult;
  public final Hb.l_2 onError;
  public final Hb.l_2 onCancel;
  public final ScanFrameShape frameShape;
  public final long startMillis;
  public final long endMillis;
  public final float cornerSize;
  public final float strokeWidth;
  public final t_2 shape;
  public final Hb.l_2 onClick;
  public final p_2 content;
  public final int flags;
  public final int tint;
  public final int extra;
  
  /**
   * Each argument is stored unchanged in the field of the same name. No argument is checked, so
   * nulls are kept as given.
   */
  public ScannerFullLambda(m_2 modifier, boolean enabled, LensFacing lensFacing, boolean torchEnabled, Hb.l_2 onResult, Hb.l_2 onError, Hb.l_2 onCancel, ScanFrameShape frameShape, long startMillis, long endMillis, float cornerSize, float strokeWidth, t_2 shape, Hb.l_2 onClick, p_2 content, int flags, int tint, int extra)
  {
    this.modifier = modifier;
    this.enabled = enabled;
    this.lensFacing = lensFacing;
    this.torchEnabled = torchEnabled;
    this.onResult = onResult;
    this.onError = onError;
    this.onCancel = onCancel;
    this.frameShape = frameShape;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.cornerSize = cornerSize;
    this.strokeWidth = strokeWidth;
    this.shape = shape;
    this.onClick = onClick;
    this.content = content;
    this.flags = flags;
    this.tint = tint;
    this.extra = extra;
  }
  
  /**
   * composer must be a P0.r_2 and changed an Integer. Any other type fails with
   * ClassCastException, and a null changed fails when it is unboxed.
   */
  @Override
  public final Object N(Object composer, Object changed)
  {
    return ScannerFullKt.recomposeScannerFull(this.modifier, this.enabled, this.lensFacing, this.torchEnabled, this.onResult, this.onError, this.onCancel, this.frameShape, this.startMillis, this.endMillis, this.cornerSize, this.strokeWidth, this.shape, this.onClick, this.content, this.flags, this.tint, this.extra, (P0.r_2)composer, ((Integer)changed).intValue());
  }
}
