/*
 * Supplies the title resource for email-address scan results and lists two button string ids: send
 * email, then add contact.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

public final class EmailAddressResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonEmail,
    StringResIds.buttonAddContact,
  };

  public EmailAddressResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * Constant id, so every email-address result gets the same title whatever address it holds.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultEmailAddress;
  }
}
