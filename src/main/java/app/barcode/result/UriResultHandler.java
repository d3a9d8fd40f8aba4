/*
 * Supplies the title resource for URI scan results; holds a one-entry table of scheme prefixes and
 * four button ids, starting with open-browser.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

public final class UriResultHandler extends ResultHandler {
  private static final String[] schemes = {
    "otpauth:",
  };

  private static final int[] fieldIds = {
    StringResIds.buttonOpenBrowser,
    StringResIds.buttonShareByEmail,
    StringResIds.buttonShareBySms,
    StringResIds.buttonSearchBookContents,
  };

  public UriResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * Fixed id, whatever URI or scheme the result carries.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultUri;
  }
}
