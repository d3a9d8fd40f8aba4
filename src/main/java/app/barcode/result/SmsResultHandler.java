/*
 * Supplies the title resource for SMS scan results and lists SMS and MMS button ids, in that
 * order.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

/**
 * Handles SMS results.
 */
public final class SmsResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonSms,
    StringResIds.buttonMms,
  };

  public SmsResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * Fixed id; the recipients and body in the result are not consulted.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultSms;
  }
}
