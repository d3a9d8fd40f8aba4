package app.accounts

/**
 * The account's latency in milliseconds, -1 when it cannot be measured and -2 when the server
 * has no latency check (see AccountLatencyImpl.getAccountLatency2).
 */
suspend fun AccountLatencyImpl.measureLatency(accountName: String): Long =
    getAccountLatency2(accountName) as Long
