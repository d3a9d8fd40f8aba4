/*
 * Supplies the Wi-Fi network title resource; unlike its siblings it also keeps its own reference
 * to the activity it passes to the parent.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

/**
 * Handles Wi-Fi network results.
 */
public final class WifiResultHandler extends ResultHandler {

  private final Activity activity;

  public WifiResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
    this.activity = activity;
  }

  /**
   * Fixed id, independent of network name or password.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultWifi;
  }
}
