package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Handles address book results.
 */
public final class AddressBookResultHandler extends ResultHandler {

  /**
   * The English locale keeps parsing independent of the device locale.
   */
  private static final DateFormat[] DATE_FORMATS = {
    new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH),
    new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH),
    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH),
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH),
  };
  static {
    // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
    // into the next year.
    int length = DATE_FORMATS.length;
    for (int i = 0; i < length; i++) {
      DATE_FORMATS[i].setLenient(false);
    }
  }

  private static final int[] formatIds = {
    StringResIds.buttonAddContact,
    StringResIds.buttonShowMap,
    StringResIds.buttonDial,
    StringResIds.buttonEmail
  };

  private final boolean[] presentFlags;
  private int presentCount;

  public AddressBookResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);

    // Throws ClassCastException unless the result is an AddressBookParsedResult.
    AddressBookParsedResult contactResult = (AddressBookParsedResult) result;

    String[] names = contactResult.getNames();
    // A name or an address counts only if the first entry is non-null and non-empty. Phone numbers
    // and emails need only a non-empty array.
    boolean presentName = names != null && names.length > 0 && names[0] != null && !names[0].isEmpty();

    String[] addresses = contactResult.getAddresses();
    boolean presentAddress = addresses != null && addresses.length > 0 && addresses[0] != null
        && !addresses[0].isEmpty();

    String[] phoneNumbers = contactResult.getPhoneNumbers();
    boolean presentPhone = phoneNumbers != null && phoneNumbers.length > 0;

    String[] emails = contactResult.getEmails();
    boolean presentEmail = emails != null && emails.length > 0;

    // The first slot is always true, so presentCount is at least 1. An address and an email with no
    // phone gives 3.
    presentFlags = new boolean[] {true, presentAddress, presentPhone, presentEmail};

    // Count the actions that can be shown
    presentCount = 0;
    for (boolean presentFlag : presentFlags) {
      if (presentFlag) {
        presentCount++;
      }
    }
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultAddressBook;
  }
}
