/*
 * Supplies the title resource for ISBN scan results; unlike most sibling handlers it also passes
 * the raw ZXing Result to the parent constructor, and lists four search button ids.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.Result;

import android.app.Activity;

public final class IsbnResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonProductSearch,
    StringResIds.buttonBookSearch,
    StringResIds.buttonSearchBookContents,
    StringResIds.buttonCustomProductSearch,
  };

  /**
   * The raw Result comes from ResultHandlerFactory alongside the parsed one.
   */
  public IsbnResultHandler(Activity activity, ParsedResult result, Result rawResult) {
    super(activity, result, rawResult);
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultIsbn;
  }
}
