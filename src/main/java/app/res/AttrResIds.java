/*
 * Holds groups of integer IDs as public static int arrays, plus a set of small int constants. The
 * class has no behavior of its own. The arrays are literal lists, and some IDs recur across them:
 * attrE, attrP, attrUpperK and attrUpperL all share one entry.
 */
package app.res;

public abstract class AttrResIds {

    // === Attribute ID arrays ===
    public static int[] attrA = {0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a};
    /**
     * The arrays are public and non-final, so any code can replace or modify them, and every
     * reader sees that change.
     */
    public static int[] attrB = {0x7f040084, 0x7f040331};
    public static int[] attrC = {0x7f040533};
    public static int[] attrE = {0x010100c4, 0x010100d4, 0x7f0400c1, 0x7f04020f,
                                  0x7f0403d2, 0x7f04040d, 0x7f040464, 0x7f040492, 0x7f040493};
    public static int[] attrF = {0x7f04036b, 0x7f040510, 0x7f040511};
    public static int[] attrJ = {0x7f040280, 0x7f04037e};
    public static int[] attrK = {0x7f040280, 0x7f04028a, 0x7f0402c4, 0x7f04045b};
    public static int[] attrP = {0x010100d4, 0x7f0400c1, 0x7f04024f, 0x7f040318, 0x7f040437, 0x7f040493, 0x7f04056a};
    public static int[] attrX = {0x010100b2, 0x010101f8, 0x7f040192, 0x7f0401de, 0x7f0401df, 0x7f0402bb, 0x7f040571};

    // === Uppercase named attribute ID arrays ===
    public static int[] attrUpperC = {0x7f040038, 0x7f040041, 0x7f04008c, 0x7f040151,
                                       0x7f040261, 0x7f0403c6, 0x7f04054d};
    public static int[] attrUpperK = {0x01010095, 0x01010098, 0x010100d4, 0x7f0400f2,
                                       0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246,
                                       0x7f040247, 0x7f040248, 0x7f040316, 0x7f040436, 0x7f040437, 0x7f04053d, 0x7f04054e};
    public static int[] attrUpperL = {0x010100d4, 0x7f040207, 0x7f040208, 0x7f040209, 0x7f040437};
    public static int[] attrUpperM = {0x7f04057c, 0x7f04057d, 0x7f04057e,
                                       0x7f04057f, 0x7f040580, 0x7f040581};

    // === Integer constants ===
    public static int attrD;
    public static int attrG;
    public static int attrH = 1;
    public static int attrI = 2;
    public static int attrL;
    public static int attrM = 1;
    public static int attrN = 2;
    public static int attrO = 3;
    public static int attrQ;
    public static int attrR = 1;
    public static int attrS = 2;
    public static int attrT = 3;
    public static int attrU = 4;
    public static int attrV = 5;
    public static int attrW = 6;
    public static int attrY = 2;
    public static int attrZ = 3;

    // === Uppercase integer constants ===
    public static int attrUpperA = 4;
    public static int attrUpperB = 5;
    /**
     * attrUpperD defaults to 0, and attrUpperE to attrUpperJ count 1 to 6, the same 0-to-6 span as
     * attrQ to attrW.
     */
    public static int attrUpperD;
    public static int attrUpperE = 1;
    public static int attrUpperF = 2;
    public static int attrUpperG = 3;
    public static int attrUpperH = 4;
    public static int attrUpperI = 5;
    public static int attrUpperJ = 6;
}
