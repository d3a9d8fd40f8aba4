/*
 * Fallback handler that ResultHandlerFactory builds for any type it has no case for; forwards the
 * raw Result upward and lists web search, share and custom search button ids.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.Result;

import android.app.Activity;

public final class TextResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonWebSearch,
    StringResIds.buttonShareByEmail,
    StringResIds.buttonShareBySms,
    StringResIds.buttonCustomProductSearch,
  };

  public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
    super(activity, result, rawResult);
  }

  /**
   * Fixed id used for every fallback result, whatever its parsed type.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultText;
  }
}
