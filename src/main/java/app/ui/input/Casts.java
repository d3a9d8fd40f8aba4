package app.ui.input;

/**
 * An unchecked cast for the Kotlin callers of this package's Java layouts: Kotlin's own cast of a
 * composable lambda to a FunctionN checks its arity by the first FunctionN interface it finds,
 * which for every composable lambda is Function2.
 */
public final class Casts {
    private Casts() {}

    @SuppressWarnings("unchecked")
    public static <T> T unchecked(Object value) {
        return (T) value;
    }
}
