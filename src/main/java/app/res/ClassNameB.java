package app.res;

/**
 * Class name string constant.
 */
public abstract class ClassNameB {

    /**
     * Holds the same text as ClassNameA. The field is non-final, so it can be reassigned at run
     * time.
     */
    public static String className = "Ve.N";
}
