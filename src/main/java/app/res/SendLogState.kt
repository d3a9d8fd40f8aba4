package app.res

/**
 * Progress of dumping the log and handing it to a mail app: Idle, then Sending, then Done or
 * Error with a message for the user.
 */
sealed class SendLogState {
    object Idle : SendLogState()

    object Sending : SendLogState()

    object Done : SendLogState()

    data class Error(val message: String) : SendLogState()
}
