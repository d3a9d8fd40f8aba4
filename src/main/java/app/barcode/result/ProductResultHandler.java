package app.barcode.result;

import app.res.StringResIds;

import Y6.q_2;
import Q6.m_2;

import android.app.Activity;

public final class ProductResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonProductSearch,
    StringResIds.buttonWebSearch,
    StringResIds.buttonCustomProductSearch,
  };

  /**
   * Keeps the raw result as well as the parsed one, like the ISBN and text handlers.
   */
  public ProductResultHandler(Activity activity, q_2 result, m_2 rawResult) {
    super(activity, result, rawResult);
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultProduct;
  }
}
