/*
 * Supplies the title resource for product-code scan results; like the ISBN handler it forwards the
 * raw Result too, and lists product, web and custom search button ids.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.Result;

import android.app.Activity;

public final class ProductResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonProductSearch,
    StringResIds.buttonWebSearch,
    StringResIds.buttonCustomProductSearch,
  };

  public ProductResultHandler(Activity activity, ParsedResult result, Result rawResult) {
    super(activity, result, rawResult);
  }

  /**
   * Fixed id, independent of which product code was scanned.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultProduct;
  }
}
