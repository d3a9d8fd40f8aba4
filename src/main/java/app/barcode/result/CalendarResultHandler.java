/*
 * Supplies the title string resource for calendar-event scan results; the one-entry id array names
 * the add-to-calendar button.
 */
package app.barcode.result;

import app.res.StringResIds;

import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

/**
 * Handles calendar events.
 */
public final class CalendarResultHandler extends ResultHandler {

  private static final int[] fieldIds = {
    StringResIds.buttonAddCalendar,
  };

  public CalendarResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  /**
   * Returns a fixed id; the parsed result given to the constructor plays no part in it.
   */
  @Override
  public int getTitleResId() {
    return StringResIds.resultCalendar;
  }
}
