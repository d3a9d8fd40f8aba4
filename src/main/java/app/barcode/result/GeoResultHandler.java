package app.barcode.result;

import app.res.StringResIds;

import Y6.q_2;

import android.app.Activity;

/**
 * Handler for geographic results, built from the parsed result only.
 */
public final class GeoResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonShowMap,
    StringResIds.buttonGetDirections,
  };

  public GeoResultHandler(Activity activity, q_2 result) {
    super(activity, result);
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultGeo;
  }
}
