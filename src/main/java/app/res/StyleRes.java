/*
 * Holds two style resource identifiers as reassignable static hexadecimal literals.
 */
package app.res;

public abstract class StyleRes {
	public static int style0001 = 0x7f120001;
	public static int style0006 = 0x7f120006;
}
