/*
 * Supplies the title resource for phone-number scan results, with button ids for dialling and
 * adding a contact.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

public final class TelResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonDial,
    StringResIds.buttonAddContact,
  };

  public TelResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * Same title for every phone number scanned.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultTel;
  }
}
