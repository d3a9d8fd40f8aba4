/*
 * Builds Ktor HttpClient instances on the OkHttp engine, either plain or backed by a session from
 * the injected factory that supplies the TLS socket factory and trust manager. The session-backed
 * path runs in a fixed order: it sets the certificate validity, creates the session for the alias
 * and keystore target, initialises its trust manager and then configures it. Only after that
 * succeeds is the client built, with the engine's OkHttp builder given the session's socket
 * factory and trust manager. Each caller's extra setup, such as logging or timeouts, arrives as a
 * lambda that runs after the engine block.
 */
package app.network2

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import javax.net.ssl.X509TrustManager
import keystore.Endpoint
import kotlin.time.Duration.Companion.days
import logging.LogLevel
import logging.Logger
import okhttp3.OkHttpClient

class MtlsHttpClientProvider(
    private val log: Logger,
    private val applicationContext: Context,
    private val cryptoContextFactory: SessionFactory,
) : MtlsHttpClientProvider2 {
    override suspend fun getHttpClient(): HttpClient {
        val tag = log.tag
        if (log.config.minLevel <= LogLevel.Debug) {
            log.processLog(LogLevel.Debug, tag, null, "getHttpClient")
        }

        return makeHttpClient { installLogging(this) }
    }

    override suspend fun getMtlsHttpClient(
        domain: String,
        alias: String,
        keystoreTarget: Endpoint,
        shouldChoosePrivateKey: Boolean,
        timeoutInMillis: Long,
    ): HttpClient {
        val tag = log.tag
        // The level check sits ahead of the call, so the interpolated alias and keystore-target
        // message is only built when Debug output is enabled.
        if (log.config.minLevel <= LogLevel.Debug) {
            log.processLog(
                LogLevel.Debug,
                tag,
                null,
                "getMtlsHttpClient using alias $alias; keystoreTarget: $keystoreTarget",
            )
        }

        return makeMtlsHttpClient(domain, alias, keystoreTarget, shouldChoosePrivateKey) {
            installLogging(this)
            installTimeouts(this, timeoutInMillis)
        }
    }

    suspend fun makeHttpClient(block: HttpClientConfig<OkHttpConfig>.() -> Unit): HttpClient {
        return HttpClient(OkHttp) { block() }
    }

    suspend fun makeMtlsHttpClient(
        domain: String,
        alias: String,
        keystoreTarget: Endpoint,
        shouldChoosePrivateKey: Boolean,
        block: HttpClientConfig<OkHttpConfig>.() -> Unit,
    ): HttpClient {
        // Runs before the session is created; one day is 86,400,000 ms.
        setCertificateValidity(1.days.inWholeMilliseconds)
        val cryptoContext = cryptoContextFactory.createSession(alias, keystoreTarget)
        // The trust manager is initialised before configureMtls, and configureTls later casts it
        // to X509TrustManager, so the session must supply that type or the cast throws
        // ClassCastException.
        cryptoContext.trustManager.init()
        val succeeded = cryptoContext.configureMtls()
        // A false result is logged at Error and thrown, so no client is returned around an
        // unconfigured session.
        if (!succeeded) {
            val tag = log.tag
            if (log.config.minLevel <= LogLevel.Error) {
                log.processLog(LogLevel.Error, tag, null, "Could not setup TLS")
            }
            throw Exception("Could not setup TLS")
        }
        return HttpClient(OkHttp) {
            // The engine lambda is registered before block, so the caller's logging and timeout
            // setup is applied on top of the TLS engine configuration.
            engine { configureEngine(cryptoContext, this) }
            block()
        }
    }

    private fun configureEngine(
        cryptoContext: MtlsSocketManager,
        engine: OkHttpConfig,
    ) {
        val tag = log.tag
        if (log.config.minLevel <= LogLevel.Debug) {
            log.processLog(LogLevel.Debug, tag, null, "configuring engine for OkHttp")
        }
        engine.config { configureTls(cryptoContext, this) }
    }

    private fun configureTls(
        cryptoContext: MtlsSocketManager,
        config: OkHttpClient.Builder,
    ) {
        // The !! throws NullPointerException if the session holds no socket factory when the
        // OkHttp builder runs.
        val factory = cryptoContext.sslSocketFactory!!
        val manager = cryptoContext.trustManager as X509TrustManager

        config.sslSocketFactory(factory, manager)
    }
}
