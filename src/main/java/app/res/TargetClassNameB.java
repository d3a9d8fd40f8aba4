package app.res;

/**
 * Target class name string constant.
 */
public abstract class TargetClassNameB {

    /**
     * Holds the same text as TargetClassNameA. The field is non-final, so it can be reassigned at
     * run time.
     */
    public static String className = "Ve.T";
}
