package data

/** The outcome of the trust manager's steps: a value, or the failure that stopped them. */
sealed class Result {
    class Success(val value: Any?) : Result()

    class Failure(val exception: Throwable) : Result()

    companion object
}
