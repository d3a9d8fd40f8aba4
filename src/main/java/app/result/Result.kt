package app.result

import kotlin.coroutines.cancellation.CancellationException

/** The outcome of an operation that either gives a value ([Ok]) or fails with an error ([Err]). */
sealed class Result<out V, out E> {
    class Ok<out V>(val value: V) : Result<V, Nothing>()

    class Err<out E>(val error: E) : Result<Nothing, E>()

    val isOk: Boolean get() = this is Ok

    val isErr: Boolean get() = this is Err

    companion object
}

fun <V> Ok(value: V): Result<V, Nothing> = Result.Ok(value)

fun <E> Err(error: E): Result<Nothing, E> = Result.Err(error)

/** Runs [block]: its value, or what it threw (a cancellation is thrown on). */
suspend fun <V> Result.Companion.runSuspendCatching(block: suspend () -> V): Result<V, Throwable> =
    try {
        Ok(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Err(e)
    }

inline fun <V, E, U> Result<V, E>.flatMap(transform: (V) -> Result<U, E>): Result<U, E> =
    when (this) {
        is Result.Ok -> transform(value)
        is Result.Err -> this
    }

inline fun <V, E, F> Result<V, E>.mapError(transform: (E) -> F): Result<V, F> =
    when (this) {
        is Result.Ok -> this
        is Result.Err -> Err(transform(error))
    }
