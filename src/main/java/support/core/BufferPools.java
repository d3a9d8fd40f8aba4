/*
 * Creates five Xa.a_2 pools once at class load and returns them from static getters, so every
 * caller of a given getter shares one instance.
 */
package support.core;

public abstract class BufferPools {
    /**
     * The fields are final and set only by their initializers, so the pools are never replaced.
     */
    private static final Xa.a_2 firstPool = new Xa.a_2();
    private static final Xa.a_2 secondPool = new Xa.a_2();
    private static final Xa.a_2 thirdPool = new Xa.a_2();
    private static final Xa.a_2 fourthPool = new Xa.a_2();
    private static final Xa.a_2 fifthPool = new Xa.a_2();

    public static final Xa.a_2 getFirstPool() {
        return firstPool;
    }

    public static final Xa.a_2 getSecondPool() {
        return secondPool;
    }

    public static final Xa.a_2 getThirdPool() {
        return fifthPool;
    }

    public static final Xa.a_2 getFourthPool() {
        return fourthPool;
    }

    public static final Xa.a_2 getFifthPool() {
        return thirdPool;
    }

}
