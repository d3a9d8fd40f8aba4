package app.res;

/**
 * Integer resource ids.
 */
public abstract class IntegerIds {
    /**
     * Not final, so the value is read at run time, never inlined.
     */
    public static int integerA = 2130969982;
}
