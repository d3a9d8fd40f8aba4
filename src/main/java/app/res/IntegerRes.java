/*
 * Holds integer resource identifiers in static fields, some as fixed hexadecimal literals and some
 * read from the R class of this package.
 */
package app.res;

public abstract class IntegerRes {
	/**
	 * None of these fields is final, so any code can reassign them at runtime.
	 */
	public static int integer0000 = 0x7f0a0000;
	public static int integer0001 = 0x7f0a0001;
	public static int integer0002 = 0x7f0a0002;
	public static int integer0003 = 0x7f0a0003;
	public static int integer000b = 0x7f0a000b;
	public static int integer0014 = 0x7f0a0014;
	public static int integer0015 = 0x7f0a0015;
	public static int integer0017 = 0x7f0a0017;
	public static int launcherRows = R.integer.launcher_rows;
	public static int launcherColumns = R.integer.launcher_columns;
	public static int portrait_rows = R.integer.home_shortcut_portrait_rows;
}
