/*
 * Holds one raw resource identifier as a reassignable static hexadecimal literal.
 */
package app.res;

public abstract class RawRes {
	public static int raw0000 = 0x7f100000;
}
