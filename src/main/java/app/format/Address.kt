package app.format

/** A server's address as a card shows it: without a scheme and a trailing slash. */
fun formatAddress(address: String): String = address.substringAfter("://").trimEnd('/')
