/*
 * Supplies the title resource for geographic-location scan results, with button ids for showing a
 * map and getting directions.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

public final class GeoResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonShowMap,
    StringResIds.buttonGetDirections,
  };

  public GeoResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * The title does not depend on the coordinates in the result.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultGeo;
  }
}
