/*
 * Holds resource identifiers as static fields, and wifiBars copies its id from R.plurals.
 */
package app.res;

public abstract class StringRes {
	public static int string0002 = 0x7f110002;
    public static int wifiBars = R.plurals.status_wifi_bars;
}
