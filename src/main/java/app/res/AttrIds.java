/*
 * Holds eight attribute resource ids as literal numbers in static fields that are not final, so
 * callers can reassign them.
 */
package app.res;

/**
 * Attribute resource ids.
 */
public abstract class AttrIds {
    public static int attrA = 2130771998;
    public static int attrB = 2130771999;
    public static int attrC = 2130772013;
    public static int attrD = 2130772014;
    public static int attrE = 2130772024;
    public static int attrF = 2130772025;
    public static int attrG = 2130772026;
    public static int attrH = 2130772027;
}
