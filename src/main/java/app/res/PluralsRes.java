/*
 * Holds one plurals resource identifier as a reassignable static hexadecimal literal.
 */
package app.res;

public abstract class PluralsRes {
	public static int plurals0003 = 0x7f0f0003;
}
