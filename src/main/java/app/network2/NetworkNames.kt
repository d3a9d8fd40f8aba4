package app.network2

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import result.Result

// The network files call these by other names: Kotlin's map functions by their facade's
// obfuscated names, Koin's property lookup, the trust manager's initialisation, and the result
// of the key-manager lookup.

/** kotlin.collections.MapsKt as RequestParamsImpl calls it. */
object MapCalls {
    fun <K, V> c(): MutableMap<K, V> = mutableMapOf()
    fun <K, V> b(map: Map<K, V>): Map<K, V> = map.toMap()
    fun <K, V> l(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
    fun <K, V> o(first: Map<out K, V>, second: Map<out K, V>): Map<K, V> = first + second
}

fun KoinComponent.b0(): Koin = getKoin()

fun <T : Any> Koin.h(key: String): T? = getProperty(key)

fun ValidatingTrustManager.init(): data.Result = initialize()

fun Result<javax.net.ssl.KeyManager>.getOrNull(): app.keychain.LoggingKeyManager? =
    (this as? Result.Success<javax.net.ssl.KeyManager>)?.value as? app.keychain.LoggingKeyManager

/** How long a fetched CRL or certificate check is trusted, in milliseconds (one day by default). */
@Volatile
var certificateValidityMillis: Long = 86_400_000L
    private set

fun setCertificateValidity(millis: Long) {
    certificateValidityMillis = millis
}
