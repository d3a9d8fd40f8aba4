package result

/**
 * The outcome of a key-store lookup: a value, or the error that kept it from being had. Each side
 * has one final form, Terminal.
 */
sealed class Result<out T> {
    sealed class Success<out T>(val value: T) : Result<T>() {
        class Terminal<out T>(value: T) : Success<T>(value)
    }

    sealed class Failure(val error: Any?) : Result<Nothing>() {
        class Terminal(error: Any?) : Failure(error)
    }
}
