/*
 * Holds mipmap resource identifiers as reassignable static int literals, each named after the low
 * four hex digits of its value.
 */
package app.res;

public abstract class MipmapRes {
	public static int mipmap0000 = 0x7f0e0000;
	public static int mipmap0002 = 0x7f0e0002;
	public static int mipmap0004 = 0x7f0e0004;
	public static int mipmap0005 = 0x7f0e0005;
	public static int mipmap0006 = 0x7f0e0006;
	public static int mipmap0008 = 0x7f0e0008;
	public static int mipmap0009 = 0x7f0e0009;
	public static int mipmap000a = 0x7f0e000a;
}
