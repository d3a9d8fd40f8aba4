/*
 * Turns a decoded barcode into a handler: the raw result is parsed into a typed result, and its
 * type picks which handler subclass to build.
 */
package app.barcode.result;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import android.app.Activity;

import com.google.zxing.Result;

/**
 * Creates the appropriate result handler for a given
 * barcode result.
 */
public abstract class ResultHandlerFactory {

  /**
   * ISBN, product and fallback handlers receive the raw result as well as the parsed one; any type
   * with no case here, TEXT included, falls to TextResultHandler, so a handler is always returned.
   */
  public static ResultHandler createHandler(Activity activity, Result rawResult) {
    ParsedResult result = parseResult(rawResult);
    return switch (result.getType()) {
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

  /**
   * Delegates straight to ZXing's ResultParser.
   */
  private static ParsedResult parseResult(Result rawResult) {
    return ResultParser.parseResult(rawResult);
  }
}
