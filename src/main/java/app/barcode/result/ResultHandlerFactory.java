package app.barcode.result;

import Y6.q_2;
import Y6.u_2;

import android.app.Activity;

import Q6.m_2;

/**
 * Creates the appropriate result handler for a given
 * barcode result.
 */
public abstract class ResultHandlerFactory {

  /**
   * Parses the raw result once and picks the handler by its type. Any type not listed falls back
   * to the text handler.
   */
  public static ResultHandler createHandler(Activity activity, m_2 rawResult) {
    q_2 result = parseResult(rawResult);
    // A null parse result would throw NullPointerException here.
    return switch (result.b()) {
      case ADDRESSBOOK -> new AddressBookResultHandler(activity, result);
      case EMAIL_ADDRESS -> new EmailAddressResultHandler(activity, result);
      case PRODUCT -> new ProductResultHandler(activity, result, rawResult);
      case URI -> new UriResultHandler(activity, result);
      case WIFI -> new WifiResultHandler(activity, result);
      case GEO -> new GeoResultHandler(activity, result);
      case TEL -> new TelResultHandler(activity, result);
      case SMS -> new SmsResultHandler(activity, result);
      case CALENDAR -> new CalendarResultHandler(activity, result);
      case ISBN -> new IsbnResultHandler(activity, result, rawResult);
      default -> new TextResultHandler(activity, result, rawResult);
    };
  }

  private static q_2 parseResult(m_2 rawResult) {
    return u_2.l(rawResult);
  }
}
