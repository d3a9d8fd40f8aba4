package app.barcode.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * Base of the handlers ResultHandlerFactory makes for a scanned barcode: it holds the parsed
 * result (and the raw one, for the handlers that take it) and gives the text to show for it.
 * Each subclass names the title string of its result type.
 */
public abstract class ResultHandler {
  private final Activity activity;
  private final ParsedResult result;
  private final Result rawResult;

  ResultHandler(Activity activity, ParsedResult result) {
    this(activity, result, null);
  }

  ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
    this.activity = activity;
    this.result = result;
    this.rawResult = rawResult;
  }

  public final ParsedResult getResult() {
    return result;
  }

  final Activity getActivity() {
    return activity;
  }

  public final ParsedResultType getType() {
    return result.getType();
  }

  /** The result as display text, with carriage returns removed. */
  public CharSequence getDisplayContents() {
    String contents = result.getDisplayResult();
    return contents.replace("\r", "");
  }

  /** The string resource naming this kind of result. */
  public abstract int getTitleResId();
}
