/*
 * An SSLSocketFactory that, at construction, obtains a TLS context from the AndroidOpenSSL
 * provider. It initializes that context with the given trust manager and an optional key manager.
 * Every createSocket overload delegates to the context's own socket factory, then passes the
 * socket through SocketConfigurer.configure. configure restricts the socket to TLSv1.2, rewrites
 * its cipher suites without duplicates, and sets SNI when a host string is available. Construction
 * throws IllegalStateException if no context can be obtained, and socket creation throws
 * IOException if TLSv1.2 cannot be enabled.
 */
package app.network2

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Security
import java.util.Arrays
import java.util.LinkedHashSet
import javax.net.ssl.KeyManager
import javax.net.ssl.SNIHostName
import javax.net.ssl.SNIServerName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509ExtendedKeyManager

/**
 * Every socket this factory hands out is limited to TLSv1.2, has the provider's default cipher
 * suites enabled, and gets SNI whenever a host name is known.
 */
class TlsSocketFactory @Throws(KeyManagementException::class) constructor(
    trustManagers: TrustManager, private val keyManager: X509ExtendedKeyManager?,
    private val logger: Logger
) : SSLSocketFactory() {
    /**
     * This is assigned once in init, and every cipher-suite query and socket creation goes through
     * its socketFactory.
     */
    private val sslContext: SSLContext
    override fun getDefaultCipherSuites(): Array<String> {
        // This reports the underlying factory's defaults, not the suites configure leaves enabled
        // on each socket.
        return sslContext!!.socketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslContext!!.socketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(host: String?, port: Int, localAddress: InetAddress?, localPort: Int): Socket? {
        // The same host string is used to connect and as the SNI name.
        return SocketConfigurer.configure(
            logger,
            sslContext!!.socketFactory.createSocket(host, port, localAddress, localPort) as SSLSocket?,
            host
        )
    }

    init {
        logger.v { "Provider from caller is AndroidOpenSSL" }
        // Both properties are process-wide, so they apply to all TLS in the process, not only to
        // sockets from this factory.
        System.setProperty("com.sun.net.ssl.checkRevocation", "true")
        Security.setProperty("ocsp.enable", "true")
        val context = getContext()
        // This is reached only when both the TLSv1.2 lookup and the generic TLS lookup failed.
        if (context == null) {
            logger.e { "Unable to initialize sslContext--aborting!" }
            throw IllegalStateException("Unable to initialize sslContext")
        }
        sslContext = context
        logger.d { "TLS Security Provider for " + sslContext.getProtocol() + " is " + sslContext.getProvider()
            .getName() }

        // The single trust manager is wrapped in an array. When no key manager was given, null
        // leaves key-manager selection to the provider's defaults, and the null random source
        // means the default one is used.
        sslContext!!.init(buildKeyManagers(), arrayOf(trustManagers), null)
    }

    // Prefer a TLSv1.2 context, falling back to a generic TLS context
    private fun getContext(): SSLContext? {
        // For example, if the TLSv1.2 lookup throws NoSuchAlgorithmException, this returns the
        // generic TLS context; if that also fails, it returns null.
        return createTls12Context() ?: createFallbackContext()
    }

    // Build the key managers only if we have one configured
    private fun buildKeyManagers(): Array<KeyManager>? {
        if (keyManager != null) {
            logger.v { "Using keyManager" }
            return arrayOf<KeyManager>(keyManager)
        } else return null
    }

    private fun createTls12Context(): SSLContext? {
        try {
            // Both exceptions are logged and swallowed, so a null result lets getContext try the
            // fallback.
            return SSLContext.getInstance("TLSv1.2", "AndroidOpenSSL")
        } catch (e: NoSuchAlgorithmException) {
            logger.e(e) { "getContext(): exception thrown getting sslContext" }
        } catch (e: NoSuchProviderException) {
            logger.e(e) { "getContext(): exception thrown getting sslContext" }
        }
        return null
    }

    private fun createFallbackContext(): SSLContext? {
        var result: SSLContext? = null
        try {
            result = SSLContext.getInstance("TLS", "AndroidOpenSSL")
            // The warning is logged only after the generic lookup succeeds.
            logger.w { "Could not find any of the " + "SUPPORTED_PROTOCOLS. Defaulting to TLS." }
        } catch (e: NoSuchAlgorithmException) {
            logger.e(e) { "getContext(): exception thrown getting sslContext using TLS" }
        } catch (e: NoSuchProviderException) {
            logger.e(e) { "getContext(): exception thrown getting sslContext using TLS" }
        }
        return result
    }

    @Throws(IOException::class)
    override fun createSocket(host: String?, port: Int): Socket? {
        logger.v { "creating TLS socket for $host:$port" }

        return SocketConfigurer.configure(
            logger,
            sslContext!!.socketFactory.createSocket(host, port) as SSLSocket,
            host
        )
    }

    @Throws(IOException::class)
    override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
        logger.v { "creating TLS socket from a socket for $host:$port" }
        return SocketConfigurer.configure(
            logger,
            sslContext!!.socketFactory.createSocket(socket, host, port, autoClose) as SSLSocket,
            host
        )
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        logger.v { "creating empty/disconnected socket" }
        // An unconnected socket has no host yet, so no SNI name is set.
        return SocketConfigurer.configure(logger, sslContext!!.socketFactory.createSocket() as SSLSocket, null)
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress?, port: Int): SSLSocket? {
        // InetAddress overloads carry no host string, so these sockets get no SNI.
        return SocketConfigurer.configure(logger, sslContext!!.socketFactory.createSocket(address, port) as SSLSocket, null)
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket? {
        return SocketConfigurer.configure(
            logger,
            sslContext!!.socketFactory.createSocket(address, port, localAddress, localPort) as SSLSocket,
            null
        )
    }

    companion object SocketConfigurer {

        /**
         * Applies SSL protocol constraints to a socket
         */
        fun configure(logger: Logger, socket: SSLSocket?, sni: String?): SSLSocket? {
            // A null socket from the underlying factory is passed through unchanged.
            if (socket == null) {
                return null
            }
            // The protocol list is formatted only when verbose logging is on.
            if (logger.config.minSeverity == Severity.Verbose) {
                val msg = "Supported socket protocols: " + Arrays.toString(socket.supportedProtocols)
                logger.v { msg }
            }
            enableTls12Only(socket)
            applyUniqueCipherSuites(socket)
            if (sni != null) {
                setServerName(socket, sni)
            }
            return socket
        }

        private fun enableTls12Only(socket: SSLSocket) {
            try {
                // setEnabledProtocols throws IllegalArgumentException for an unsupported protocol.
                // It is rethrown as IOException, which createSocket declares.
                socket.enabledProtocols = arrayOf("TLSv1.2")
            } catch (e: IllegalArgumentException) {
                throw IOException("TLSv1.2 is not supported by this device.", e)
            }
        }

        private fun setServerName(socket: SSLSocket, sni: String) {
            val params = socket.sslParameters
            // Any server names already in the parameters are replaced by this single host name. A
            // name that SNIHostName rejects throws IllegalArgumentException, which is not caught
            // here.
            params.setServerNames(listOf<SNIServerName>(SNIHostName(sni)))
            // sslParameters returns a copy, so the changed parameters only take effect once they
            // are set back on the socket.
            socket.sslParameters = params
        }

        // Enables the provider's default cipher suites, without duplicates
        private fun applyUniqueCipherSuites(socket: SSLSocket) {
            // The defaults, not every supported suite, so the null and anonymous suites that the
            // provider leaves off stay off.
            val enabledCiphers = socket.enabledCipherSuites
            // A LinkedHashSet drops duplicate names and keeps the provider's order of preference.
            val unique: MutableSet<String> = LinkedHashSet(listOf(*enabledCiphers))
            // For example, enabled suites [A, B, A] become [A, B].
            val uniqueArr = unique.toTypedArray<String>()
            socket.enabledCipherSuites = uniqueArr
        }
    }
}
