package app.barcode.result;

import app.res.StringResIds;

import Y6.q_2;
import Q6.m_2;

import android.app.Activity;

/**
 * Fallback handler for every result type the factory does not list. It also receives the raw
 * result.
 */
public final class TextResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonWebSearch,
    StringResIds.buttonShareByEmail,
    StringResIds.buttonShareBySms,
    StringResIds.buttonCustomProductSearch,
  };

  public TextResultHandler(Activity activity, q_2 result, m_2 rawResult) {
    super(activity, result, rawResult);
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultText;
  }
}
