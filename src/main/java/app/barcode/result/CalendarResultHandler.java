package app.barcode.result;

import app.res.StringResIds;

import Y6.q_2;

import android.app.Activity;

/**
 * Handles calendar events.
 */
public final class CalendarResultHandler extends ResultHandler {

  /**
   * Button label resources offered for a calendar result. There is only one.
   */
  private static final int[] fieldIds = {
    StringResIds.buttonAddCalendar,
  };

  public CalendarResultHandler(Activity activity, q_2 result) {
    super(activity, result);
  }

  @Override
  public int getTitleResId() {
    return StringResIds.resultCalendar;
  }
}
